/*
 * Loads Baidu content pages for the fixed channel 1022 and posts each batch to itemsLiveData.
 * initAdManager creates the manager with the application context and this object as listener, and
 * must come before loadNextPage. loadNextPage raises the page number and requests that page with a
 * stored user id. Errors and the other callbacks are ignored, so a failed load posts nothing.
 */
package app.news.viewmodel;

import ads.AdKeys;
import app.init.AppContextHolder;
import app.main.module.common.CacheStore;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 信息流 ViewModel
 */
public class NewsViewModel extends ViewModel implements NativeCPUManager.CPUAdListener {

    public static final String TAG = "NewsViewModel";
    public NativeCPUManager cpuManager;
    /**
     * Nothing here fills it; onAdLoaded posts batches without adding them to this list.
     */
    public List<IBasicCPUData> items = new ArrayList<>();
    public MutableLiveData<List<IBasicCPUData>> itemsLiveData = new MutableLiveData<>();
    /**
     * The page is incremented before each request, so the first load asks for page 1.
     */
    public int page=0;

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {

    }

    public List<IBasicCPUData> getItems() {
        return items;
    }

    public MutableLiveData<List<IBasicCPUData>> getItemsLiveData() {
        return itemsLiveData;
    }

    public void setPage(int page){
        this.page=page;
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        itemsLiveData.postValue(list);
    }

    @Override
    public void onAdError(String message, int code) {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onExitLp() {
        //落地页退出。
    }

    @Override
    public void onDisLikeAdClick(int reason, String selected) {
    }

    public void initAdManager(){
        // Always uses the application context, never an activity.
        cpuManager = new NativeCPUManager(AppContextHolder.getContext(), AdKeys.appKey, this);
    }

    public void loadNextPage(){
        page++;
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        CacheStore cacheStore=CacheStore.getInstance();
        // Uses the same outerId key as NewsSubViewModel, so both send the same user id.
        String uuid=cacheStore.get("outerId");
        if(TextUtils.isEmpty(uuid)){
            uuid=UUID.randomUUID().toString().replace("-", "").substring(0,16);
            cacheStore.put("outerId",uuid);
        }
        builder.setCustomUserId(uuid);

        cpuManager.setRequestParameter(builder.build());

        // 设置请求超时时间
        cpuManager.setRequestTimeoutMillis(5000);
        // Only the device id flag is set, and at load time, unlike NewsSubViewModel, which sets it
        // with the app list flag when creating the manager.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        cpuManager.loadAd(page, 1022, true);
    }
}
