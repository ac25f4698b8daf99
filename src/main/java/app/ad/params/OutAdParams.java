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
     * Each argument is stored as given, nulls included, without checks.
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
        // 127 is binary 1111111, so all seven bits are set and every field starts null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public OutAdParams(String id, String eventId, ViewGroup container, AppCompatActivity activity, String placementId, String adkey, String sceneName, int i, DefaultConstructorMarker marker) {
        // Bit n of i (1, 2, 4 … 64) nulls the n-th argument, in parameter order. For example, i =
        // 5 (1 + 4) nulls id and container and passes the rest through. marker is never read.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : eventId, (i & 4) != 0 ? null : container, (i & 8) != 0 ? null : activity, (i & 16) != 0 ? null : placementId, (i & 32) != 0 ? null : adkey, (i & 64) != 0 ? null : sceneName);

    }

    /**
     * componentN returns fields in constructor order, from 1 = id through 7 = sceneName.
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
    public final OutAdParams copy(@Nullable String str, @Nullable String str2, @Nullable ViewGroup viewGroup, @Nullable AppCompatActivity appCompatActivity, @Nullable String str3, @Nullable String str4, @Nullable String str5) {
        return new OutAdParams(str, str2, viewGroup, appCompatActivity, str3, str4, str5);
    }

    public static OutAdParams copy$default(OutAdParams outAdParams, String str, String str2, ViewGroup viewGroup, AppCompatActivity appCompatActivity, String str3, String str4, String str5, int i, Object obj) {
        // Here a set bit keeps this object's current field instead of the argument. For example, i
        // = 126 takes only the new id and copies the other six fields.
        return outAdParams.copy((i & 1) != 0 ? outAdParams.id : str, (i & 2) != 0 ? outAdParams.eventId : str2, (i & 4) != 0 ? outAdParams.container : viewGroup, (i & 8) != 0 ? outAdParams.activity : appCompatActivity, (i & 16) != 0 ? outAdParams.placementId : str3, (i & 32) != 0 ? outAdParams.adKey : str4, (i & 64) != 0 ? outAdParams.sceneName : str5);
    }


    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutAdParams)) {
            return false;
        }
        OutAdParams outAdParams = (OutAdParams) obj;
        // Every field is compared null-aware, and container and activity fall back to their own
        // equals.
        return Intrinsics.areEqual(this.id, outAdParams.id) && Intrinsics.areEqual(this.eventId, outAdParams.eventId) && Intrinsics.areEqual(this.container, outAdParams.container) && Intrinsics.areEqual(this.activity, outAdParams.activity) && Intrinsics.areEqual(this.placementId, outAdParams.placementId) && Intrinsics.areEqual(this.adKey, outAdParams.adKey) && Intrinsics.areEqual(this.sceneName, outAdParams.sceneName);
    }


    public int hashCode() {
        String str = this.id;
        // Folds the seven fields in equals order with multiplier 31, and a null field contributes
        // 0. This stays consistent with equals, which compares the same seven fields.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.eventId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        ViewGroup viewGroup = this.container;
        int hashCode3 = (hashCode2 + (viewGroup == null ? 0 : viewGroup.hashCode())) * 31;
        AppCompatActivity appCompatActivity = this.activity;
        int hashCode4 = (hashCode3 + (appCompatActivity == null ? 0 : appCompatActivity.hashCode())) * 31;
        String str3 = this.placementId;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.adKey;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.sceneName;
        return hashCode6 + (str5 != null ? str5.hashCode() : 0);
    }

    @NotNull

    public String toString() {
        String str = this.id;
        String str2 = this.eventId;
        ViewGroup viewGroup = this.container;
        AppCompatActivity appCompatActivity = this.activity;
        String str3 = this.placementId;
        String str4 = this.adKey;
        String str5 = this.sceneName;
        // The labels follow the constructor parameter names rather than the field names.
        return "OutAdParams(id=" + str + ", eventId=" + str2 + ", continaer=" + viewGroup + ", activity=" + appCompatActivity + ", placementId=" + str3 + ", adkey=" + str4 + ", ext_SceneName=" + str5 + ")";
    }

    public final void clear() {
        // Unlike the no-argument constructor, this leaves the five strings empty rather than null.
        // Only container and activity go back to null, which drops those references.
        this.id = "";
        this.eventId = "";
        this.container = null;
        this.activity = null;
        this.placementId = "";
        this.adKey = "";
        this.sceneName = "";
    }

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
