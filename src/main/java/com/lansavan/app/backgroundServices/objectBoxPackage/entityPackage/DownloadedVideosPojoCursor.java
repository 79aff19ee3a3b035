/*
 * Writes DownloadedVideosPojo objects into their ObjectBox box. put makes two calls. The first,
 * collect400000, sends movieId and the three URL strings. The second, collect313311, sends
 * movieDetails, censorRating, the done flag and the duration together with the entity id, and
 * returns the id that is then set on the entity. Property ids come from DownloadedVideosPojo_,
 * getId goes through its shared id getter, and Factory builds this cursor for a transaction.
 */
package com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DownloadedVideosPojo}.
 */
@SuppressWarnings("unused")
public final class DownloadedVideosPojoCursor extends Cursor<DownloadedVideosPojo> {
    private final static DownloadedVideosPojo_.DownloadedVideosPojoIdGetter ID_GETTER =
            DownloadedVideosPojo_.__ID_GETTER;

    private final static int __ID_movieId = DownloadedVideosPojo_.movieId.id;
    private final static int __ID_downloadedVideoUrl = DownloadedVideosPojo_.downloadedVideoUrl.id;
    private final static int __ID_potraitImageUrl = DownloadedVideosPojo_.potraitImageUrl.id;
    private final static int __ID_landScapeImageUrl = DownloadedVideosPojo_.landScapeImageUrl.id;
    private final static int __ID_movieDetails = DownloadedVideosPojo_.movieDetails.id;
    private final static int __ID_censorRating = DownloadedVideosPojo_.censorRating.id;
    /**
     * duration has no null check anywhere in put, because its getter returns a primitive double.
     */
    private final static int __ID_duration = DownloadedVideosPojo_.duration.id;
    private final static int __ID_isDownloadedDone = DownloadedVideosPojo_.isDownloadedDone.id;

    public DownloadedVideosPojoCursor(
            Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadedVideosPojo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadedVideosPojo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadedVideosPojo entity) {
        String movieId = entity.getMovieId();
        // Each string that is null is sent with property id 0 instead of its real id. The same
        // pattern applies to every string field below.
        int __id1 = movieId != null ? __ID_movieId : 0;
        String downloadedVideoUrl = entity.getDownloadedVideoUrl();
        int __id2 = downloadedVideoUrl != null ? __ID_downloadedVideoUrl : 0;
        String potraitImageUrl = entity.getPotraitImageUrl();
        int __id3 = potraitImageUrl != null ? __ID_potraitImageUrl : 0;
        String landScapeImageUrl = entity.getLandScapeImageUrl();
        int __id4 = landScapeImageUrl != null ? __ID_landScapeImageUrl : 0;

        // This first call passes 0 where the second call passes the entity id, and its result is
        // not kept. The record's id comes only from the second call.
        Cursor.collect400000(
                cursor, 0,
                1,
                __id1,
                movieId,
                __id2,
                downloadedVideoUrl,
                __id3,
                potraitImageUrl,
                __id4,
                landScapeImageUrl);

        // The boxed id is read here so that a null value can be passed as 0 in the call below.
        Long id = entity.getId();
        String movieDetails = entity.getMovieDetails();
        int __id5 = movieDetails != null ? __ID_movieDetails : 0;
        String censorRating = entity.getCensorRating();
        int __id6 = censorRating != null ? __ID_censorRating : 0;
        Boolean isDownloadedDone = entity.getIsDownloadedDone();
        // __id8 is 0 exactly when the flag is null. The value argument tests __id8 != 0 before
        // unboxing, so a null flag is never unboxed. As a result, null gives (0, 0), true gives
        // (__ID_isDownloadedDone, 1) and false gives (__ID_isDownloadedDone, 0).
        int __id8 = isDownloadedDone != null ? __ID_isDownloadedDone : 0;

        // The duration goes in the last slot together with __ID_duration. Every other unused slot
        // is filled with 0 or null.
        long __assignablePropertyId = collect313311(
                cursor, id != null ? id : 0,
                2,
                __id5,
                movieDetails,
                __id6,
                censorRating,
                0,
                null,
                0,
                null,
                __id8,
                __id8 != 0 && isDownloadedDone ? 1 : 0,
                0, 0, 0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __ID_duration,
                entity.getDuration());

        // Setting the returned id replaces a null or 0 id, so the caller and the object hold the
        // same id afterwards.
        entity.setId(__assignablePropertyId);
        return __assignablePropertyId;
    }

    static final class Factory implements CursorFactory<DownloadedVideosPojo> {
        @Override
        public Cursor<DownloadedVideosPojo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadedVideosPojoCursor(tx, cursor, boxStore);
        }
    }

}
