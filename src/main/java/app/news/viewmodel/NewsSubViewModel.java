/*
 * Loads pages of Baidu content for one channel and publishes each result through LiveData.
 * initAdManager must run first to create the NativeCPUManager with this object as listener. Each
 * loadNextPage call then requests the next page number for channelId, tagged with a user id kept
 * in CacheStore. Results come back through onAdLoaded, which posts the batch and a status of 1,
 * while onAdError posts -1; the other callbacks do nothing.
 */
package app.news.viewmodel;

import config.AdConfig;
import app.init.AppContextHolder;
import app.main.module.common.CacheStore;

import android.app.Activity;
import android.content.ContextWrapper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 信息流子频道 ViewModel
 */
public class NewsSubViewModel extends ViewModel implements NativeCPUManager.CPUAdListener {

    public static final String TAG = "NewsSubViewModel";
    /**
     * Null until initAdManager runs, and loadNextPage uses it without a check.
     */
    public NativeCPUManager cpuManager;
    /**
     * Holds only the latest batch, not an accumulated list.
     */
    public MutableLiveData<List<IBasicCPUData>> itemsLiveData = new MutableLiveData<>();
    /**
     * 1 after a successful load, -1 after an error. postValue lets the listener callbacks update
     * it from any thread.
     */
    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    /**
     * loadNextPage increments before requesting, so the first request asks for page 1.
     */
    public int page=0;
    /**
     * Default is the id of the first tab that NewsTabViewModel builds; setChannelId replaces it.
     */
    public int channelId = 1022;

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {

    }

    public MutableLiveData<List<IBasicCPUData>> getItemsLiveData() {
        return itemsLiveData;
    }

    public void setPage(int page){
        this.page=page;
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> items) {
        itemsLiveData.postValue(items);
        statusLiveData.postValue(1);
    }

    @Override
    public void onAdError(String message, int code) {
        statusLiveData.postValue(-1);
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

    public void initAdManager(Activity activity){
        ContextWrapper context;
        // A null or finishing activity falls back to the application context.
        if(activity!=null&&!activity.isFinishing()){
            context=activity;
        }else {
            context=AppContextHolder.getApplication();
        }
        // Both SDK permission flags are switched on before the manager is built.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        cpuManager = new NativeCPUManager(context, AdConfig.appKey, this);
    }

    public MutableLiveData<Integer> getStatusLiveData() {
        return statusLiveData;
    }

    public void loadNextPage(){
        page++;
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        CacheStore cacheStore=CacheStore.getInstance();
        // The id is made once and reused on later calls: 32 hex digits from a random UUID without
        // hyphens, cut to the first 16.
        String uuid=cacheStore.get("outerId");
        if(TextUtils.isEmpty(uuid)){
            uuid=UUID.randomUUID().toString().replace("-", "").substring(0,16);
            cacheStore.put("outerId",uuid);
        }
        builder.setCustomUserId(uuid);

        // Request parameters and the timeout are set again on every call, before the page is
        // loaded.
        cpuManager.setRequestParameter(builder.build());

        // 设置请求超时时间
        cpuManager.setRequestTimeoutMillis(5000);

        cpuManager.loadAd(page,channelId,true);
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
