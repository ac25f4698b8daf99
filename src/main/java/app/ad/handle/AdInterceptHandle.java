/*
 * Runs one pass over a placement's ad entries. A handle is built from the placement stored under
 * an ad key and registered with AdHandleManager. handleIntercept then sends each entry down one of
 * three routes by its type: loading through AdLoaderFactory, launching an activity resolved from
 * the entry's scene, or starting a scene from the caller's activity. When a loaded ad finishes,
 * the entry under the handle's cursor picks the next route, or the flow ends. Every outcome
 * reaches the caller through the AdInterceptListener given to setCallback, so the listener must be
 * set before dispatch or no notification arrives.
 */
package app.ad.handle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.init.AppContextHolder;
import app.ad.core.compat.activity.AdActivityResolver;
import app.ad.factory.AdLoaderFactory;
import app.ad.params.OutAdParams;
import ads.placement.AdManager;
import ads.placement.AdViewHelper;
import app.ad.listener.AdListenerBase;
import app.ads.status.AdLoadCallback;
import config.ActivityRegistry;

import com.valmelor.android.ad_api.adbase.MAdBase;
import com.valmelor.android.base_api_bean.AdListBean;
import com.valmelor.android.base_api_bean.PlacementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own ordered copy of a placement's ad entries and a cursor over it. The cursor is -1
 * after clear() or when copy gets an index past the end. Most cursor reads and writes lock on
 * this instance.
 */
public class AdInterceptHandle {
    public static final String TAG = "AdIntercepterHandle";
    /**
     * Intent extra keys for the cursor and the ad key on the intents this class sends.
     */
    public static final String AD_INDEX_EXTRA = "handle:adindex";
    public static final String AD_KEY_EXTRA = "handle:adKey";
    public final List<AdListBean> adList = new ArrayList<>();
    /**
     * Starts at 0, so a freshly built handle points at the first entry.
     */
    public int currentIndex = 0;
    public AdInterceptListener callback;
    /**
     * Only handleMViewIntercept sets this to true, and only when a listener is present; nothing
     * here resets it.
     */
    public boolean compatLaunched;

    /**
     * addAll copies the entry references into this handle's own list, so clearing or reordering it
     * leaves the placement's list alone, but the beans are shared.
     */
    public AdInterceptHandle(List<AdListBean> adList) {
        this.adList.addAll(adList);
    }

    /**
     * Returns null for null params, an empty key, an unknown placement or a null entry list.
     * Otherwise the handle, with its cursor at 0, is registered under the key before it is
     * returned.
     */
    @Nullable
    public static AdInterceptHandle createFromParams(OutAdParams adParams) {
        AdInterceptHandle adIntercepterHandle = null;
        if (adParams == null || TextUtils.isEmpty(adParams.getAdKey())) {
            return null;
        }
        String key = adParams.getAdKey();
        PlacementBean placement = AdManager.getInstance().getPlacement(key);
        if (placement != null) {
            List<AdListBean> adListBeans = placement.adListBeans;
            if (adListBeans != null) {
                adIntercepterHandle = new AdInterceptHandle(adListBeans);
                AdHandleManager.getInstance().addHandle(key, adIntercepterHandle);

            }
        }
        return adIntercepterHandle;

    }

    /**
     * Reads the cursor without locking.
     */
    public static int getCurrentIndex(AdInterceptHandle adInterceptHandle) {
        return adInterceptHandle.currentIndex;
    }

    /**
     * Rebuilds a handle positioned at idx. With 3 entries, idx 2 gives cursor 2, while idx 3 gives
     * -1, so hasCurrent() and isStarted() are false. A negative idx or empty key returns null and
     * registers nothing.
     */
    public static AdInterceptHandle copy(String adKey, int idx) {
        AdInterceptHandle adIntercepterHandle = null;
        if (TextUtils.isEmpty(adKey) || idx < 0) {
            return null;
        }
        PlacementBean placement = AdManager.getInstance().getPlacement(adKey);
        if (placement != null) {
            List<AdListBean> adList = placement.adListBeans;
            if (adList != null) {
                adIntercepterHandle = new AdInterceptHandle(adList);
                if (idx < adList.size()) {
                    adIntercepterHandle.setIndex(idx);
                } else {
                    adIntercepterHandle.setIndex(-1);
                }
                AdHandleManager.getInstance().addHandle(adKey, adIntercepterHandle);
            }
        }
        return adIntercepterHandle;
    }

    /**
     * 设置索引位置
     *
     * @param i
     */
    public void setIndex(int i) {
        synchronized (this) {
            this.currentIndex = i;
        }
    }

    /**
     * 重置index为0
     */
    public void resetIndex() {
        synchronized (this) {
            this.currentIndex = 0;
        }

    }

    /**
     * 移除广告拦截监听器
     *
     * @param listener
     */
    public void clearCallback(AdInterceptListener listener) {
        if (this.callback == listener) {
            this.callback = null;
        }
    }

    /**
     * 清空广告列表，并将索引置为-1
     */
    public void clear() {
        if (this.adList != null) {
            this.adList.clear();
        }
        // Setting -1 makes isStarted() false and every cursor read return null until setIndex or
        // resetIndex.
        synchronized (this) {
            this.currentIndex = -1;
        }

    }

    /**
     * 取出当前currentIndex下的广告
     *
     * @return
     */
    public AdListBean getCurrentAd() {
        synchronized (this) {
            if (this.currentIndex < 0 || this.currentIndex >= this.adList.size()) {
                return null;
            }
            return this.adList.get(this.currentIndex);
        }
    }

    /**
     * 取出当前currentIndex - 1下的广告
     *
     * @return
     */
    public AdListBean getPreviousAd() {
        synchronized (this) {

            // Needs a cursor of at least 1. With 3 entries, cursor 2 gives entry 1, while cursor 3
            // (after nextAd took the last one) gives null even though entry 2 exists.
            if (this.currentIndex <= 0 || this.currentIndex >= this.adList.size()) {
                return null;
            }
            return this.adList.get(this.currentIndex - 1);
        }
    }

    /**
     * 取出当前currentIndex下的广告，并将currentIndex加1
     *
     * @return
     */
    public AdListBean nextAd() {
        // Returns the entry and then advances, so after the last entry the cursor equals the size
        // and later calls return null.
        synchronized (this) {
            if (this.currentIndex < 0 || this.currentIndex >= this.adList.size()) {
                return null;
            }
            AdListBean adListBean = this.adList.get(this.currentIndex);
            this.currentIndex++;
            return adListBean;
        }
    }

    /**
     * 是否有广告列表
     *
     * @return
     */
    public boolean hasAds() {
        return this.adList != null && this.adList.size() > 0;
    }

    public boolean hasCurrent() {
        synchronized (this) {
            return this.currentIndex >= 0 && this.currentIndex < this.adList.size();
        }
    }

    /**
     * currentIndex是否不为-1
     *
     * @return
     */
    public boolean isStarted() {
        // Unlocked read, also true when the cursor has moved past the end.
        return this.currentIndex != -1;
    }

    public boolean isCompatLaunched() {
        return compatLaunched;
    }

    /**
     * 是否是广告列表最后一条广告，列表为null时也返回true
     *
     * @return
     */
    public boolean isLast() {
        // True whenever the cursor sits on the final slot. On an empty list with cursor -1, size -
        // 1 is -1, so this is true too.
        return this.adList == null || this.currentIndex == this.adList.size() - 1;
    }

    /**
     * The handle passed in owns the cursor that is read and reset, while this instance supplies
     * the listener. A null entry ends the flow at once.
     */
    public void handleIntercept(AdInterceptHandle adIntercepterHandle, OutAdParams adParams, AdListBean adBean) {
        if (adBean == null) {
            notifyFinish();
            return;
        }
        // A negative cursor, from clear() or an out-of-range copy, restarts at 0 before the entry
        // is dispatched.
        if (adIntercepterHandle.currentIndex < 0) {
            adIntercepterHandle.resetIndex();
        }
        String adBeanType = adBean.getType();
        // Compared case-sensitively here, while finishAd compares "mview_type" ignoring case.
        if (TextUtils.equals(adBeanType, "mview_type")) {
            handleMViewIntercept(adIntercepterHandle, adParams, adBean);
        } else if ("jump_in".equalsIgnoreCase(adBean.getType())) {
            handleJumpIn(adIntercepterHandle, adParams, adBean);
        } else {
            handleAdIntercept(adIntercepterHandle, adParams, adBean);
        }
    }

    public void handleAdIntercept(AdInterceptHandle adIntercepterHandle, OutAdParams adParams, AdListBean adBean) {
        // The listener is bound to the handle passed in. Cursor reads go through getHandle(),
        // while callbacks go to this instance's listener.
        AdListenerBase baseAdListener = new AdListenerBase(adIntercepterHandle) {

            @Override
            public void onAdReady() {
                super.onAdReady();
                if (getCallback(AdInterceptHandle.this) != null) {
                    getCallback(AdInterceptHandle.this).onPrepare();
                }
                // Once the ad is ready, the entry under the handle's cursor is preloaded.
                AdInterceptHandle.dispatchRequestNext(getHandle(), adParams.getActivity());
            }

            @Override
            public void start() {
                super.start();
                if (getCallback(AdInterceptHandle.this) != null) {
                    getCallback(AdInterceptHandle.this).onStart();
                }
            }

            @Override
            public void finishAd() {
                // With no handle bound there is nothing to advance and nothing is reported.
                if (getHandle() == null) {
                    return;
                }
                // The entry now under the handle's cursor decides the next step. When none is
                // left, the flow ends.
                AdListBean adBean = getHandle().getCurrentAd();
                if (adBean == null) {
                    AdInterceptHandle.dispatchFinish(AdInterceptHandle.this);
                    return;
                }
                if ("mview_type".equalsIgnoreCase(adBean.getType())) {
                    AdInterceptHandle.dispatchMView(AdInterceptHandle.this, getHandle(), adParams, adBean);
                } else if ("jump_in".equalsIgnoreCase(adBean.getType())) {
                    AdInterceptHandle.dispatchJumpIn(AdInterceptHandle.this, getHandle(), adParams, adBean);
                } else {
                    // For other types, the flow is reported as finished and not launched before
                    // the next entry loads. The load result is then handed to startIntentWithContext
                    // under the ad key.
                    if (getCallback(AdInterceptHandle.this) != null) {
                        getCallback(AdInterceptHandle.this).onLaunchState(false);
                    }
                    AdInterceptHandle.dispatchFinish(AdInterceptHandle.this);
                    // The index is read when the load result arrives, not when it is requested, so
                    // it reflects the cursor at that moment. The result message travels under the
                    // ad-key extra.
                    AdViewHelper.initViewByPlacementId(AppContextHolder.getContext(), adBean, adParams.getAdKey(), new AdLoadCallback() {
                        @Override
                        public void onResult(boolean ready, String msg) {
                            Intent intent = new Intent();
                            intent.putExtra(AD_KEY_EXTRA, msg);
                            intent.putExtra(AdInterceptHandle.AD_INDEX_EXTRA, AdInterceptHandle.getCurrentIndex(adIntercepterHandle));
                            ActivityRegistry.getRouter().startIntentWithContext(adParams.getAdKey(), AppContextHolder.getContext(), intent);
                        }
                    });
                }

            }

        };

        MAdBase ad = null;
        String type = adBean.getType();
        // The type must be non-null here, since switching on a null String throws. Types missing
        // from this list leave ad null and end the flow.
        switch (type) {
            case "splash":
                ad = AdLoaderFactory.createAdWithCallbackFlag(adParams, adBean, baseAdListener);
                break;
            case "inter":
            case "full_video":
                ad = AdLoaderFactory.loadAd(adParams, adBean, baseAdListener, baseAdListener);
                break;
            case "reword_video":
                ad = AdLoaderFactory.createAdWithCallback(adParams, adBean, baseAdListener);
                break;
            case "native":
                ad = AdLoaderFactory.createAdWithKeyPrefix(adParams, adBean);
                break;
            case "banner":
                ad = AdLoaderFactory.createSimpleAd(adParams, adBean);
                break;
        }
        if (ad == null) {
            notifyFinish();
            return;
        }
        // Reports the created ad object as soon as the factory returns it. onPrepare is sent
        // separately from the listener's onAdReady.
        if (this.callback != null) {
            this.callback.onAdReady(ad);
        }
    }

    private void handleMViewIntercept(AdInterceptHandle adIntercepterHandle, OutAdParams adParams, AdListBean adBean) {
        // An entry with no scene ends the flow here, before any activity is resolved.
        if (TextUtils.isEmpty(adBean.getView_scene())) {
            if (this.callback != null) {
                this.callback.onFinish();
            }
            return;
        }
        Class<?> compatActivityClass = AdActivityResolver.resolveActivity(adBean.getView_scene());
        // A scene that resolves to no activity ends the flow.
        if (compatActivityClass == null) {
            notifyFinish();
            return;
        }
        // compatLaunched and onLaunchState change only when a listener exists, but the intent is
        // sent either way.
        if (this.callback != null) {
            compatLaunched = true;
            this.callback.onLaunchState(true);
        }
        Intent launchIntent = new Intent(AppContextHolder.getContext(),compatActivityClass);
        launchIntent.putExtra(AD_KEY_EXTRA, adParams.getAdKey());
        launchIntent.putExtra(AD_INDEX_EXTRA, adIntercepterHandle.currentIndex);
        // The router key joins ad key and scene with a colon, e.g. key "home" and scene "s1" give
        // "home:s1".
        ActivityRegistry.getRouter().sendIntent(adParams.getAdKey() + ":" + adBean.getView_scene(), launchIntent);
    }

    private void handleJumpIn(AdInterceptHandle adIntercepterHandle, OutAdParams adParams, AdListBean adBean) {
        if (adParams == null || adBean == null || TextUtils.isEmpty(adBean.getView_scene())) {
            if (this.callback != null) {
                this.callback.onFinish();
            }
            return;
        }
        // On success the listener hears nothing and the cursor does not move.
        ActivityRegistry.getRouter().startFromActivity(adParams.getActivity(), adBean.getView_scene());
    }

    /**
     * 设置广告拦截监听器
     *
     * @param callback
     */
    public void setCallback(AdInterceptListener callback) {
        this.callback = callback;
    }

    private void notifyFinish() {
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    /**
     * Preloads the entry under the cursor unless the entry before it has the same placement id.
     * For entries A, A, B: cursor 0 preloads A (no previous), cursor 1 skips, cursor 2 preloads B.
     */
    private void requestNext(Activity activity) {
        AdListBean adListBean = getCurrentAd();
        AdListBean lastByIndex = getPreviousAd();
        // 预加载当前位置的广告
        if (adListBean != null && (lastByIndex == null || !TextUtils.equals(lastByIndex.getPlacementId(), adListBean.getPlacementId()))) {
            AdViewHelper.initViewByPlacementId(activity, adListBean, "", null);
        }
    }


    /**
     * Static accessors that give the anonymous listener in handleAdIntercept access to this
     * instance's listener and private steps.
     */
    public static AdInterceptListener getCallback(AdInterceptHandle adInterceptHandle) {
        return adInterceptHandle.callback;
    }

    public static void dispatchFinish(AdInterceptHandle adInterceptHandle) {
        adInterceptHandle.notifyFinish();
    }

    public static void dispatchRequestNext(AdInterceptHandle adInterceptHandle, Activity activity) {
        adInterceptHandle.requestNext(activity);
    }

    /**
     * owner supplies the listener and compat state; handle supplies the cursor put into the launch
     * intent.
     */
    public static void dispatchMView(AdInterceptHandle owner, AdInterceptHandle handle, OutAdParams outAdParams, AdListBean adGroupBean) {
        owner.handleMViewIntercept(handle, outAdParams, adGroupBean);
    }

    public static void dispatchJumpIn(AdInterceptHandle owner, AdInterceptHandle handle, OutAdParams outAdParams, AdListBean adGroupBean) {
        owner.handleJumpIn(handle, outAdParams, adGroupBean);

    }
}
