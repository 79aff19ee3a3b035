/*
 * Writes a DownloadQueuePojo into an ObjectBox store through native collect calls, and is built by
 * its nested Factory, which ObjectBox reaches through the entity info in DownloadQueuePojo_.
 * Property ids are read once from DownloadQueuePojo_ into static fields. put then splits each
 * entity's values across two collect calls and writes the key it gets back into the entity.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DownloadQueuePojo entities.
 */
public final class DownloadQueuePojoCursor extends Cursor<DownloadQueuePojo> {
    /**
     * DownloadQueuePojo_.__CURSOR_FACTORY hands this out, so the store can open a cursor of this
     * type for a given transaction.
     */
    static final class Factory implements CursorFactory<DownloadQueuePojo> {
        @Override
        public Cursor<DownloadQueuePojo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DownloadQueuePojoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final DownloadQueuePojo_.DownloadQueuePojoIdGetter ID_GETTER = DownloadQueuePojo_.__ID_GETTER;


    private final static int __ID_group_ID = DownloadQueuePojo_.group_ID.id;
    private final static int __ID_downloadFilePath = DownloadQueuePojo_.downloadFilePath.id;
    private final static int __ID_is_single_media = DownloadQueuePojo_.is_single_media.id;
    private final static int __ID_downloadEventPojo = DownloadQueuePojo_.downloadEventPojo.id;
    private final static int __ID_is_parent_first_attempt = DownloadQueuePojo_.is_parent_first_attempt.id;
    private final static int __ID_download_media_type = DownloadQueuePojo_.download_media_type.id;
    private final static int __ID_is_parent_media = DownloadQueuePojo_.is_parent_media.id;
    private final static int __ID_parentMediaId = DownloadQueuePojo_.parentMediaId.id;
    private final static int __ID_episodId = DownloadQueuePojo_.episodId.id;
    private final static int __ID_downloadUrl = DownloadQueuePojo_.downloadUrl.id;

    public DownloadQueuePojoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadQueuePojo_.__INSTANCE, boxStore);
    }

    /**
     * Goes through the shared id getter, which maps a null id to 0, so an entity that was never
     * stored reports id 0.
     */
    @Override
    public final long getId(DownloadQueuePojo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(DownloadQueuePojo entity) {

        // A null string gets property id 0, which marks its slot as unused, so null values are not
        // written.
        String downloadFilePath = entity.getDownloadFilePath();
        int __id3 = downloadFilePath != null ? __ID_downloadFilePath : 0;
        String downloadEventPojo = entity.getDownloadEventPojo();
        int __id4 = downloadEventPojo != null ? __ID_downloadEventPojo : 0;
        String download_media_type = entity.getDownload_media_type();
        int __id7 = download_media_type != null ? __ID_download_media_type : 0;
        String parentMediaId = entity.getParentMediaId();
        int __id8 = parentMediaId != null ? __ID_parentMediaId : 0;

        // First part of the put (flag 1) carries up to four string properties, with 0L as the key
        // because only the closing call settles the key.
        collect400000(cursor, 0L, 1, __id3, downloadFilePath, __id4, downloadEventPojo, __id7, download_media_type, __id8, parentMediaId);

        Long id = entity.getId();
        String episodId = entity.getEpisodId();
        int __id9 = episodId != null ? __ID_episodId : 0;
        String downloadUrl = entity.getDownloadUrl();
        int __id10 = downloadUrl != null ? __ID_downloadUrl : 0;

        // The closing part (flag 2) carries the id and two more strings. group_ID and two booleans
        // go in the long slots as 1 or 0, and is_parent_media goes in an int slot. Every unused
        // slot gets a zero id. A null or 0 id lets the store assign a new key.
        long __key = collect313311(cursor, id != null ? id : 0L, 2, __id9, episodId, __id10, downloadUrl, 0, null, 0, null, __ID_group_ID, entity.getGroup_ID(), __ID_is_single_media, entity.isIs_single_media() ? 1L : 0L, __ID_is_parent_first_attempt,  (entity.isIs_parent_first_attempt() ? 1L : 0L), __ID_is_parent_media, entity.isIs_parent_media() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Writing the key back makes a later put of the same object update that row rather than
        // add another.
        entity.setId(__key);
        return __key;
    }
}
