/*
 * Holds a model name, a base model and a model type that only the subclass constructor sets, and
 * treats those three fields as the object's whole identity: equals, hashCode and toString each
 * read exactly these three and nothing else.
 */
package com.google.mlkit.common.model;

import com.google.android.gms.common.internal.p;
import com.google.android.gms.internal.mlkit_common.w0;
import com.google.android.gms.internal.mlkit_common.x0;
import com.google.mlkit.common.sdkinternal.l;

import java.util.EnumMap;

public abstract class RemoteModel {

    private String modelName;

    private com.google.mlkit.common.sdkinternal.model.a_2 baseModel;

    private l modelType;

    static {
        new EnumMap<>(com.google.mlkit.common.sdkinternal.model.a_2.class);
        new EnumMap<>(com.google.mlkit.common.sdkinternal.model.a_2.class);
    }

    protected RemoteModel(String modelName, com.google.mlkit.common.sdkinternal.model.a_2 baseModel, l modelType) {
        this.modelName = modelName;
        this.baseModel = baseModel;
        this.modelType = modelType;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test admits any RemoteModel subclass, so objects of two different
        // subclasses with the same three fields get past it; a null argument fails it and returns
        // false.
        if (other == this) return true;
        if (!(other instanceof RemoteModel)) return false;
        RemoteModel remoteModel = (RemoteModel) other;
        return p.b(this.modelName, remoteModel.modelName)
                && p.b(this.baseModel, remoteModel.baseModel)
                && p.b(this.modelType, remoteModel.modelType);
    }

    @Override
    public int hashCode() {
        // Reads the same three fields, in the same order, that equals compares.
        return p.c(this.modelName, this.baseModel, this.modelType);
    }

    @Override
    public String toString() {
        w0 b = x0.a("RemoteModel");
        b.a("modelName", this.modelName);
        b.a("baseModel", this.baseModel);
        b.a("modelType", this.modelType);
        return b.toString();
    }
}
