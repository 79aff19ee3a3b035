/*
 * Describes the DownloadQueuePojo entity to ObjectBox: its entity id, name and class, the eleven
 * properties with their ordinals and ids, and the factory and id getter the store uses to build
 * cursors and read keys. DownloadQueuePojoCursor reads the property ids from the static Property
 * fields here and its id getter from __ID_GETTER, so both classes must agree on the same property
 * set. Every getter returns a shared static instance, so nothing is created per call.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DownloadQueuePojo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadQueuePojo_ implements EntityInfo<DownloadQueuePojo> {
    public static final String __DB_NAME = "DownloadQueuePojo";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "DownloadQueuePojo";
    public static final Class<DownloadQueuePojo> __ENTITY_CLASS = DownloadQueuePojo.class;
    public static final CursorFactory<DownloadQueuePojo> __CURSOR_FACTORY = new DownloadQueuePojoCursor.Factory();
    static final DownloadQueuePojoIdGetter __ID_GETTER = new DownloadQueuePojoIdGetter();
    /**
     * This is declared before the Property fields because each of them passes __INSTANCE to its
     * constructor. Static fields initialise in order, so moving this below them would hand them
     * null.
     */
    public final static DownloadQueuePojo_ __INSTANCE = new DownloadQueuePojo_();


    /**
     * see {@link DownloadQueuePojo#getId}
     */
    public final static Property<DownloadQueuePojo> id = new Property<>(__INSTANCE, 0, 1,  Long.class, "id", true, "id");

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the property id the
     * cursor writes under. Here that is position 1 and id 2, and in every property the id is one
     * more than its position.
     */
    public final static Property<DownloadQueuePojo> group_ID = new Property<>(__INSTANCE, 1, 2,  int.class, "group_ID");

    public final static Property<DownloadQueuePojo> downloadFilePath = new Property<>(__INSTANCE, 2, 3,  String.class, "downloadFilePath");

    public final static Property<DownloadQueuePojo> is_single_media = new Property<>(__INSTANCE, 3, 4,  boolean.class, "is_single_media");

    public final static Property<DownloadQueuePojo> downloadEventPojo = new Property<>(__INSTANCE, 4, 5,  String.class, "downloadEventPojo");

    public final static Property<DownloadQueuePojo> is_parent_first_attempt = new Property<>(__INSTANCE, 5, 6,  boolean.class, "is_parent_first_attempt");

    public final static Property<DownloadQueuePojo> download_media_type = new Property<>(__INSTANCE, 6, 7,  String.class, "download_media_type");

    public final static Property<DownloadQueuePojo> is_parent_media = new Property<>(__INSTANCE, 7, 8,  boolean.class, "is_parent_media");

    public final static Property<DownloadQueuePojo> parentMediaId = new Property<>(__INSTANCE, 8, 9,  String.class, "parentMediaId");

    public final static Property<DownloadQueuePojo> episodId = new Property<>(__INSTANCE, 9, 10,  String.class, "episodId");

    public final static Property<DownloadQueuePojo> downloadUrl = new Property<>(__INSTANCE, 10, 11,  String.class, "downloadUrl");


    /**
     * Kept in the same order as the ordinals 0 to 10, so the property at index n has ordinal n.
     */
    public final static Property<DownloadQueuePojo>[] __ALL_PROPERTIES = new Property[]{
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
     * Points at id, the only property built with the id flag set to true.
     */
    public final static Property<DownloadQueuePojo> __ID_PROPERTY = id;


    @Override
    public Property<DownloadQueuePojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DownloadQueuePojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DownloadQueuePojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DownloadQueuePojo> getIdGetter() {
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
     * Maps a null id to 0, the value ObjectBox treats as not yet stored. For example, an unsaved
     * entity with id null yields 0, and one with id 42 yields 42.
     */
    static final class DownloadQueuePojoIdGetter implements IdGetter<DownloadQueuePojo> {
        @Override
        public long getId(DownloadQueuePojo object) {
            Long id = object.getId();
            return id != null ? id : 0L;
        }
    }

}
