/*
 * Holds the inputs for one ad request: string identifiers, the host activity and the view
 * container. All are nullable and can be changed through the public fields or through setters. Two
 * instances are equal when all seven fields are equal, and the componentN methods return the
 * fields in declaration order. The bit-mask constructor and copy$default choose, field by field,
 * between a default and a passed value. clear resets an instance for reuse.
 */
package app.ad.params;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OutAdParams {

    @Nullable
    public String
            id,

    eventId,

    placementId,

    adKey,

    sceneName;
    @Nullable
    public AppCompatActivity activity;
    @Nullable
    public ViewGroup container;

    /**
     * The argument order is id, eventId, container, activity, placementId, adKey, sceneName. It
     * differs from the field declaration order, so callers must pass container and activity before
     * placementId.
     */
    public OutAdParams(String id, String eventId, ViewGroup continaer, AppCompatActivity activity, String placementId, String adkey, String ext_SceneName) {
        this.id = id;
        this.eventId = eventId;
        this.container = continaer;
        this.activity = activity;
        this.placementId = placementId;
        this.adKey = adkey;
        this.sceneName = ext_SceneName;
    }


    public OutAdParams() {
        // 127 is binary 1111111, which sets all seven mask bits, so every field starts as null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Each set bit of i (1, 2, 4 and so on up to 64) replaces the matching argument with null. For
     * example, i = 5 (bits 1 and 4) nulls id and container and keeps the other five arguments.
     */
    public OutAdParams(String id, String eventId, ViewGroup container, AppCompatActivity activity, String placementId, String adkey, String sceneName, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : eventId, (i & 4) != 0 ? null : container, (i & 8) != 0 ? null : activity, (i & 16) != 0 ? null : placementId, (i & 32) != 0 ? null : adkey, (i & 64) != 0 ? null : sceneName);

    }

    /**
     * component1 through component7 follow the constructor's argument order: id, eventId,
     * container, activity, placementId, adKey, sceneName.
     */
    @Nullable
    public final String component1() {
        return this.id;
    }

    @Nullable
    public final String component2() {
        return this.eventId;
    }

    @Nullable
    public final ViewGroup component3() {
        return this.container;
    }

    @Nullable
    public final AppCompatActivity component4() {
        return this.activity;
    }

    @Nullable
    public final String component5() {
        return this.placementId;
    }

    @Nullable
    public final String component6() {
        return this.adKey;
    }

    @Nullable
    public final String component7() {
        return this.sceneName;
    }

    @NotNull
    public final OutAdParams copy(@Nullable String id, @Nullable String eventId, @Nullable ViewGroup container, @Nullable AppCompatActivity activity, @Nullable String placementId, @Nullable String adKey, @Nullable String sceneName) {
        return new OutAdParams(id, eventId, container, activity, placementId, adKey, sceneName);
    }

    /**
     * Here a set bit keeps the current value from outAdParams instead of the argument. With i = 0
     * every passed argument is used, and with i = 127 the result equals outAdParams.
     */
    public static OutAdParams copy$default(OutAdParams outAdParams, String id, String eventId, ViewGroup container, AppCompatActivity activity, String placementId, String adKey, String sceneName, int i, Object obj) {
        return outAdParams.copy((i & 1) != 0 ? outAdParams.id : id, (i & 2) != 0 ? outAdParams.eventId : eventId, (i & 4) != 0 ? outAdParams.container : container, (i & 8) != 0 ? outAdParams.activity : activity, (i & 16) != 0 ? outAdParams.placementId : placementId, (i & 32) != 0 ? outAdParams.adKey : adKey, (i & 64) != 0 ? outAdParams.sceneName : sceneName);
    }


    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutAdParams)) {
            return false;
        }
        OutAdParams outAdParams = (OutAdParams) obj;
        // Intrinsics.areEqual counts two nulls as equal. Container and activity are compared with
        // their own equals methods.
        return Intrinsics.areEqual(this.id, outAdParams.id) && Intrinsics.areEqual(this.eventId, outAdParams.eventId) && Intrinsics.areEqual(this.container, outAdParams.container) && Intrinsics.areEqual(this.activity, outAdParams.activity) && Intrinsics.areEqual(this.placementId, outAdParams.placementId) && Intrinsics.areEqual(this.adKey, outAdParams.adKey) && Intrinsics.areEqual(this.sceneName, outAdParams.sceneName);
    }


    /**
     * Uses the multiply-by-31 scheme over the fields in declaration order, with null counting as
     * 0, so equal objects give equal hashes. Changing a field after the object is put in a
     * hash-based collection changes its hash.
     */
    public int hashCode() {
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.eventId == null ? 0 : this.eventId.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.container == null ? 0 : this.container.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.activity == null ? 0 : this.activity.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.placementId == null ? 0 : this.placementId.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (this.adKey == null ? 0 : this.adKey.hashCode())) * 31;
        return hashCode6 + (this.sceneName != null ? this.sceneName.hashCode() : 0);
    }

    @NotNull

    public String toString() {
        // The labels continaer, adkey and ext_SceneName differ from the field names. Anything that
        // parses this text must expect these labels.
        return "OutAdParams(id=" + this.id + ", eventId=" + this.eventId + ", continaer=" + this.container + ", activity=" + this.activity + ", placementId=" + this.placementId + ", adkey=" + this.adKey + ", ext_SceneName=" + this.sceneName + ")";
    }

    /**
     * Strings become empty rather than null, so a cleared object does not equal one from the
     * no-argument constructor. The view and activity references are dropped.
     */
    public final void clear() {
        this.id = "";
        this.eventId = "";
        this.container = null;
        this.activity = null;
        this.placementId = "";
        this.adKey = "";
        this.sceneName = "";
    }

    /**
     * These accessors read and write the public fields directly and accept null or empty values
     * without checking.
     */
    public final String getId() {
        return this.id;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final void setEventId(String str) {
        this.eventId = str;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    public final void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setPlacementId(String str) {
        this.placementId = str;
    }

    public final String getAdKey() {
        return this.adKey;
    }

    public final void setAdKey(String str) {
        this.adKey = str;
    }

    public final String getSceneName() {
        return this.sceneName;
    }

    public final void setSceneName(String str) {
        this.sceneName = str;
    }
}
