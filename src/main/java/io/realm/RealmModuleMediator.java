/*
 * Routes every per-model operation the Realm runtime asks of this module to the proxy class of one
 * of 41 fixed model types. The operations are copying objects into a Realm, building column info,
 * mapping between classes and table names, creating proxy instances and describing the expected
 * schema. The dispatch methods walk the same ordered chain of exact class or string comparisons.
 * Each ends in an exception from the base mediator when nothing matches, so every chain must list
 * the same classes to stay consistent. The only shared state is an immutable static set of the
 * model classes. newInstance additionally needs its context object to be set before a proxy is
 * built and cleared afterwards.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class extends RealmProxyMediator, whose helpers checkClass, checkClassName,
 * getMissingProxyClassException and getEmbeddedObjectsNotSupportedException are used throughout.
 * Adding a model type means adding one matching branch or entry to each method below, keeping the
 * model class, proxy class, column info type and table name string aligned. A class left out of
 * one method but present in the others passes some calls and fails the rest with the missing-proxy
 * exception, which makes partial additions hard to spot.
 */
@RealmModule
class RealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds all 41 model classes the mediator supports, built once when the class is loaded and
     * shared by every caller of getModelClasses. Its contents equal the key set of the map built
     * by getExpectedObjectSchemaInfo and the branches of each dispatch chain. A class added here
     * alone would be reported as supported yet still reach the missing-proxy exception in
     * copyOrUpdate, createColumnInfo and newInstance.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Initial capacity 41 matches the entry count. The backing HashMap rounds it up to a
        // 64-slot table whose resize threshold at the default 0.75 load factor is 48, so adding
        // the 41 classes below never triggers a rehash. Growing past 48 entries would cost one
        // resize but would not change behaviour.
        Set<Class<? extends RealmModel>> modelClasses_ = new HashSet<Class<? extends RealmModel>>(41);
        // The order of these add calls has no effect on the result, because a HashSet keeps no
        // insertion order; anyone iterating getModelClasses sees hash order, not this listing.
        modelClasses_.add(com.renbevia.repositoriesimpl.models.UserPermissions.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.User.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripWorkspace.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripUser.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripReportProStatus.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripReport.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripMemberStatus.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripMember.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripIdeaImage.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripIdea.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripEventImage.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripEvent.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.TripDay.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Trip.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Team.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Task.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class);
        // Adding a class that is already present returns false and leaves the set unchanged, so a
        // repeated line would neither raise the size above 41 nor cause an error; the duplicate
        // would simply go unnoticed.
        modelClasses_.add(com.renbevia.repositoriesimpl.models.RealmStringArray.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.RealmLongArray.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.RealmIntArray.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.PaymentInstrument.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Mention.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.IdeaDetail.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.ContactAttribute.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Contact.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Comment.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.CachedImageUrl.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.Authentication.class);
        modelClasses_.add(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class);
        // The unmodifiable view means callers of getModelClasses get a read-only set: add, remove
        // or clear on it throw UnsupportedOperationException. The temporary modelClasses_ is
        // unreachable once the static block ends, so nothing can change the set underneath a
        // caller through the view's backing collection.
        modelClasses = Collections.unmodifiableSet(modelClasses_);
    }

    /**
     * Copies or updates an object into the given Realm. It first works out the object's model
     * class, then hands the object to that model's proxy copyOrUpdate together with the column
     * info the Realm's schema holds for that class. The update flag, the cache map and the import
     * flags pass through untouched, so how existing rows are matched and how already-copied
     * objects are reused is decided entirely inside the proxy method. An object whose class
     * matches none of the 41 models ends in the missing-proxy exception instead of a copy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each test is exact class equality, so branch order never changes which branch wins. It
        // only changes how many comparisons run before a match: one for UserPermissions here, up
        // to 41 for AgentDisplayProfile at the end of the chain.
        if (clazz.equals(com.renbevia.repositoriesimpl.models.UserPermissions.class)) {
            // The schema is asked for column info under the model class just matched, not under
            // obj's runtime class. The result is cast to the proxy's own column info subtype,
            // which its copyOrUpdate takes as a parameter. obj is cast to the model type, which
            // succeeds both for a plain model instance and for its proxy subclass.
            return clazz.cast(com_renbevia_repositoriesimpl_models_UserPermissionsRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_UserPermissionsRealmProxy.UserPermissionsColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.UserPermissions.class), (com.renbevia.repositoriesimpl.models.UserPermissions) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.User.class)) {
            // Worked case: a User proxy instance is a RealmObjectProxy, so the superclass step
            // above yields User and this branch is taken after two comparisons. An unmanaged User
            // created with new reaches the same branch through getClass directly, so both forms
            // share one code path.
            return clazz.cast(com_renbevia_repositoriesimpl_models_UserRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.User.class), (com.renbevia.repositoriesimpl.models.User) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripWorkspace.class)) {
            // If the schema ever returned column info of a different subtype for TripWorkspace,
            // the cast to TripWorkspaceColumnInfo would throw ClassCastException before the proxy
            // method is entered, so nothing would be written.
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripWorkspaceRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripWorkspaceRealmProxy.TripWorkspaceColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripWorkspace.class), (com.renbevia.repositoriesimpl.models.TripWorkspace) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripUser.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripUserRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripUserRealmProxy.TripUserColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripUser.class), (com.renbevia.repositoriesimpl.models.TripUser) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReportProStatus.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripReportProStatusRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripReportProStatusRealmProxy.TripReportProStatusColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripReportProStatus.class), (com.renbevia.repositoriesimpl.models.TripReportProStatus) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReport.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripReportRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripReportRealmProxy.TripReportColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripReport.class), (com.renbevia.repositoriesimpl.models.TripReport) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMemberStatus.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripMemberStatusRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripMemberStatusRealmProxy.TripMemberStatusColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripMemberStatus.class), (com.renbevia.repositoriesimpl.models.TripMemberStatus) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMember.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripMemberRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripMemberRealmProxy.TripMemberColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripMember.class), (com.renbevia.repositoriesimpl.models.TripMember) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdeaImage.class)) {
            // TripIdeaImage is one of the 19 models for which hasPrimaryKey returns false. This
            // mediator does not consult hasPrimaryKey before calling the proxy, so keyed and
            // unkeyed models are dispatched the same way, and the update flag reaches the proxy
            // unchanged in both cases.
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripIdeaImageRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripIdeaImageRealmProxy.TripIdeaImageColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripIdeaImage.class), (com.renbevia.repositoriesimpl.models.TripIdeaImage) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdea.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripIdeaRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripIdeaRealmProxy.TripIdeaColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripIdea.class), (com.renbevia.repositoriesimpl.models.TripIdea) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripEventTripIdeaRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripEventTripIdeaRealmProxy.TripEventTripIdeaColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class), (com.renbevia.repositoriesimpl.models.TripEventTripIdea) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventImage.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripEventImageRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripEventImageRealmProxy.TripEventImageColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripEventImage.class), (com.renbevia.repositoriesimpl.models.TripEventImage) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEvent.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripEventRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripEventRealmProxy.TripEventColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripEvent.class), (com.renbevia.repositoriesimpl.models.TripEvent) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripDay.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripDayRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripDayRealmProxy.TripDayColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.TripDay.class), (com.renbevia.repositoriesimpl.models.TripDay) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Trip.class)) {
            // Trip is the fifteenth test. A Trip proxy instance is mapped to Trip by the
            // superclass step, so a managed Trip pays the same fifteen comparisons as an unmanaged
            // one before its proxy copyOrUpdate runs.
            return clazz.cast(com_renbevia_repositoriesimpl_models_TripRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TripRealmProxy.TripColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Trip.class), (com.renbevia.repositoriesimpl.models.Trip) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Team.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TeamRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TeamRealmProxy.TeamColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Team.class), (com.renbevia.repositoriesimpl.models.Team) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Task.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_TaskRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_TaskRealmProxy.TaskColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Task.class), (com.renbevia.repositoriesimpl.models.Task) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_SubscriptionProfileRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_SubscriptionProfileRealmProxy.SubscriptionProfileColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class), (com.renbevia.repositoriesimpl.models.SubscriptionProfile) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmStringArray.class)) {
            // RealmStringArray, RealmLongArray and RealmIntArray are listed as ordinary model
            // classes. Each has its own proxy and column info subtype, and this mediator routes
            // them exactly like the other models.
            return clazz.cast(com_renbevia_repositoriesimpl_models_RealmStringArrayRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_RealmStringArrayRealmProxy.RealmStringArrayColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.RealmStringArray.class), (com.renbevia.repositoriesimpl.models.RealmStringArray) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmLongArray.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_RealmLongArrayRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_RealmLongArrayRealmProxy.RealmLongArrayColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.RealmLongArray.class), (com.renbevia.repositoriesimpl.models.RealmLongArray) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmIntArray.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_RealmIntArrayRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_RealmIntArrayRealmProxy.RealmIntArrayColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.RealmIntArray.class), (com.renbevia.repositoriesimpl.models.RealmIntArray) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_PhotoWithAttributionRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_PhotoWithAttributionRealmProxy.PhotoWithAttributionColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class), (com.renbevia.repositoriesimpl.models.PhotoWithAttribution) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PaymentInstrument.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_PaymentInstrumentRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_PaymentInstrumentRealmProxy.PaymentInstrumentColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.PaymentInstrument.class), (com.renbevia.repositoriesimpl.models.PaymentInstrument) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Mention.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_MentionRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_MentionRealmProxy.MentionColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Mention.class), (com.renbevia.repositoriesimpl.models.Mention) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaPhotoInfoRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaPhotoInfoRealmProxy.IdeaPhotoInfoColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class), (com.renbevia.repositoriesimpl.models.IdeaPhotoInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailReviewCollectionRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailReviewCollectionRealmProxy.IdeaDetailReviewCollectionColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class), (com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailReviewRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailReviewRealmProxy.IdeaDetailReviewColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class), (com.renbevia.repositoriesimpl.models.IdeaDetailReview) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailRatingRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailRatingRealmProxy.IdeaDetailRatingColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class), (com.renbevia.repositoriesimpl.models.IdeaDetailRating) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailPriceRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailPriceRealmProxy.IdeaDetailPriceColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class), (com.renbevia.repositoriesimpl.models.IdeaDetailPrice) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailMenuRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailMenuRealmProxy.IdeaDetailMenuColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class), (com.renbevia.repositoriesimpl.models.IdeaDetailMenu) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailHoursRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailHoursRealmProxy.IdeaDetailHoursColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class), (com.renbevia.repositoriesimpl.models.IdeaDetailHours) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailBookableInfoRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailBookableInfoRealmProxy.IdeaDetailBookableInfoColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class), (com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailAttributionRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailAttributionRealmProxy.IdeaDetailAttributionColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class), (com.renbevia.repositoriesimpl.models.IdeaDetailAttribution) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailAttributeRowRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailAttributeRowRealmProxy.IdeaDetailAttributeRowColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class), (com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetail.class)) {
            // IdeaDetail is tested after the nine classes whose names begin with IdeaDetail. Exact
            // class equality means none of them can be taken for it. IdeaDetail is also the only
            // one of the ten that hasPrimaryKey reports as keyed.
            return clazz.cast(com_renbevia_repositoriesimpl_models_IdeaDetailRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_IdeaDetailRealmProxy.IdeaDetailColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.IdeaDetail.class), (com.renbevia.repositoriesimpl.models.IdeaDetail) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.ContactAttribute.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_ContactAttributeRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_ContactAttributeRealmProxy.ContactAttributeColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.ContactAttribute.class), (com.renbevia.repositoriesimpl.models.ContactAttribute) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Contact.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_ContactRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_ContactRealmProxy.ContactColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Contact.class), (com.renbevia.repositoriesimpl.models.Contact) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Comment.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_CommentRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Comment.class), (com.renbevia.repositoriesimpl.models.Comment) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.CachedImageUrl.class)) {
            return clazz.cast(com_renbevia_repositoriesimpl_models_CachedImageUrlRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_CachedImageUrlRealmProxy.CachedImageUrlColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.CachedImageUrl.class), (com.renbevia.repositoriesimpl.models.CachedImageUrl) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Authentication.class)) {
            // Authentication is among the models hasPrimaryKey reports as having no primary key.
            // It is still copied through the same proxy call shape as the keyed models above.
            return clazz.cast(com_renbevia_repositoriesimpl_models_AuthenticationRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_AuthenticationRealmProxy.AuthenticationColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.Authentication.class), (com.renbevia.repositoriesimpl.models.Authentication) obj, update, cache, flags));
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class)) {
            // AgentDisplayProfile is the last test, so it costs 41 comparisons. Any class outside
            // the module also runs all 41 comparisons before reaching the exception below.
            return clazz.cast(com_renbevia_repositoriesimpl_models_AgentDisplayProfileRealmProxy.copyOrUpdate(realm, (com_renbevia_repositoriesimpl_models_AgentDisplayProfileRealmProxy.AgentDisplayProfileColumnInfo) realm.getSchema().getColumnInfo(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class), (com.renbevia.repositoriesimpl.models.AgentDisplayProfile) obj, update, cache, flags));
        } else {
            // Reached when clazz equals none of the 41 models. One example is a subclass of a
            // model that is not a RealmObjectProxy: its own class is compared, it fails every
            // test, and the base mediator's helper builds the exception for that class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column info for one model class from the native schema description by delegating
     * to that model's proxy createColumnInfo. Unlike copyOrUpdate, the class is used as given
     * rather than mapped back from a proxy, so callers must pass the model class itself. A proxy
     * class matches no branch and ends in an exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The check runs before the chain, so whatever checkClass rejects fails before any proxy
        // method is called.
        checkClass(clazz);

        if (clazz.equals(com.renbevia.repositoriesimpl.models.UserPermissions.class)) {
            // schemaInfo is passed through unchanged; this mediator never reads it, so the work of
            // reading the native schema lies entirely in the proxy.
            return com_renbevia_repositoriesimpl_models_UserPermissionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.User.class)) {
            return com_renbevia_repositoriesimpl_models_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripWorkspace.class)) {
            return com_renbevia_repositoriesimpl_models_TripWorkspaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripUser.class)) {
            return com_renbevia_repositoriesimpl_models_TripUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReportProStatus.class)) {
            return com_renbevia_repositoriesimpl_models_TripReportProStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReport.class)) {
            return com_renbevia_repositoriesimpl_models_TripReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMemberStatus.class)) {
            return com_renbevia_repositoriesimpl_models_TripMemberStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMember.class)) {
            return com_renbevia_repositoriesimpl_models_TripMemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdeaImage.class)) {
            return com_renbevia_repositoriesimpl_models_TripIdeaImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdea.class)) {
            return com_renbevia_repositoriesimpl_models_TripIdeaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class)) {
            return com_renbevia_repositoriesimpl_models_TripEventTripIdeaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventImage.class)) {
            return com_renbevia_repositoriesimpl_models_TripEventImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEvent.class)) {
            return com_renbevia_repositoriesimpl_models_TripEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripDay.class)) {
            return com_renbevia_repositoriesimpl_models_TripDayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Trip.class)) {
            // The result is returned as the base ColumnInfo type. Code that needs the
            // Trip-specific fields casts it, as copyOrUpdate does with TripColumnInfo.
            return com_renbevia_repositoriesimpl_models_TripRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Team.class)) {
            return com_renbevia_repositoriesimpl_models_TeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Task.class)) {
            return com_renbevia_repositoriesimpl_models_TaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class)) {
            return com_renbevia_repositoriesimpl_models_SubscriptionProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmStringArray.class)) {
            return com_renbevia_repositoriesimpl_models_RealmStringArrayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmLongArray.class)) {
            return com_renbevia_repositoriesimpl_models_RealmLongArrayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmIntArray.class)) {
            return com_renbevia_repositoriesimpl_models_RealmIntArrayRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class)) {
            return com_renbevia_repositoriesimpl_models_PhotoWithAttributionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PaymentInstrument.class)) {
            return com_renbevia_repositoriesimpl_models_PaymentInstrumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Mention.class)) {
            return com_renbevia_repositoriesimpl_models_MentionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaPhotoInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailReviewCollectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailReviewRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailRatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailPriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailMenuRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailHoursRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailBookableInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailAttributionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailAttributeRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetail.class)) {
            return com_renbevia_repositoriesimpl_models_IdeaDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.ContactAttribute.class)) {
            return com_renbevia_repositoriesimpl_models_ContactAttributeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Contact.class)) {
            return com_renbevia_repositoriesimpl_models_ContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Comment.class)) {
            return com_renbevia_repositoriesimpl_models_CommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.CachedImageUrl.class)) {
            return com_renbevia_repositoriesimpl_models_CachedImageUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Authentication.class)) {
            return com_renbevia_repositoriesimpl_models_AuthenticationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class)) {
            return com_renbevia_repositoriesimpl_models_AgentDisplayProfileRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // No default column info is produced for an unknown class; the exception takes the
            // place of a return value, so callers never receive null from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name to its model class, using the same strings getTableName returns, so
     * the two methods are inverses over the 41 models. The comparison is exact and case sensitive:
     * "User" gives User.class, while "user" or a package-qualified name reaches the missing-proxy
     * exception.
     */
    @Override
    public Class<? extends RealmModel> getModelClass(String className) {
        // The name check comes before any comparison. Without it, a null name would fail at the
        // first className.equals call with a NullPointerException instead of the mediator's own
        // exception.
        checkClassName(className);

        // String.equals needs the whole string to match, so names sharing a prefix, such as
        // "Trip", "TripDay" and "TripEvent", cannot shadow each other. The order of these tests
        // affects only speed: "UserPermissions" costs one comparison and "AgentDisplayProfile"
        // costs 41.
        if (className.equals("UserPermissions")) {
            return com.renbevia.repositoriesimpl.models.UserPermissions.class;
        } else if (className.equals("User")) {
            return com.renbevia.repositoriesimpl.models.User.class;
        } else if (className.equals("TripWorkspace")) {
            return com.renbevia.repositoriesimpl.models.TripWorkspace.class;
        } else if (className.equals("TripUser")) {
            return com.renbevia.repositoriesimpl.models.TripUser.class;
        } else if (className.equals("TripReportProStatus")) {
            return com.renbevia.repositoriesimpl.models.TripReportProStatus.class;
        } else if (className.equals("TripReport")) {
            return com.renbevia.repositoriesimpl.models.TripReport.class;
        } else if (className.equals("TripMemberStatus")) {
            return com.renbevia.repositoriesimpl.models.TripMemberStatus.class;
        } else if (className.equals("TripMember")) {
            return com.renbevia.repositoriesimpl.models.TripMember.class;
        } else if (className.equals("TripIdeaImage")) {
            return com.renbevia.repositoriesimpl.models.TripIdeaImage.class;
        } else if (className.equals("TripIdea")) {
            return com.renbevia.repositoriesimpl.models.TripIdea.class;
        } else if (className.equals("TripEventTripIdea")) {
            return com.renbevia.repositoriesimpl.models.TripEventTripIdea.class;
        } else if (className.equals("TripEventImage")) {
            return com.renbevia.repositoriesimpl.models.TripEventImage.class;
        } else if (className.equals("TripEvent")) {
            return com.renbevia.repositoriesimpl.models.TripEvent.class;
        } else if (className.equals("TripDay")) {
            return com.renbevia.repositoriesimpl.models.TripDay.class;
        } else if (className.equals("Trip")) {
            // "Trip" is the fifteenth test. The longer names above it, such as "TripWorkspace" and
            // "TripUser", are different strings and never capture this lookup, even though "Trip"
            // is a prefix of each.
            return com.renbevia.repositoriesimpl.models.Trip.class;
        } else if (className.equals("Team")) {
            return com.renbevia.repositoriesimpl.models.Team.class;
        } else if (className.equals("Task")) {
            return com.renbevia.repositoriesimpl.models.Task.class;
        } else if (className.equals("SubscriptionProfile")) {
            return com.renbevia.repositoriesimpl.models.SubscriptionProfile.class;
        } else if (className.equals("RealmStringArray")) {
            return com.renbevia.repositoriesimpl.models.RealmStringArray.class;
        } else if (className.equals("RealmLongArray")) {
            return com.renbevia.repositoriesimpl.models.RealmLongArray.class;
        } else if (className.equals("RealmIntArray")) {
            return com.renbevia.repositoriesimpl.models.RealmIntArray.class;
        } else if (className.equals("PhotoWithAttribution")) {
            return com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class;
        } else if (className.equals("PaymentInstrument")) {
            return com.renbevia.repositoriesimpl.models.PaymentInstrument.class;
        } else if (className.equals("Mention")) {
            return com.renbevia.repositoriesimpl.models.Mention.class;
        } else if (className.equals("IdeaPhotoInfo")) {
            return com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class;
        } else if (className.equals("IdeaDetailReviewCollection")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class;
        } else if (className.equals("IdeaDetailReview")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailReview.class;
        } else if (className.equals("IdeaDetailRating")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailRating.class;
        } else if (className.equals("IdeaDetailPrice")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class;
        } else if (className.equals("IdeaDetailMenu")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class;
        } else if (className.equals("IdeaDetailHours")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailHours.class;
        } else if (className.equals("IdeaDetailBookableInfo")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class;
        } else if (className.equals("IdeaDetailAttribution")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class;
        } else if (className.equals("IdeaDetailAttributeRow")) {
            return com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class;
        } else if (className.equals("IdeaDetail")) {
            // "IdeaDetail" is a prefix of the nine names tested just before it. Exact matching
            // keeps each of those nine resolving to its own class, and leaves only the bare string
            // to reach IdeaDetail.
            return com.renbevia.repositoriesimpl.models.IdeaDetail.class;
        } else if (className.equals("ContactAttribute")) {
            return com.renbevia.repositoriesimpl.models.ContactAttribute.class;
        } else if (className.equals("Contact")) {
            return com.renbevia.repositoriesimpl.models.Contact.class;
        } else if (className.equals("Comment")) {
            return com.renbevia.repositoriesimpl.models.Comment.class;
        } else if (className.equals("CachedImageUrl")) {
            return com.renbevia.repositoriesimpl.models.CachedImageUrl.class;
        } else if (className.equals("Authentication")) {
            return com.renbevia.repositoriesimpl.models.Authentication.class;
        } else if (className.equals("AgentDisplayProfile")) {
            return com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class;
        } else {
            // Here the exception is built from the name string, because no class was found to
            // report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns a map from each of the 41 model classes to the object schema its proxy describes. A
     * new map is built on every call, so a caller may change it without affecting later calls or
     * the shared modelClasses set. Each proxy's getExpectedObjectSchemaInfo is called again every
     * time.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfo() {
        // Capacity 41 has the same effect as in the static block: a 64-slot table with threshold
        // 48 holds all 41 entries without a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(41);
        // The keys put here are the same 41 classes, in the same listing order, as in
        // modelClasses. A model added elsewhere must also be added here, or it will have no
        // expected schema entry.
        infoMap.put(com.renbevia.repositoriesimpl.models.UserPermissions.class, com_renbevia_repositoriesimpl_models_UserPermissionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.User.class, com_renbevia_repositoriesimpl_models_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripWorkspace.class, com_renbevia_repositoriesimpl_models_TripWorkspaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripUser.class, com_renbevia_repositoriesimpl_models_TripUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripReportProStatus.class, com_renbevia_repositoriesimpl_models_TripReportProStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripReport.class, com_renbevia_repositoriesimpl_models_TripReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripMemberStatus.class, com_renbevia_repositoriesimpl_models_TripMemberStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripMember.class, com_renbevia_repositoriesimpl_models_TripMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripIdeaImage.class, com_renbevia_repositoriesimpl_models_TripIdeaImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripIdea.class, com_renbevia_repositoriesimpl_models_TripIdeaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class, com_renbevia_repositoriesimpl_models_TripEventTripIdeaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripEventImage.class, com_renbevia_repositoriesimpl_models_TripEventImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripEvent.class, com_renbevia_repositoriesimpl_models_TripEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.TripDay.class, com_renbevia_repositoriesimpl_models_TripDayRealmProxy.getExpectedObjectSchemaInfo());
        // Each key is the model class, not its proxy class. A lookup in the returned map with a
        // proxy's getClass would therefore miss, and callers need the superclass mapping that
        // copyOrUpdate uses.
        infoMap.put(com.renbevia.repositoriesimpl.models.Trip.class, com_renbevia_repositoriesimpl_models_TripRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.Team.class, com_renbevia_repositoriesimpl_models_TeamRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.Task.class, com_renbevia_repositoriesimpl_models_TaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class, com_renbevia_repositoriesimpl_models_SubscriptionProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.RealmStringArray.class, com_renbevia_repositoriesimpl_models_RealmStringArrayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.RealmLongArray.class, com_renbevia_repositoriesimpl_models_RealmLongArrayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.RealmIntArray.class, com_renbevia_repositoriesimpl_models_RealmIntArrayRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class, com_renbevia_repositoriesimpl_models_PhotoWithAttributionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.PaymentInstrument.class, com_renbevia_repositoriesimpl_models_PaymentInstrumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.Mention.class, com_renbevia_repositoriesimpl_models_MentionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class, com_renbevia_repositoriesimpl_models_IdeaPhotoInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class, com_renbevia_repositoriesimpl_models_IdeaDetailReviewCollectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class, com_renbevia_repositoriesimpl_models_IdeaDetailReviewRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class, com_renbevia_repositoriesimpl_models_IdeaDetailRatingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class, com_renbevia_repositoriesimpl_models_IdeaDetailPriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class, com_renbevia_repositoriesimpl_models_IdeaDetailMenuRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class, com_renbevia_repositoriesimpl_models_IdeaDetailHoursRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class, com_renbevia_repositoriesimpl_models_IdeaDetailBookableInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class, com_renbevia_repositoriesimpl_models_IdeaDetailAttributionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class, com_renbevia_repositoriesimpl_models_IdeaDetailAttributeRowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.IdeaDetail.class, com_renbevia_repositoriesimpl_models_IdeaDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.ContactAttribute.class, com_renbevia_repositoriesimpl_models_ContactAttributeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.Contact.class, com_renbevia_repositoriesimpl_models_ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.Comment.class, com_renbevia_repositoriesimpl_models_CommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.CachedImageUrl.class, com_renbevia_repositoriesimpl_models_CachedImageUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.Authentication.class, com_renbevia_repositoriesimpl_models_AuthenticationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class, com_renbevia_repositoriesimpl_models_AgentDisplayProfileRealmProxy.getExpectedObjectSchemaInfo());
        // HashMap gives no iteration order, so code walking this map must not rely on the listing
        // order above.
        return infoMap;
    }

    /**
     * Returns the shared unmodifiable set rather than a copy. Repeated calls allocate nothing,
     * every caller sees the same 41 classes, and any attempt to change the set throws.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Maps a model class to the table name string used for it, the inverse of getModelClass. For
     * each of the 41 models, getModelClass(getTableName(c)) returns c. Each table name here is the
     * model's simple class name with no package part.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, the check comes before the chain and matching is by exact class,
        // so passing a proxy class does not yield its model's table name.
        checkClass(clazz);

        if (clazz.equals(com.renbevia.repositoriesimpl.models.UserPermissions.class)) {
            // Worked case: getTableName(UserPermissions.class) returns "UserPermissions" after one
            // comparison, and getModelClass("UserPermissions") returns UserPermissions.class, also
            // after one.
            return "UserPermissions";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.User.class)) {
            return "User";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripWorkspace.class)) {
            return "TripWorkspace";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripUser.class)) {
            return "TripUser";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReportProStatus.class)) {
            return "TripReportProStatus";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReport.class)) {
            return "TripReport";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMemberStatus.class)) {
            return "TripMemberStatus";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMember.class)) {
            return "TripMember";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdeaImage.class)) {
            return "TripIdeaImage";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdea.class)) {
            return "TripIdea";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class)) {
            return "TripEventTripIdea";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventImage.class)) {
            return "TripEventImage";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEvent.class)) {
            return "TripEvent";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripDay.class)) {
            return "TripDay";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Trip.class)) {
            // Trip sits fifteenth here as it does in getModelClass, so both directions of the Trip
            // mapping cost fifteen comparisons.
            return "Trip";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Team.class)) {
            return "Team";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Task.class)) {
            return "Task";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class)) {
            return "SubscriptionProfile";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmStringArray.class)) {
            return "RealmStringArray";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmLongArray.class)) {
            return "RealmLongArray";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmIntArray.class)) {
            return "RealmIntArray";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class)) {
            return "PhotoWithAttribution";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PaymentInstrument.class)) {
            return "PaymentInstrument";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Mention.class)) {
            return "Mention";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class)) {
            return "IdeaPhotoInfo";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class)) {
            return "IdeaDetailReviewCollection";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class)) {
            return "IdeaDetailReview";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class)) {
            return "IdeaDetailRating";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class)) {
            return "IdeaDetailPrice";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class)) {
            return "IdeaDetailMenu";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class)) {
            return "IdeaDetailHours";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class)) {
            return "IdeaDetailBookableInfo";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class)) {
            return "IdeaDetailAttribution";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class)) {
            return "IdeaDetailAttributeRow";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetail.class)) {
            return "IdeaDetail";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.ContactAttribute.class)) {
            return "ContactAttribute";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Contact.class)) {
            return "Contact";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Comment.class)) {
            return "Comment";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.CachedImageUrl.class)) {
            return "CachedImageUrl";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Authentication.class)) {
            return "Authentication";
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class)) {
            return "AgentDisplayProfile";
        } else {
            // Unknown classes raise the exception rather than returning null, so a caller never
            // receives a null table name from this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true for 22 of the 41 models and false for the other 19. The false ones include
     * TripIdeaImage, TripEventImage, the three array classes, Mention, CachedImageUrl,
     * Authentication, and every IdeaDetail part class except IdeaDetail itself. Unlike the
     * dispatch methods, there is no checkClass call and no final exception, so a class outside the
     * module simply yields false.
     */
    @Override
    public boolean hasPrimaryKey(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is used rather than equals, so a proxy class, which extends its model,
        // also tests true: passing the Trip proxy class gives true, whereas getTableName given the
        // same argument matches nothing. Evaluation stops at the first true term. That takes one
        // test for UserPermissions and all 22 for AgentDisplayProfile or for any class that is not
        // in the list.
        return com.renbevia.repositoriesimpl.models.UserPermissions.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.User.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripWorkspace.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripUser.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripReportProStatus.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripReport.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripMemberStatus.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripMember.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripIdea.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripEventTripIdea.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripEvent.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.TripDay.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.Trip.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.Team.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.Task.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.SubscriptionProfile.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.PaymentInstrument.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.IdeaDetail.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.ContactAttribute.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.Contact.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.Comment.class.isAssignableFrom(clazz) ||
            com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class.isAssignableFrom(clazz);
    }

    /**
     * Every one of the 41 models returns false, which agrees with updateEmbeddedObject throwing
     * the embedded-not-supported exception for each of them. There is no checkClass call, and
     * matching is by exact class, so a proxy class or any class outside the module reaches the
     * missing-proxy exception rather than false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every branch returns the same value, so the chain serves only to separate known classes,
        // which get false, from unknown ones, which throw.
        if (clazz.equals(com.renbevia.repositoriesimpl.models.UserPermissions.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.User.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripWorkspace.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripUser.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReportProStatus.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReport.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMemberStatus.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMember.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdeaImage.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdea.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventImage.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEvent.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripDay.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Trip.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Team.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Task.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmStringArray.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmLongArray.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmIntArray.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PaymentInstrument.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Mention.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetail.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.ContactAttribute.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Contact.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Comment.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.CachedImageUrl.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Authentication.class)) {
            return false;
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class)) {
            return false;
        } else {
            // This exception is the only thing that tells an unknown class apart from a known
            // non-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for one row of a model class. The realm, row, column info,
     * default-value flag and excluded field list are not passed to the proxy constructor. They are
     * stored in the context object from BaseRealm.objectContext before construction and cleared
     * after, so they are held there only for the duration of this call.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once into a local, so the object set below is the same one
        // cleared in finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens inside the try, so a wrong type throws
            // ClassCastException and the finally block still runs. Setting the context before
            // checkClass also means the clear in finally runs when the class check fails.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike copyOrUpdate, clazz is compared as given, so callers pass the model class
            // itself. Each branch constructs that model's proxy with no arguments, and the cast
            // back to E holds because the proxy extends its model.
            checkClass(clazz);

            if (clazz.equals(com.renbevia.repositoriesimpl.models.UserPermissions.class)) {
                // Worked case: newInstance(UserPermissions.class, realm, row, info, true, an empty
                // list) stores those values in the context and builds the UserPermissions proxy
                // after one comparison. It then clears the context before the proxy reaches the
                // caller.
                return clazz.cast(new com_renbevia_repositoriesimpl_models_UserPermissionsRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.User.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_UserRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripWorkspace.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripWorkspaceRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripUser.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripUserRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReportProStatus.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripReportProStatusRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReport.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripReportRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMemberStatus.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripMemberStatusRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMember.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripMemberRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdeaImage.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripIdeaImageRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdea.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripIdeaRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripEventTripIdeaRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventImage.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripEventImageRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEvent.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripEventRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripDay.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripDayRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Trip.class)) {
                // The Trip proxy is built fifteenth in the chain. Its row and column info come
                // only from the context set above, not from constructor arguments, so constructing
                // it outside this method would leave it without that row.
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TripRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Team.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TeamRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Task.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_TaskRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_SubscriptionProfileRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmStringArray.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_RealmStringArrayRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmLongArray.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_RealmLongArrayRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmIntArray.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_RealmIntArrayRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_PhotoWithAttributionRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PaymentInstrument.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_PaymentInstrumentRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Mention.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_MentionRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaPhotoInfoRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailReviewCollectionRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailReviewRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailRatingRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailPriceRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailMenuRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailHoursRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailBookableInfoRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailAttributionRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailAttributeRowRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetail.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_IdeaDetailRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.ContactAttribute.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_ContactAttributeRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Contact.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_ContactRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Comment.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_CommentRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.CachedImageUrl.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_CachedImageUrlRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Authentication.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_AuthenticationRealmProxy());
            } else if (clazz.equals(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class)) {
                return clazz.cast(new com_renbevia_repositoriesimpl_models_AgentDisplayProfileRealmProxy());
            } else {
                // Even on this path the finally block below still clears the context, so a failed
                // lookup leaves no row or realm behind for the next caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally covers every exit: a normal return, a failed cast, a rejected
            // class and the missing-proxy exception. Stale values from one call therefore cannot
            // be seen by the next; without this step the last row and realm would stay stored in
            // the context.
            objectContext.clear();
        }
    }

    /**
     * Returns the constant true; the value does not depend on which models are registered.
     */
    @Override
    public boolean transformerApplied() {
        // No branch or field feeds this result, so a change to the model list leaves it untouched.
        return true;
    }

    /**
     * Would update a managed embedded object from an unmanaged one, but every one of the 41 models
     * throws the embedded-not-supported exception, matching isEmbedded returning false for all of
     * them, so the method never returns normally. The model class is taken as managedObject's
     * superclass with no proxy check, so managedObject must be a proxy. A plain model instance
     * would yield its parent class instead, match no branch, and reach the missing-proxy
     * exception.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedObject is always
        // generated by RealmProxy, which extends the original model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Each branch hands the helper the fully qualified model name as a string, naming the
        // model rather than its proxy class.
        if (clazz.equals(com.renbevia.repositoriesimpl.models.UserPermissions.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.UserPermissions");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.User.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.User");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripWorkspace.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripWorkspace");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripUser.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripUser");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReportProStatus.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripReportProStatus");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripReport.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripReport");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMemberStatus.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripMemberStatus");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripMember.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripMember");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdeaImage.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripIdeaImage");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripIdea.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripIdea");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventTripIdea.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripEventTripIdea");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEventImage.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripEventImage");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripEvent.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripEvent");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.TripDay.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.TripDay");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Trip.class)) {
            // Trip is rejected here like every other model; reaching this line means a Trip proxy
            // was passed as managedObject.
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Trip");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Team.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Team");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Task.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Task");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.SubscriptionProfile.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.SubscriptionProfile");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmStringArray.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.RealmStringArray");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmLongArray.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.RealmLongArray");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.RealmIntArray.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.RealmIntArray");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PhotoWithAttribution.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.PhotoWithAttribution");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.PaymentInstrument.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.PaymentInstrument");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Mention.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Mention");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaPhotoInfo.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaPhotoInfo");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailReview.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailReview");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailRating.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailRating");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailPrice.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailPrice");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailMenu.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailMenu");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailHours.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailHours");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailBookableInfo");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttribution.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailAttribution");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetailAttributeRow");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.IdeaDetail.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.IdeaDetail");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.ContactAttribute.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.ContactAttribute");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Contact.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Contact");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Comment.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Comment");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.CachedImageUrl.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.CachedImageUrl");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.Authentication.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.Authentication");
        } else if (clazz.equals(com.renbevia.repositoriesimpl.models.AgentDisplayProfile.class)) {
            throw getEmbeddedObjectsNotSupportedException("com.renbevia.repositoriesimpl.models.AgentDisplayProfile");
        } else {
            // A class outside the module gets the missing-proxy exception instead of the
            // embedded-not-supported one. Both paths throw, so callers can tell the cases apart
            // only by which exception arrives.
            throw getMissingProxyClassException(clazz);
        }
    }
}
