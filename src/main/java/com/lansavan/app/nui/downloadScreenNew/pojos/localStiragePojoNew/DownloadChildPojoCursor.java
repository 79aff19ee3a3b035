/*
 * ObjectBox cursor that stores DownloadChildPojo objects. The entity's property ids are looked up
 * once into static fields. put reads every field through the getters and passes them to the native
 * store in three collect calls: the first opens the record, and the last completes it and returns
 * its id. put writes that id back through setId, and the nested Factory creates a cursor whenever
 * ObjectBox asks for one within a transaction.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownloadChildPojoCursor extends Cursor<DownloadChildPojo> {
    private static final DownloadChildPojo_.DownloadChildPojoIdGetter ID_GETTER = DownloadChildPojo_.__ID_GETTER;

    /**
     * Property ids from the DownloadChildPojo_ metadata; put passes them to say which property
     * each value belongs to.
     */
    private final static int __ID_parentMediaId = DownloadChildPojo_.parentMediaId.id;
    private final static int __ID_seasonNumber = DownloadChildPojo_.seasonNumber.id;
    private final static int __ID_episodeNumber = DownloadChildPojo_.episodeNumber.id;
    private final static int __ID_episodeId = DownloadChildPojo_.episodeId.id;
    private final static int __ID_episodeTitle = DownloadChildPojo_.episodeTitle.id;
    private final static int __ID_duration = DownloadChildPojo_.duration.id;
    private final static int __ID_landScapeImageUrl = DownloadChildPojo_.landScapeImageUrl.id;
    private final static int __ID_portraitPosterUrl = DownloadChildPojo_.portraitPosterUrl.id;
    private final static int __ID_parentMediaTitle = DownloadChildPojo_.parentMediaTitle.id;
    private final static int __ID_episodMediaUrl = DownloadChildPojo_.episodMediaUrl.id;
    private final static int __ID_totalDownloadedMedia = DownloadChildPojo_.totalDownloadedMedia.id;
    private final static int __ID_isAllDownloadCompleted = DownloadChildPojo_.isAllDownloadCompleted.id;
    private final static int __ID_progress = DownloadChildPojo_.progress.id;
    private final static int __ID_episodDuration = DownloadChildPojo_.episodDuration.id;
    private final static int __ID_downloadRequestEventPojo = DownloadChildPojo_.downloadRequestEventPojo.id;
    private final static int __ID_groupId = DownloadChildPojo_.groupId.id;
    private final static int __ID_isInProgress = DownloadChildPojo_.isInProgress.id;

    /**
     * Binds the given transaction and native cursor handle to the DownloadChildPojo entity
     * metadata.
     */
    public DownloadChildPojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadChildPojo_.__INSTANCE, boxStore);
    }

    @io.objectbox.annotation.apihint.Internal
    @Override
    public long getId(DownloadChildPojo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the inserted entity
     * @see Cursor#put(Object)
     */
    @Override
    public long put(DownloadChildPojo entity) {
        String parentMediaId = entity.getParentMediaId();
        // A null string gets property id 0, which makes the collect call skip that slot, so the
        // property is stored as absent rather than as empty text.
        int __id1 = parentMediaId != null ? __ID_parentMediaId : 0;
        String seasonNumber = entity.getSeasonNumber();
        int __id2 = seasonNumber != null ? __ID_seasonNumber : 0;
        String episodeId = entity.getEpisodeId();
        int __id3 = episodeId != null ? __ID_episodeId : 0;
        String episodeTitle = entity.getEpisodeTitle();
        int __id4 = episodeTitle != null ? __ID_episodeTitle : 0;

        // PUT_FLAG_FIRST starts a new record. Strings go at most four per call, so the rest follow
        // in later calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, parentMediaId, __id2, seasonNumber, __id3, episodeId, __id4, episodeTitle);

        String duration = entity.getDuration();
        int __id5 = duration != null ? __ID_duration : 0;
        String landScapeImageUrl = entity.getLandScapeImageUrl();
        int __id6 = landScapeImageUrl != null ? __ID_landScapeImageUrl : 0;
        String portraitPosterUrl = entity.getPortraitPosterUrl();
        int __id7 = portraitPosterUrl != null ? __ID_portraitPosterUrl : 0;
        String parentMediaTitle = entity.getParentMediaTitle();
        int __id8 = parentMediaTitle != null ? __ID_parentMediaTitle : 0;

        // Flag 0 marks a middle call that only adds properties to the record opened above.
        collect400000(cursor, 0, 0, __id5, duration, __id6, landScapeImageUrl, __id7, portraitPosterUrl, __id8, parentMediaTitle);

        // A null id is sent as 0, which ObjectBox treats as a new object needing a fresh id.
        Long supportId = entity.getId();
        String episodMediaUrl = entity.getEpisodMediaUrl();
        int __id9 = episodMediaUrl != null ? __ID_episodMediaUrl : 0;
        String downloadRequestEventPojo = entity.getDownloadRequestEventPojo();
        int __id10 = downloadRequestEventPojo != null ? __ID_downloadRequestEventPojo : 0;
        Double episodDuration = entity.getEpisodDuration();
        int __id11 = episodDuration != null ? __ID_episodDuration : 0;

        // PUT_FLAG_COMPLETE ends the record and returns the id it was stored under. Booleans go as
        // 1 or 0, so completed true with in-progress false stores 1 and 0. Unused slots pass id 0,
        // and a null episodDuration passes id 0 and value 0, so it is skipped.
        long __assignedId = collect313311(cursor, supportId != null ? supportId : 0, PUT_FLAG_COMPLETE, __id9, episodMediaUrl, __id10, downloadRequestEventPojo, 0, null, 0, null,
                __ID_episodeNumber, entity.getEpisodeNumber(), __ID_totalDownloadedMedia, entity.getTotalDownloadedMedia(), __ID_progress,
                entity.getProgress(),  __ID_groupId,entity.getGroupId(), __ID_isAllDownloadCompleted, entity.isAllDownloadCompleted() ? 1 : 0, __ID_isInProgress, entity.isInProgress() ? 1 : 0,
                0, 0, __id11, __id11 != 0 ? episodDuration : 0
        );
        // Writing the id back lets a later put of the same object update it instead of inserting a
        // second record; setId also fires notifyPropertyChanged.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class Factory implements CursorFactory<DownloadChildPojo> {
        /**
         * Returns a fresh cursor for the given transaction and native handle.
         */
        @Override
        public Cursor<DownloadChildPojo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadChildPojoCursor(tx, cursor, boxStore);
        }
    }
}
