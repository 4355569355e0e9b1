/*
 * Builds the ObjectBox schema for two entities, FriendEntity and NotifierEntity, as a byte model,
 * then returns a BoxStoreBuilder loaded with it and both entity descriptors. buildModel declares
 * each entity and property as a local id paired with a uid. builder() passes the bytes straight
 * into the BoxStoreBuilder constructor, so the schema here must agree with the FriendEntity_ and
 * NotifierEntity_ classes it registers.
 */
package app.objectbox;

import com.obbeza.presto.deals.notifier.db.FriendEntity_;
import com.obbeza.presto.deals.notifier.db.NotifierEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class ObjectBoxModel {

    private static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity, index and relation markers must match the highest ones declared below:
        // entity 2 is FriendEntity with this same uid, index 1 is the one on notifierId, and no
        // relations exist, hence 0.
        modelBuilder.lastEntityId(2, 7227982490841993832L);
        modelBuilder.lastIndexId(1, 5718712276257739647L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityFriend = modelBuilder.entity("FriendEntity");
        // lastPropertyId 10 repeats the uid of status, the property with id 10; adding a property
        // means raising this marker to the new property's id and uid.
        entityFriend.id(2, 7227982490841993832L).lastPropertyId(10, 7103369782594567966L);
        entityFriend.flags(1);
        entityFriend.property("id", 6).id(1, 7673442810452369789L).flags(1);
        entityFriend.property("avatarPath", 9).id(2, 1464286372894830354L);
        entityFriend.property("consumerName", 9).id(3, 3761548799801534754L);
        entityFriend.property("mobileCountryCode", 9).id(4, 3991912073435306728L);
        entityFriend.property("mobileNum", 9).id(5, 3567286737864451538L);
        entityFriend.property("notes", 9).id(6, 1719044910786971203L);
        entityFriend.property("friendAccountRefNum", 9).id(7, 4572190806592548215L);
        entityFriend.property("coverPicPath", 9).id(8, 6169107729941793301L);
        entityFriend.property("favourite", 1).id(9, 2417269268680875092L);
        entityFriend.property("status", 9).id(10, 7103369782594567966L);
        entityFriend.entityDone();

        ModelBuilder.EntityBuilder entityNotifier = modelBuilder.entity("NotifierEntity");
        entityNotifier.id(1, 4970597310728922969L).lastPropertyId(7, 3867687971826985376L);
        entityNotifier.property("id", 6).id(1, 8455916847726102920L).flags(1);
        // notifierId is the only indexed property, and its index id and uid match lastIndexId
        // above.
        entityNotifier.property("notifierId", 9).id(2, 4688122780910664527L).flags(2080).indexId(1, 5718712276257739647L);
        entityNotifier.property("state", 9).id(3, 8911314259539517633L);
        entityNotifier.property("receivedTimestamp", 6).id(4, 8237145365282155784L);
        entityNotifier.property("isReceivedSynced", 1).id(5, 3340621478537398380L);
        entityNotifier.property("finalStateTimestamp", 6).id(6, 4189090835879221452L);
        entityNotifier.property("isFinalStateSynced", 1).id(7, 3867687971826985376L);
        entityNotifier.entityDone();
        return modelBuilder.build();
    }

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        builder.entity(FriendEntity_.__INSTANCE);
        builder.entity(NotifierEntity_.__INSTANCE);
        return builder;
    }

}
