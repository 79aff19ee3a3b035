/*
 * Writes DownloadQueueDoamain objects into their ObjectBox box. put reads the entity's taskId,
 * fileName and posterUrl and sends them with their property ids from DownloadQueueDoamain_ in a
 * single collect313311 call. It then stores the returned id back on the entity. getId reads an
 * object's id through the shared id getter, and Factory is what the entity info uses to create
 * this cursor for a transaction.
 */
package com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DownloadQueueDoamain}.
 */
@SuppressWarnings("unused")
public final class DownloadQueueDoamainCursor extends Cursor<DownloadQueueDoamain> {
    private final static DownloadQueueDoamain_.DownloadQueueDoamainIdGetter ID_GETTER =
            DownloadQueueDoamain_.__ID_GETTER;

    /**
     * These constants copy the property ids declared in DownloadQueueDoamain_, so changing a
     * property there changes what put sends.
     */
    private final static int __ID_taskId = DownloadQueueDoamain_.taskId.id;
    private final static int __ID_fileName = DownloadQueueDoamain_.fileName.id;
    private final static int __ID_posterUrl = DownloadQueueDoamain_.posterUrl.id;

    public DownloadQueueDoamainCursor(
            Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadQueueDoamain_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadQueueDoamain entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadQueueDoamain entity) {
        String fileName = entity.getFileName();
        // A null string is passed with property id 0 instead of its real id, and the same happens
        // for posterUrl below.
        int __id2 = fileName != null ? __ID_fileName : 0;
        String posterUrl = entity.getPosterUrl();
        int __id3 = posterUrl != null ? __ID_posterUrl : 0;

        // The entity id is passed as the primitive long from getId(). Every unused value slot is
        // filled with 0 or null.
        long __assignablePropertyId = collect313311(
                cursor,
                entity.getId(), 3,
                __id2,
                fileName,
                __id3,
                posterUrl,
                0,
                null,
                0,
                null,
                __ID_taskId,
                entity.getTaskId(),
                0, 0, 0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // The id returned by collect313311 is set on the entity and also returned, so the caller
        // and the object hold the same id.
        entity.setId(__assignablePropertyId);
        return __assignablePropertyId;
    }

    static final class Factory implements CursorFactory<DownloadQueueDoamain> {
        @Override
        public Cursor<DownloadQueueDoamain> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadQueueDoamainCursor(tx, cursor, boxStore);
        }
    }

}
