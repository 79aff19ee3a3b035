/*
 * Describes the ObjectBox database schema in code and hands it to a BoxStoreBuilder. getModel
 * starts a ModelBuilder, records the highest entity, index and relation numbers, and lets one
 * helper per entity declare that entity's number, its highest property number, its flags and each
 * property with its number/uid pair. Each helper ends with entityDone() before the next helper
 * opens its entity. build() then serializes everything into a byte array. createBoxStoreBuilder
 * feeds those bytes to a new BoxStoreBuilder and registers the matching entity info objects for
 * the same five entities.
 */
package com.lansavan.app;

import com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage.DownloadQueueDoamain_;
import com.lansavan.app.backgroundServices.objectBoxPackage.entityPackage.DownloadedVideosPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadChildPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo_;
import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadQueuePojo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/** In-memory model data. */
public class ObjectBoxModel {

    /**
     * A new ModelBuilder is filled on every call, so each call yields a fresh byte array. The
     * model-level numbers are set first, then the five entities, then the whole model is built.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair repeats the one DownloadQueuePojo passes to id(), which has the highest entity
        // number in the model (7). Keep the two in step if an entity with a higher number is
        // added.
        modelBuilder.lastEntityId(7, 848569483468548907L);
        // Records the highest index number issued so far, which is 1, with its uid.
        modelBuilder.lastIndexId(1, 8395517349127837954L);
        // No entity here declares a relation, so relation numbering is still at zero.
        modelBuilder.lastRelationId(0, 0L);

        // Entities are defined in this order, not by entity number (3, 1, 6, 7, 4). Each entity's
        // number comes from its own id() call, not from its position here.
        defineDownloadedVideosPojo(modelBuilder);
        defineDownloadQueueDomain(modelBuilder);
        defineDownloadChildPojo(modelBuilder);
        defineDownloadQueuePojo(modelBuilder);
        defineDownloadParentPojo(modelBuilder);

        // Serializes all the accumulated entity and property definitions into the byte array that
        // createBoxStoreBuilder passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /** @return a builder for the box store with all entities registered */
    public static BoxStoreBuilder createBoxStoreBuilder() {
        // The five entity() calls pair up with the five define helpers in getModel. An entity
        // added to the model needs both a helper there and a registration here, or the two lists
        // fall out of step.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(getModel());
boxStoreBuilder.entity(DownloadedVideosPojo_.__INSTANCE);
boxStoreBuilder.entity(DownloadQueueDoamain_.__INSTANCE);
boxStoreBuilder.entity(DownloadChildPojo_.__INSTANCE);
boxStoreBuilder.entity(DownloadQueuePojo_.__INSTANCE);
boxStoreBuilder.entity(DownloadParentPojo_.__INSTANCE);
        return boxStoreBuilder;
    }

    /**
     * Defines entity number 3. Properties are not declared in number order (movieId is 5 but comes
     * before downloadedVideoUrl, which is 2). The numbers 3 and 10 are unused, so a new property
     * gets a number above 11, and lastPropertyId is raised to match.
     */
    private static void defineDownloadedVideosPojo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadedVideosPojo");
        entityBuilder.id(3, 2052820598510127457L);
        // In every entity, lastPropertyId() is given the pair of its highest-numbered property, here
        // isDownloadedDone (11). A new property with a higher number means updating this call too.
        entityBuilder.lastPropertyId(11, 3635574667952983669L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder property;
        // The primary key is property number 1 in every entity of this model. Here and in three
        // other entities it carries flags 131.
        property = entityBuilder.property("id", 6);
        property.id(1, 8790233785383239621L);
        property.flags(131);

        property = entityBuilder.property("movieId", 9);
        property.id(5, 3864351208068418508L);

        property = entityBuilder.property("downloadedVideoUrl", 9);
        property.id(2, 7136746433324235042L);

        property = entityBuilder.property("potraitImageUrl", 9);
        property.id(6, 6811158866451061485L);

        property = entityBuilder.property("landScapeImageUrl", 9);
        property.id(7, 4748315716128604332L);

        property = entityBuilder.property("movieDetails", 9);
        property.id(4, 1346588812336911932L);

        property = entityBuilder.property("censorRating", 9);
        property.id(8, 4787175978889292122L);

        property = entityBuilder.property("duration", 8);
        property.id(9, 7800561990613068939L);
        property.flags(4);

        property = entityBuilder.property("isDownloadedDone", 1);
        property.id(11, 3635574667952983669L);
        property.flags(2);

        entityBuilder.entityDone();
    }

    /**
     * Defines entity number 1 with four properties numbered 1, 5, 6 and 7. Numbers 2 to 4 are
     * unused, and lastPropertyId names posterUrl (7). Its id property uses flags 129, where the
     * other four entities use 131.
     */
    private static void defineDownloadQueueDomain(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadQueueDoamain");
        entityBuilder.id(1, 74091503051501439L);
        entityBuilder.lastPropertyId(7, 7713602804047101026L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder property;
        property = entityBuilder.property("id", 6);
        property.id(1, 2064832540652662139L);
        property.flags(129);

        property = entityBuilder.property("taskId", 5);
        property.id(5, 5221770392156877936L);
        property.flags(4);

        property = entityBuilder.property("fileName", 9);
        property.id(6, 2244054902457028507L);

        property = entityBuilder.property("posterUrl", 9);
        property.id(7, 7713602804047101026L);

        entityBuilder.entityDone();
    }

    /**
     * Defines entity number 6, whose 18 properties use every number from 1 to 18. episodeNumber is
     * number 11 but is declared between 3 and 4, so declaration order says nothing about
     * numbering. lastPropertyId names isInProgress (18).
     */
    private static void defineDownloadChildPojo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadChildPojo");
        entityBuilder.id(6, 7555651043489793847L);
        entityBuilder.lastPropertyId(18, 3005801729437895374L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder property;
        property = entityBuilder.property("id", 6);
        property.id(1, 5537981863626289142L);
        property.flags(131);

        property = entityBuilder.property("parentMediaId", 9);
        property.id(2, 6619999667380679901L);

        property = entityBuilder.property("seasonNumber", 9);
        property.id(3, 1899144905374067330L);

        property = entityBuilder.property("episodeNumber", 5);
        property.id(11, 6307783702083580988L);
        property.flags(4);

        property = entityBuilder.property("episodeId", 9);
        property.id(4, 4504732325223560781L);

        property = entityBuilder.property("episodeTitle", 9);
        property.id(5, 2638677983768133533L);

        property = entityBuilder.property("duration", 9);
        property.id(6, 7411494251551543151L);

        property = entityBuilder.property("landScapeImageUrl", 9);
        property.id(7, 2215947725809314271L);

        property = entityBuilder.property("portraitPosterUrl", 9);
        property.id(8, 4127308512977796132L);

        property = entityBuilder.property("parentMediaTitle", 9);
        property.id(9, 8140959262935678011L);

        property = entityBuilder.property("episodMediaUrl", 9);
        property.id(10, 5372466076302667744L);

        property = entityBuilder.property("totalDownloadedMedia", 5);
        property.id(12, 3441430998659977994L);
        property.flags(4);

        property = entityBuilder.property("isAllDownloadCompleted", 1);
        property.id(13, 7343965717505526173L);
        property.flags(4);

        property = entityBuilder.property("progress", 5);
        property.id(14, 3105167794263984169L);
        property.flags(4);

        property = entityBuilder.property("episodDuration", 8);
        property.id(15, 5272882907449063155L);
        property.flags(2);

        property = entityBuilder.property("downloadRequestEventPojo", 9);
        property.id(16, 467018130855835909L);

        property = entityBuilder.property("groupId", 5);
        property.id(17, 90939030404008018L);
        property.flags(4);

        property = entityBuilder.property("isInProgress", 1);
        property.id(18, 3005801729437895374L);
        property.flags(4);

        entityBuilder.entityDone();
    }

    /**
     * Defines entity number 7, whose eleven properties are declared in number order from 1 to 11
     * with no gaps.
     */
    private static void defineDownloadQueuePojo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadQueuePojo");
        entityBuilder.id(7, 848569483468548907L);
        // This matches downloadUrl (11), and the pair passed to id() is the one repeated at the
        // model level.
        entityBuilder.lastPropertyId(11, 8686318015658784080L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder property;
        property = entityBuilder.property("id", 6);
        property.id(1, 6990835650981285299L);
        property.flags(131);

        property = entityBuilder.property("group_ID", 5);
        property.id(2, 8015296340654964064L);
        property.flags(4);

        property = entityBuilder.property("downloadFilePath", 9);
        property.id(3, 8810676051561549228L);

        property = entityBuilder.property("is_single_media", 1);
        property.id(4, 5612135428571263568L);
        property.flags(4);

        property = entityBuilder.property("downloadEventPojo", 9);
        property.id(5, 6065814656816922426L);

        property = entityBuilder.property("is_parent_first_attempt", 1);
        property.id(6, 2192388643566521596L);
        property.flags(4);

        property = entityBuilder.property("download_media_type", 9);
        property.id(7, 9159309658207022782L);

        property = entityBuilder.property("is_parent_media", 1);
        property.id(8, 2020606197937993283L);
        property.flags(4);

        property = entityBuilder.property("parentMediaId", 9);
        property.id(9, 1033171626036857838L);

        property = entityBuilder.property("episodId", 9);
        property.id(10, 2764600324839322993L);

        property = entityBuilder.property("downloadUrl", 9);
        property.id(11, 8686318015658784080L);

        entityBuilder.entityDone();
    }

    /**
     * Defines entity number 4 with 16 properties. Numbers 2 to 6, 8 and 14 are unused, and
     * lastPropertyId names totalDownloadMediaCountSingleMedia (23). A new property therefore
     * starts at 24.
     */
    private static void defineDownloadParentPojo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadParentPojo");
        entityBuilder.id(4, 7145979771716116151L);
        entityBuilder.lastPropertyId(23, 7879095097308080116L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder property;
        property = entityBuilder.property("id", 6);
        property.id(1, 2994102259618443563L);
        property.flags(131);

        property = entityBuilder.property("parentMediaId", 9);
        property.id(9, 4470103439955037770L);

        property = entityBuilder.property("parentLandscapePosterUrl", 9);
        property.id(10, 63473346042091215L);

        property = entityBuilder.property("parentPortraitPosterUrl", 9);
        property.id(11, 1979540529479579783L);

        property = entityBuilder.property("genresList", 9);
        property.id(12, 5128033478837436487L);

        property = entityBuilder.property("parentMediaTitle", 9);
        property.id(13, 445946182404511773L);

        // duration is number 20, yet it is declared between numbers 13 and 7. Each property is
        // tied to its id() pair, not to its place in this list.
        property = entityBuilder.property("duration", 8);
        property.id(20, 1439187245238841695L);
        property.flags(2);

        property = entityBuilder.property("seasonCount", 9);
        property.id(7, 769150202970474204L);

        property = entityBuilder.property("episodeCount", 9);
        property.id(15, 1895831818112192690L);

        property = entityBuilder.property("mediaFileUrl", 9);
        property.id(16, 8391581810237847803L);

        property = entityBuilder.property("progress", 5);
        property.id(17, 844710333783266107L);
        property.flags(4);

        property = entityBuilder.property("singleMedia", 1);
        property.id(18, 4502354168456387062L);
        property.flags(4);

        property = entityBuilder.property("isDownloadCompleted", 1);
        property.id(19, 6639304381063758904L);
        property.flags(4);

        property = entityBuilder.property("groupDownloadId", 5);
        property.id(21, 7894891508315971432L);
        property.flags(4);

        property = entityBuilder.property("downloadRequestEventPojo", 9);
        property.id(22, 6289479217943035650L);

        property = entityBuilder.property("totalDownloadMediaCountSingleMedia", 5);
        property.id(23, 7879095097308080116L);
        property.flags(4);

        entityBuilder.entityDone();
    }
}
