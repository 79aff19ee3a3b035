/*
 * Describes the DownloadChildPojo entity to the ObjectBox store: its table name, numeric entity
 * id, cursor factory, id getter and one Property per stored field. The library reads all of these
 * through the EntityInfo getters at the bottom. Each getter hands back the same static object,
 * built once when the class loads. The Property constants are public, so other code can also use
 * them to name fields of this entity in queries.
 */
package com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DownloadChildPojo".
 */
public final class DownloadChildPojo_ implements EntityInfo<DownloadChildPojo> {
public static final String __DB_NAME = "DownloadChildPojo";

/**
 * Entity id 6 identifies this type in the store model and is distinct from the 4 used by
 * DownloadParentPojo_.
 */
public static final int __ENTITY_ID = 6;

public static final String __ENTITY_NAME = "DownloadChildPojo";

public static final Class<DownloadChildPojo> __ENTITY_CLASS = DownloadChildPojo.class;

public static final CursorFactory<DownloadChildPojo> __CURSOR_FACTORY = new DownloadChildPojoCursor.Factory();

static final DownloadChildPojoIdGetter __ID_GETTER = new DownloadChildPojoIdGetter();

/**
 * The single shared instance is declared before the Property fields because each of them passes it
 * as its owner. Static fields initialize in textual order, so moving this line below them would
 * hand them null.
 */
public final static DownloadChildPojo_ __INSTANCE = new DownloadChildPojo_();

/**
 * The arguments are the owning entity, the ordinal, the property id, the Java type and the name;
 * the trailing true and "id" mark this as the id property. The ordinal and the id need not match:
 * episodeNumber below has ordinal 3 but id 11.
 */
public final static Property<DownloadChildPojo> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

public final static Property<DownloadChildPojo> parentMediaId = new Property<>(__INSTANCE, 1, 2, String.class, "parentMediaId");

public final static Property<DownloadChildPojo> seasonNumber = new Property<>(__INSTANCE, 2, 3, String.class, "seasonNumber");

public final static Property<DownloadChildPojo> episodeNumber = new Property<>(__INSTANCE, 3, 11, int.class, "episodeNumber");

public final static Property<DownloadChildPojo> episodeId = new Property<>(__INSTANCE, 4, 4, String.class, "episodeId");

public final static Property<DownloadChildPojo> episodeTitle = new Property<>(__INSTANCE, 5, 5, String.class, "episodeTitle");

public final static Property<DownloadChildPojo> duration = new Property<>(__INSTANCE, 6, 6, String.class, "duration");

public final static Property<DownloadChildPojo> landScapeImageUrl = new Property<>(__INSTANCE, 7, 7, String.class, "landScapeImageUrl");

public final static Property<DownloadChildPojo> portraitPosterUrl = new Property<>(__INSTANCE, 8, 8, String.class, "portraitPosterUrl");

public final static Property<DownloadChildPojo> parentMediaTitle = new Property<>(__INSTANCE, 9, 9, String.class, "parentMediaTitle");

public final static Property<DownloadChildPojo> episodMediaUrl = new Property<>(__INSTANCE, 10, 10, String.class, "episodMediaUrl");

/**
 * From here on each id runs one past its ordinal, because id 11 went to episodeNumber. For
 * example, totalDownloadedMedia is ordinal 11 and id 12.
 */
public final static Property<DownloadChildPojo> totalDownloadedMedia = new Property<>(__INSTANCE, 11, 12, int.class, "totalDownloadedMedia");

public final static Property<DownloadChildPojo> isAllDownloadCompleted = new Property<>(__INSTANCE, 12, 13, boolean.class, "isAllDownloadCompleted");

public final static Property<DownloadChildPojo> progress = new Property<>(__INSTANCE, 13, 14, int.class, "progress");

/**
 * The type is a boxed Double, so a stored entity can carry null here, unlike the primitive int and
 * boolean fields.
 */
public final static Property<DownloadChildPojo> episodDuration = new Property<>(__INSTANCE, 14, 15, Double.class, "episodDuration");

public final static Property<DownloadChildPojo> downloadRequestEventPojo = new Property<>(__INSTANCE, 15, 16, String.class, "downloadRequestEventPojo");

public final static Property<DownloadChildPojo> groupId = new Property<>(__INSTANCE, 16, 17, int.class, "groupId");

public final static Property<DownloadChildPojo> isInProgress = new Property<>(__INSTANCE, 17, 18, boolean.class, "isInProgress");

/**
 * Entries are listed in ordinal order, so each property's ordinal equals its index here: id at 0
 * through isInProgress at 17.
 */
@SuppressWarnings("unchecked")
public final static Property<DownloadChildPojo>[] __ALL_PROPERTIES = new Property[]{
    id,
    parentMediaId,
    seasonNumber,
    episodeNumber,
    episodeId,
    episodeTitle,
    duration,
    landScapeImageUrl,
    portraitPosterUrl,
    parentMediaTitle,
    episodMediaUrl,
    totalDownloadedMedia,
    isAllDownloadCompleted,
    progress,
    episodDuration,
    downloadRequestEventPojo,
    groupId,
    isInProgress
};

public final static Property<DownloadChildPojo> __ID_PROPERTY = id;

@Override
public Property<DownloadChildPojo>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

public Property<DownloadChildPojo> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public CursorFactory<DownloadChildPojo> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public IdGetter<DownloadChildPojo> getIdGetter() {
    return __ID_GETTER;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Class<DownloadChildPojo> getEntityClass() {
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
 * A null id yields 0 rather than letting auto-unboxing throw a NullPointerException. In ObjectBox
 * an id of 0 marks an entity that has not been assigned an id yet.
 */
static final class DownloadChildPojoIdGetter implements IdGetter<DownloadChildPojo> {
    @Override
    public long getId(DownloadChildPojo object) {
        Long id = object.getId();
        return id != null ? id : 0;
    }
}

}
