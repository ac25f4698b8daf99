/*
 * Receives the intercept flow's events: the created ad object, preparation, start, whether a page
 * was launched, and the end of the flow.
 */
package app.ad.handle;

import com.valmelor.android.ad_api.adbase.MAdBase;

public interface AdInterceptListener {

    /**
     * 广告开始时回调
     */
    void onStart();
    /**
     * 准备好广告对象时回调
     */
    void onPrepare();
    /**
     * 拦截流程结束时回调
     */
    void onFinish();

    /**
     * 是否拉起，兼容页面或者场景
     *
     * @param isLaunch
     */
    void onLaunchState(boolean isLaunch);

    void onAdReady(MAdBase mAdBase);
}
