/*
 * Writes DownloadParentPojo entities into an ObjectBox store. The static __ID_ fields copy each
 * property id out of DownloadParentPojo_ once. put then reads every field through the entity's
 * getters, pairs each value with its property id, and sends the pairs in three collect calls
 * issued in a fixed order. The id the store returns is written back onto the entity. Factory lets
 * the library build this cursor from a transaction and a native cursor handle.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A entity cursor class.
 */
public final class DownloadParentPojoCursor extends Cursor<DownloadParentPojo> {
    /**
     * Shared with DownloadParentPojo_, so a null id reads as 0 here as it does there.
     */
    private static final DownloadParentPojo_.DownloadParentPojoIdGetter ID_GETTER = DownloadParentPojo_.__ID_GETTER;


    /**
     * These cached ids, not the ordinals, are what put sends to the store; for example,
     * parentMediaId is sent as 9.
     */
    private final static int __ID_parentMediaId = DownloadParentPojo_.parentMediaId.id;
    private final static int __ID_parentLandscapePosterUrl = DownloadParentPojo_.parentLandscapePosterUrl.id;
    private final static int __ID_parentPortraitPosterUrl = DownloadParentPojo_.parentPortraitPosterUrl.id;
    private final static int __ID_genresList = DownloadParentPojo_.genresList.id;
    private final static int __ID_parentMediaTitle = DownloadParentPojo_.parentMediaTitle.id;
    private final static int __ID_duration = DownloadParentPojo_.duration.id;
    private final static int __ID_seasonCount = DownloadParentPojo_.seasonCount.id;
    private final static int __ID_episodeCount = DownloadParentPojo_.episodeCount.id;
    private final static int __ID_mediaFileUrl = DownloadParentPojo_.mediaFileUrl.id;
    private final static int __ID_progress = DownloadParentPojo_.progress.id;
    private final static int __ID_singleMedia = DownloadParentPojo_.singleMedia.id;
    private final static int __ID_isDownloadCompleted = DownloadParentPojo_.isDownloadCompleted.id;
    private final static int __ID_groupDownloadId = DownloadParentPojo_.groupDownloadId.id;
    private final static int __ID_downloadRequestEventPojo = DownloadParentPojo_.downloadRequestEventPojo.id;
    private final static int __ID_totalDownloadMediaCountSingleMedia = DownloadParentPojo_.totalDownloadMediaCountSingleMedia.id;

    public DownloadParentPojoCursor(Transaction tx , long cursor, BoxStore boxStore) {
        super(tx , cursor, DownloadParentPojo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadParentPojo entity) {
        // Delegates to the shared getter, so a null id comes back as 0.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity in this cursor's Box, sets the assigned ID on the entity and returns it.
     *
     * @return The ID of the entity
     */
    @Override
    public final long put(DownloadParentPojo entity) {
        String parentMediaId = entity.getParentMediaId();
        // A null string gets id 0 in its pair, which marks the slot as unused, so no value is
        // written for that property.
        int __id2 = parentMediaId != null ? __ID_parentMediaId : 0;
        String parentLandscapePosterUrl = entity.getParentLandscapePosterUrl();
        int __id3 = parentLandscapePosterUrl != null ? __ID_parentLandscapePosterUrl : 0;
        String parentPortraitPosterUrl = entity.getParentPortraitPosterUrl();
        int __id4 = parentPortraitPosterUrl != null ? __ID_parentPortraitPosterUrl : 0;
        String genresList = entity.getGenresList();
        int __id5 = genresList != null ? __ID_genresList : 0;
        String parentMediaTitle = entity.getParentMediaTitle();
        int __id6 = parentMediaTitle != null ? __ID_parentMediaTitle : 0;
        String seasonCount = entity.getSeasonCount();
        int __id7 = seasonCount != null ? __ID_seasonCount : 0;
        String episodeCount = entity.getEpisodeCount();
        int __id8 = episodeCount != null ? __ID_episodeCount : 0;
        String mediaFileUrl = entity.getMediaFileUrl();
        int __id9 = mediaFileUrl != null ? __ID_mediaFileUrl : 0;
        String downloadRequestEventPojo = entity.getDownloadRequestEventPojo();
        int __id22 = downloadRequestEventPojo != null ? __ID_downloadRequestEventPojo : 0;
        Double duration = entity.getDuration();
        // Duration is boxed, so its id is zeroed when null, in the same way as the strings.
        int __id20 = duration != null ? __ID_duration : 0;

        // 1 marks the first collect call of a put, 2 the completing one
        collect400000(cursor, 0, 1, __id2, parentMediaId, __id3, parentLandscapePosterUrl, __id4, parentPortraitPosterUrl, __id5, genresList);
        // This middle call passes 0 as its flag, between the opening 1 and the completing 2. The
        // first two calls carry eight of the nine strings, four pairs each, and the ninth goes
        // into the final call.
        collect400000(cursor, 0, 0, __id6, parentMediaTitle, __id7, seasonCount, __id8, episodeCount, __id9, mediaFileUrl);
        // A null id is sent as 0, which asks the store to assign a new id. A non-null id writes
        // over the row with that id.
        Long id = entity.getId();
        // The final call carries the remaining string, three unused string or byte slots, the
        // three int properties in the long slots, the two booleans as 1 or 0, an unused float
        // slot, and duration in the double slot. The __id20 != 0 test guards the unboxing: for a
        // null duration, doubleValue would throw, so the call sends the pair (0, 0.0) instead, the
        // same unused-slot form as a null string.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 2, __id22, downloadRequestEventPojo, 0, null, 0, null, 0, null,
                __ID_progress, entity.getProgress(), __ID_groupDownloadId, entity.getGroupDownloadId(),__ID_totalDownloadMediaCountSingleMedia,
                entity.getTotalDownloadMediaCountSingleMedia(), __ID_singleMedia, entity.isSingleMedia() ? 1 : 0, __ID_isDownloadCompleted,
                entity.isDownloadCompleted() ? 1 : 0, 0, 0, 0, 0.0F, __id20, __id20 != 0 ? duration.doubleValue() : 0.0
        );

        // Writing the id back means a later put of the same object updates its row instead of
        // inserting a new one. On DownloadParentPojo this setter also fires a data-binding
        // notification.
        entity.setId(__assignedId);
        return __assignedId;
    }


    /**
     * The library calls this Factory, reached through DownloadParentPojo_.__CURSOR_FACTORY,
     * whenever it needs a cursor for this entity inside a transaction.
     */
    static final class Factory implements CursorFactory<DownloadParentPojo> {
        @Override
        public Cursor<DownloadParentPojo> createCursor(Transaction tx , long cursor, BoxStore boxStore) {
            return new DownloadParentPojoCursor(tx , cursor, boxStore);
        }
    }
}
