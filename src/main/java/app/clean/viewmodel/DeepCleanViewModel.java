/*
 * Supplies storage and cache sizes from StorageUtils as formatted text for a deep-clean screen. It
 * spaces actions apart per key by using timestamps stored through MmkvStore, and it opens the
 * detail screen for a clicked type. After each click it posts to refreshBtn so observers can
 * redraw. loadItems runs a CacheScanner scan and forwards the result.
 */
package app.clean.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.cache.util.CacheScanner;
import app.cache.util.MmkvStore;
import app.cache.util.StorageUtils;
import app.clean.model.FileItem;

import com.dorvilio.android.clear_ui_module.views.DeepCleanDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DeepCleanViewModel extends ViewModel {  // 深度清理ViewModel


    public MutableLiveData<Object> refreshBtn = new MutableLiveData<>();
    /**
     * 加载项目列表
     */
    public void loadItems(Context context, final CacheCleanViewModel.CleanResultCallback callback) {  // 加载项目
        // The local list is filled but never read. The callback receives the scanner's own list.
        final List items = new ArrayList();  // 创建列表
        CacheScanner.scanItems(context, new CacheScanner.ScanCallback() {

            @Override
            public void onScanned(List<FileItem> list, long totalSize) {
                if (items != null) {
                    items.clear();
                    items.addAll(list);
                    if (callback != null) {
                        callback.onLoaded(list, totalSize);
                    }
                }
            }

        });
    }

    public String getStorageSizeText() {
        return StorageUtils.formatSize(StorageUtils.getStorageSize(), true);
    }

    public String getCacheSizeText() {
        return StorageUtils.formatSize(StorageUtils.getCacheSize(), true);
    }

    public double getUsedSpaceGb() {
        return StorageUtils.getUsedSpaceGb();
    }

    /**
     * 1000 * 60 * 60 * 3 = 10,800,000 ms. This fits in int arithmetic before widening to long.
     */
    private static long lockDuration = 1000 * 60 * 60 * 3;  // 锁定持续时间（3小时）

    public long getLockTime(String key) {  // 获取锁定时间
        // Returns 0 when the key was never stored.
        return MmkvStore.getLong(key, 0L);
    }

    public void putLockTime(String key, long value) { MmkvStore.putLong(key, value);}  // 存储锁定时间

    /**
     * Returns true once the wait has elapsed. With no stored time the gap is the whole epoch time,
     * so the result is true. A time stored one hour ago gives 3,600,000 < 10,800,000, so the
     * result is false.
     */
    public boolean hasLock(String key) {  // 检查是否有锁
        long lastLock = getLockTime(key);
        long gap = System.currentTimeMillis() - lastLock;
        return gap >= lockDuration;  // 如果间隔大于等于锁定时间，返回true，否则返回false
    }

    /**
     * 项目点击事件
     */
    public void onBtnClick(Context context, int type) {
        DeepCleanDetailActivity.start(context, type);
        // LiveData.setValue must run on the main thread. The value 1 only signals that a change
        // happened.
        refreshBtn.setValue(1);
    }

    public MutableLiveData<Object> getRefreshBtn() {
        return refreshBtn;
    }
}
