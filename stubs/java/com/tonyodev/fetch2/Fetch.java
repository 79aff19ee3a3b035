// Stand-in for Fetch2's com.tonyodev.fetch2.Fetch (fetch2 3.x): a download queue. Operations run in
// the background; their results and the listeners' callbacks arrive on the main thread.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.Pair;

public interface Fetch {

    boolean isClosed();

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Fetch enqueue(List<? extends Request> requests, Func<List<Pair<Request, Error>>> func);

    Fetch getDownloadsWithStatus(Status status, Func<List<? extends Download>> func);

    Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<? extends Download>> func);

    Fetch getContentLengthForRequest(Request request, boolean fromServer, Func<Long> func, Func<Error> func2);

    Fetch retry(int id);

    Fetch resumeGroup(int id);

    Fetch cancelGroup(int id);

    Fetch remove(int id);

    Fetch removeGroup(int id);

    void close();

    /** Gives Fetch instances, one namespace per configuration. */
    final class Impl {

        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration fetchConfiguration) {
            return new FetchImpl(fetchConfiguration);
        }
    }
}
