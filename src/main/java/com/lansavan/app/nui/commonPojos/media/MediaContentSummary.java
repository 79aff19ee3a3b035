package com.lansavan.app.nui.commonPojos.media;

/**
 * The short form of a media item inside a watched record. ConsumerWatchedContent only holds it;
 * nothing reads its fields.
 */
public class MediaContentSummary {
}
