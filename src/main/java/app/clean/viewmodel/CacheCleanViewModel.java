/*
 * Keeps one shared list of FileItem for a cleaning screen and works on it in place. Each of the
 * five load methods asks CacheScanner for one category, clears the list, refills it with the scan
 * result and passes the same list to the caller's callback. selectAll and deselectAll flip each
 * item's selection flag, and getSelectedBytes sums the sizes of the selected items. removeSelected
 * deletes each selected item's file through CacheScanner and drops the item. cacheBytes is only
 * written by setCacheBytes and only read by getCacheMb.
 */
package app.clean.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.cache.util.CacheScanner;
import app.clean.model.FileItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CacheCleanViewModel extends ViewModel {  // 类声明

    /**
     * Raw byte count, which getCacheMb turns into whole megabytes.
     */
    private long cacheBytes;  // 缓存字节数

    /**
     * The loaders clear and refill this list rather than replacing it. So a reference returned
     * earlier by getItems or selectAll shows the newest scan.
     */
    private List<FileItem> items = new ArrayList<>();  // 文件项列表

    /**
     * The load methods use their own callback parameter, not this field, which is reached only
     * through getCallback and setCallback.
     */
    private CleanResultCallback callback;  // 清理结果回调

    /**
     * 选择所有文件项
     */
    public List<FileItem> selectAll() {  // 选择所有
        // A null list, which only setItems can cause, is returned as null and nothing is changed.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                FileItem item = items.get(i);
                if (item != null) item.setSelected(true);
            }
        }
        return items;
    }

    /**
     * 取消选择所有文件项
     */
    public void deselectAll() {  // 取消全选
        if (items == null) return;  // 如果为空，返回
        for (int i = 0; i < items.size(); i++) {
            FileItem item = items.get(i);
            if (item != null) item.setSelected(false);
        }
    }

    /**
     * 移除所有选中的文件项
     */
    public List<FileItem> removeSelected() {  // 移除选中项
        // A null list is replaced by an empty one, so callers always get a non-null list back.
        if (items == null) items = new ArrayList<>();
        // The explicit iterator lets it.remove() drop entries during the loop without a
        // ConcurrentModificationException. Null entries stay in the list.
        Iterator<FileItem> it = items.iterator();
        while (it.hasNext()) {
            FileItem item = it.next();
            if (item != null && item.isSelected()) {
                // The file is deleted before its entry is removed. The entry goes even if the
                // deletion does not take effect.
                CacheScanner.deleteFile(item.getPath());
                it.remove();
            }
        }
        return items;
    }

    /**
     * 获取选中文件的总大小
     */
    public long getSelectedBytes() {  // 获取选中大小
        // With a null list there is nothing selected, so the result is 0.
        if (items == null) return 0;
        long sum = 0;
        for (int i = 0; i < items.size(); i++) {
            FileItem item = items.get(i);
            if (item != null && item.isSelected()) {
                // For example, selected items of 1,000 and 2,048 bytes with one unselected item
                // give 3,048.
                sum += item.getSize();
            }
        }
        return sum;
    }

    /**
     * 获取缓存的MB大小
     */
    public long getCacheMb() { return cacheBytes / 1024 / 1024; }  // 获取缓存MB大小

    /**
     * 获取文件项列表
     */
    public List<FileItem> getItems() { return items; }  // 获取文件项列表

    public void loadAppCache(Context context, final CleanResultCallback callback) {
        CacheScanner.scanAppCache(context, new CacheScanner.ScanCallback() {
            @Override
            public void onScanned(List<FileItem> list, long totalSize) {
                // If setItems(null) was called, the scan result is dropped and the callback is
                // never invoked.
                if (items != null) {
                    items.clear();
                    items.addAll(list);
                    if (callback != null) {
                        // The callback gets the view model's own list, not the scanner's, so later
                        // selection changes are visible through it.
                        callback.onLoaded(items, totalSize);
                    }
                }
            }
        });
    }

    public void loadTrash(Context context, final CleanResultCallback callback) {
        CacheScanner.scanTrash(context, new CacheScanner.ScanCallback() {
            @Override
            public void onScanned(List<FileItem> list, long totalSize) {
                if (items != null) {
                    items.clear();
                    items.addAll(list);
                    if (callback != null) {
                        callback.onLoaded(items, totalSize);
                    }
                }
            }
        });
    }

    public void loadApkFiles(Context context, final CleanResultCallback callback) {
        CacheScanner.scanApkFiles(context, new CacheScanner.ScanCallback() {
            @Override
            public void onScanned(List<FileItem> list, long totalSize) {
                if (items != null) {
                    items.clear();
                    items.addAll(list);
                    if (callback != null) {
                        callback.onLoaded(items, totalSize);
                    }
                }
            }
        });
    }

    public void loadMediaFiles(Context context, final CleanResultCallback callback) {
        CacheScanner.scanMediaFiles(context, new CacheScanner.ScanCallback() {
            @Override
            public void onScanned(List<FileItem> list, long totalSize) {
                if (items != null) {
                    items.clear();
                    items.addAll(list);
                    if (callback != null) {
                        callback.onLoaded(items, totalSize);
                    }
                }
            }
        });
    }

    public void loadLargeFiles(Context context, final CleanResultCallback callback) {
        CacheScanner.scanLargeFiles(context, new CacheScanner.ScanCallback() {
            @Override
            public void onScanned(List<FileItem> list, long totalSize) {
                if (items != null) {
                    items.clear();
                    items.addAll(list);
                    if (callback != null) {
                        callback.onLoaded(items, totalSize);
                    }
                }
            }
        });
    }

    public interface CleanResultCallback {  // 清理结果回调接口
        void onLoaded(List<FileItem> items, long totalSize);
    }

    public CleanResultCallback getCallback() {
        return this.callback;
    }

    public void setCallback(CleanResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores the caller's list itself. Later loads and removeSelected will clear and change that
     * caller's list.
     */
    public void setItems(List<FileItem> items) {
        this.items = items;
    }

    public void setCacheBytes(long cacheBytes) {
        this.cacheBytes = cacheBytes;
    }
}  // 类结束
