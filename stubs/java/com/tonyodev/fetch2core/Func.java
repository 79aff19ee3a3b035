// Stand-in for Fetch2's com.tonyodev.fetch2core.Func (fetch2core 3.x): a callback with one result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
