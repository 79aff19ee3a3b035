/*
 * Describes the DownloadedVideosPojo entity to ObjectBox: its database and entity names, entity id
 * 3, its nine properties, which property is the id, how to read an id, and which cursor factory
 * writes objects. Everything is held in static fields, and the interface methods only return them.
 * DownloadedVideosPojoCursor takes each property's id from the Property fields here to build its
 * put calls. The id getter at the bottom is what the cursor's getId uses.
 */
package com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadedVideosPojo_ implements EntityInfo<DownloadedVideosPojo> {

    public static final String __DB_NAME = "DownloadedVideosPojo";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DownloadedVideosPojo";

    public static final Class<DownloadedVideosPojo> __ENTITY_CLASS = DownloadedVideosPojo.class;

    public static final CursorFactory<DownloadedVideosPojo> __CURSOR_FACTORY =
            new DownloadedVideosPojoCursor.Factory();

    static final DownloadedVideosPojoIdGetter __ID_GETTER = new DownloadedVideosPojoIdGetter();

    /**
     * __INSTANCE has to be initialized before the Property fields below, which are built with it.
     * Static fields run in the order they appear, so moving it further down would give them null.
     */
    public final static DownloadedVideosPojo_ __INSTANCE = new DownloadedVideosPojo_();

    /**
     * Declared as Long.class to match the entity's boxed id. This is also the only property marked
     * as the id, and it is stored as __ID_PROPERTY.
     */
    public static final Property<DownloadedVideosPojo>
            id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * The first number given to each property is its position, 0 to 8, which follows the order of
     * __ALL_PROPERTIES and of the entity's fields.
     */
    public static final Property<DownloadedVideosPojo>
            movieId = new Property<>(__INSTANCE, 1, 5, String.class, "movieId");

    public static final Property<DownloadedVideosPojo>
            downloadedVideoUrl = new Property<>(__INSTANCE, 2, 2, String.class, "downloadedVideoUrl");

    public static final Property<DownloadedVideosPojo>
            potraitImageUrl = new Property<>(__INSTANCE, 3, 6, String.class, "potraitImageUrl");

    public static final Property<DownloadedVideosPojo>
            landScapeImageUrl = new Property<>(__INSTANCE, 4, 7, String.class, "landScapeImageUrl");

    public static final Property<DownloadedVideosPojo>
            movieDetails = new Property<>(__INSTANCE, 5, 4, String.class, "movieDetails");

    public static final Property<DownloadedVideosPojo>
            censorRating = new Property<>(__INSTANCE, 6, 8, String.class, "censorRating");

    /**
     * duration is declared with the primitive double.class, while isDownloadedDone below uses the
     * boxed Boolean.class, matching the entity's field types.
     */
    public static final Property<DownloadedVideosPojo>
            duration = new Property<>(__INSTANCE, 7, 9, double.class, "duration");

    public static final Property<DownloadedVideosPojo>
            isDownloadedDone = new Property<>(__INSTANCE, 8, 11, Boolean.class, "isDownloadedDone");

    /**
     * The array lists all nine properties in the same order as their position numbers, starting
     * with id.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DownloadedVideosPojo>[] __ALL_PROPERTIES = new Property[]{
            id,
            movieId,
            downloadedVideoUrl,
            potraitImageUrl,
            landScapeImageUrl,
            movieDetails,
            censorRating,
            duration,
            isDownloadedDone
    };

    public final static Property<DownloadedVideosPojo> __ID_PROPERTY = id;

    @Override
    public Property<DownloadedVideosPojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DownloadedVideosPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadedVideosPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadedVideosPojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    public Property<DownloadedVideosPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Maps a null id to 0. For example, a new object whose id was never set reports 0 until put
     * assigns a real id.
     */
    static final class DownloadedVideosPojoIdGetter implements IdGetter<DownloadedVideosPojo> {
        @Override
        public long getId(DownloadedVideosPojo object) {
            Long idVector = object.getId();
            return idVector != null ? idVector : 0;
        }
    }

}
