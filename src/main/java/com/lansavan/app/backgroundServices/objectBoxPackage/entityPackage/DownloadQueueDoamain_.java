/*
 * Describes the DownloadQueueDoamain entity to ObjectBox: its database and entity names, entity id
 * 1, its four properties, which property is the id, how to read an object's id, and which cursor
 * factory writes objects. All of this lives in static fields. The interface methods only return
 * those fields, so every instance reports the same values. DownloadQueueDoamainCursor reads its
 * property ids and its id getter from here.
 */
package com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownloadQueueDoamain_ implements EntityInfo<DownloadQueueDoamain> {

    public static final String __DB_NAME = "DownloadQueueDoamain";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DownloadQueueDoamain";

    public static final Class<DownloadQueueDoamain> __ENTITY_CLASS = DownloadQueueDoamain.class;

    public static final CursorFactory<DownloadQueueDoamain> __CURSOR_FACTORY =
            new DownloadQueueDoamainCursor.Factory();

    static final DownloadQueueDoamainIdGetter __ID_GETTER = new DownloadQueueDoamainIdGetter();

    /**
     * Static fields initialize in the order they appear, so __INSTANCE must come before the
     * Property fields that are built with it. Moving it below them would hand them null.
     */
    public final static DownloadQueueDoamain_ __INSTANCE = new DownloadQueueDoamain_();

    /**
     * The first number given to each property is its position, 0 to 3, which matches its place in
     * __ALL_PROPERTIES. Only id is built with the extra true flag and a database name, and it is
     * also __ID_PROPERTY.
     */
    public static final Property<DownloadQueueDoamain>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Declared as int.class, matching the primitive int the cursor sends for taskId.
     */
    public static final Property<DownloadQueueDoamain>
            taskId = new Property<>(__INSTANCE, 1, 5, int.class, "taskId");

    public static final Property<DownloadQueueDoamain>
            fileName = new Property<>(__INSTANCE, 2, 6, String.class, "fileName");

    public static final Property<DownloadQueueDoamain>
            posterUrl = new Property<>(__INSTANCE, 3, 7, String.class, "posterUrl");

    @SuppressWarnings("unchecked")
    public final static Property<DownloadQueueDoamain>[] __ALL_PROPERTIES = new Property[]{
            id,
            taskId,
            fileName,
            posterUrl
    };

    public final static Property<DownloadQueueDoamain> __ID_PROPERTY = id;

    @Override
    public Property<DownloadQueueDoamain>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<DownloadQueueDoamain> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadQueueDoamain> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadQueueDoamain> getEntityClass() {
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

    /**
     * Returns id, the same property that __ALL_PROPERTIES lists first.
     */
    @SuppressWarnings("unchecked")
    public Property<DownloadQueueDoamain> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadQueueDoamainIdGetter implements IdGetter<DownloadQueueDoamain> {
        @Override
        public long getId(DownloadQueueDoamain object) {
            // The id is returned directly as a primitive, with no null check needed.
            return object.getId();
        }
    }

}
