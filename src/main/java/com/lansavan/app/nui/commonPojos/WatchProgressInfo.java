package com.lansavan.app.nui.commonPojos;

/**
 * How far a watched item got. ConsumerWatchedContent only holds it; nothing reads its fields.
 */
public class WatchProgressInfo {
}
