/*
 * Describes the DownloadParentPojo entity to the ObjectBox store: table name, entity id, cursor
 * factory, id getter and sixteen Property constants, one per stored field.
 * DownloadParentPojoCursor takes its property ids and its id getter from here, so the two classes
 * must agree. Every value lives in a static final field created once at class load. The EntityInfo
 * getters just return those shared objects.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DownloadParentPojo".
 */
public final class DownloadParentPojo_ implements EntityInfo<DownloadParentPojo> {
public static final String __DB_NAME = "DownloadParentPojo";

/**
 * Entity id 4 identifies this type in the store model and is distinct from the 6 used by
 * DownloadChildPojo_.
 */
public static final int __ENTITY_ID = 4;

public static final String __ENTITY_NAME = "DownloadParentPojo";

public static final Class<DownloadParentPojo> __ENTITY_CLASS = DownloadParentPojo.class;

public static final CursorFactory<DownloadParentPojo> __CURSOR_FACTORY = new DownloadParentPojoCursor.Factory();

/**
 * The getter is package-private so DownloadParentPojoCursor, in the same package, can reuse this
 * one instance.
 */
static final DownloadParentPojoIdGetter __ID_GETTER = new DownloadParentPojoIdGetter();

/**
 * Declared before the Property fields because each passes it as its owner. A later position would
 * leave it null while they initialize.
 */
public final static DownloadParentPojo_ __INSTANCE = new DownloadParentPojo_();

/**
 * The arguments are the owning entity, the ordinal, the property id, the type and the name; true
 * plus "id" marks the id property.
 */
public final static Property<DownloadParentPojo> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

/**
 * The ordinal 1 is this property's array position, while the id 9 is what the cursor stores the
 * value under.
 */
public final static Property<DownloadParentPojo> parentMediaId = new Property<>(__INSTANCE, 1, 9, String.class, "parentMediaId");

public final static Property<DownloadParentPojo> parentLandscapePosterUrl = new Property<>(__INSTANCE, 2, 10, String.class, "parentLandscapePosterUrl");

public final static Property<DownloadParentPojo> parentPortraitPosterUrl = new Property<>(__INSTANCE, 3, 11, String.class, "parentPortraitPosterUrl");

public final static Property<DownloadParentPojo> genresList = new Property<>(__INSTANCE, 4, 12, String.class, "genresList");

public final static Property<DownloadParentPojo> parentMediaTitle = new Property<>(__INSTANCE, 5, 13, String.class, "parentMediaTitle");

/**
 * Duration has ordinal 6 but id 20, so the ids do not follow array order. It is a boxed Double, so
 * it may be null.
 */
public final static Property<DownloadParentPojo> duration = new Property<>(__INSTANCE, 6, 20, Double.class, "duration");

/**
 * seasonCount's id 7 sits below its neighbours' ids. Each property keeps its own id wherever it
 * appears in the list.
 */
public final static Property<DownloadParentPojo> seasonCount = new Property<>(__INSTANCE, 7, 7, String.class, "seasonCount");

public final static Property<DownloadParentPojo> episodeCount = new Property<>(__INSTANCE, 8, 15, String.class, "episodeCount");

public final static Property<DownloadParentPojo> mediaFileUrl = new Property<>(__INSTANCE, 9, 16, String.class, "mediaFileUrl");

public final static Property<DownloadParentPojo> progress = new Property<>(__INSTANCE, 10, 17, int.class, "progress");

public final static Property<DownloadParentPojo> singleMedia = new Property<>(__INSTANCE, 11, 18, boolean.class, "singleMedia");

public final static Property<DownloadParentPojo> isDownloadCompleted = new Property<>(__INSTANCE, 12, 19, boolean.class, "isDownloadCompleted");

public final static Property<DownloadParentPojo> groupDownloadId = new Property<>(__INSTANCE, 13, 21, int.class, "groupDownloadId");

public final static Property<DownloadParentPojo> downloadRequestEventPojo = new Property<>(__INSTANCE, 14, 22, String.class, "downloadRequestEventPojo");

public final static Property<DownloadParentPojo> totalDownloadMediaCountSingleMedia = new Property<>(__INSTANCE, 15, 23, int.class, "totalDownloadMediaCountSingleMedia");

/**
 * Listed in ordinal order, so each property's ordinal equals its index: id at 0 through
 * totalDownloadMediaCountSingleMedia at 15.
 */
@SuppressWarnings("unchecked")
public final static Property<DownloadParentPojo>[] __ALL_PROPERTIES = new Property[]{
    id,
    parentMediaId,
    parentLandscapePosterUrl,
    parentPortraitPosterUrl,
    genresList,
    parentMediaTitle,
    duration,
    seasonCount,
    episodeCount,
    mediaFileUrl,
    progress,
    singleMedia,
    isDownloadCompleted,
    groupDownloadId,
    downloadRequestEventPojo,
    totalDownloadMediaCountSingleMedia
};

public final static Property<DownloadParentPojo> __ID_PROPERTY = id;

@Override
public Property<DownloadParentPojo>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

public Property<DownloadParentPojo> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public CursorFactory<DownloadParentPojo> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public IdGetter<DownloadParentPojo> getIdGetter() {
    return __ID_GETTER;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<DownloadParentPojo> getEntityClass() {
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
 * Returns 0 for a null id instead of letting unboxing throw. The cursor's put relies on this when
 * it sends a fresh entity.
 */
static final class DownloadParentPojoIdGetter implements IdGetter<DownloadParentPojo> {
    @Override
    public long getId(DownloadParentPojo object) {
        Long id = object.getId();
        return id != null ? id : 0;
    }
}

}
