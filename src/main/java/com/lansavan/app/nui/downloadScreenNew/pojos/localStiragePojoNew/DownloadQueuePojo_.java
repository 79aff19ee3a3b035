package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.d;
import io.objectbox.i;
import io.objectbox.internal.a_2;
import io.objectbox.internal.b;

/**
 * Properties for entity "DownloadQueuePojo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadQueuePojo_ implements d<DownloadQueuePojo> {
    public static final String __DB_NAME = "DownloadQueuePojo";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "DownloadQueuePojo";
    public static final Class<DownloadQueuePojo> __ENTITY_CLASS = DownloadQueuePojo.class;
    public static final a_2<DownloadQueuePojo> __CURSOR_FACTORY = new DownloadQueuePojoCursor.Factory();
    static final DownloadQueuePojoIdGetter __ID_GETTER = new DownloadQueuePojoIdGetter();
    /**
     * __INSTANCE must be set before the property fields below, which take it in their
     * constructors; static fields initialize top to bottom, so moving it lower would hand them
     * null.
     */
    public final static DownloadQueuePojo_ __INSTANCE = new DownloadQueuePojo_();


    /**
     * see {@link DownloadQueuePojo#getId}
     */
    public final static i<DownloadQueuePojo> id = new i<>(__INSTANCE, 0, 1,  Long.class, "id", true, "id");

    public final static i<DownloadQueuePojo> group_ID = new i<>(__INSTANCE, 1, 2,  int.class, "group_ID");

    public final static i<DownloadQueuePojo> downloadFilePath = new i<>(__INSTANCE, 2, 3,  String.class, "downloadFilePath");

    public final static i<DownloadQueuePojo> is_single_media = new i<>(__INSTANCE, 3, 4,  boolean.class, "is_single_media");

    public final static i<DownloadQueuePojo> downloadEventPojo = new i<>(__INSTANCE, 4, 5,  String.class, "downloadEventPojo");

    public final static i<DownloadQueuePojo> is_parent_first_attempt = new i<>(__INSTANCE, 5, 6,  boolean.class, "is_parent_first_attempt");

    public final static i<DownloadQueuePojo> download_media_type = new i<>(__INSTANCE, 6, 7,  String.class, "download_media_type");

    public final static i<DownloadQueuePojo> is_parent_media = new i<>(__INSTANCE, 7, 8,  boolean.class, "is_parent_media");

    public final static i<DownloadQueuePojo> parentMediaId = new i<>(__INSTANCE, 8, 9,  String.class, "parentMediaId");

    public final static i<DownloadQueuePojo> episodId = new i<>(__INSTANCE, 9, 10,  String.class, "episodId");

    public final static i<DownloadQueuePojo> downloadUrl = new i<>(__INSTANCE, 10, 11,  String.class, "downloadUrl");


    /**
     * Must stay after every property field or it would hold nulls; entries follow the second
     * constructor argument, 0 to 10.
     */
    public final static i<DownloadQueuePojo>[] __ALL_PROPERTIES = new i[]{
            id,
            group_ID,
            downloadFilePath,
            is_single_media,
            downloadEventPojo,
            is_parent_first_attempt,
            download_media_type,
            is_parent_media,
            parentMediaId,
            episodId,
            downloadUrl
    };

    /**
     * Also the first entry of __ALL_PROPERTIES.
     */
    public final static i<DownloadQueuePojo> __ID_PROPERTY = id;


    @Override
    public i<DownloadQueuePojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public i<DownloadQueuePojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a_2<DownloadQueuePojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b<DownloadQueuePojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadQueuePojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Maps a null id to 0, the same value put() sends for an object not yet stored.
     */
    static final class DownloadQueuePojoIdGetter implements b<DownloadQueuePojo> {
        @Override
        public long getId(DownloadQueuePojo object) {
            Long id = object.getId();
            return id != null ? id : 0L;
        }
    }

}
