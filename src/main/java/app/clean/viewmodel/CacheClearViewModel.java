/*
 * Clears the app cache on request and publishes the new cache size through LiveData.
 */
package app.clean.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cache.util.CacheCleaner;

public class CacheClearViewModel extends AndroidViewModel {

    public MutableLiveData<Boolean> cleared = new MutableLiveData<>();
    public MutableLiveData<String> cacheSize;

    public CacheClearViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clears all cache, then reads the size again and stores it with setValue, which must run on
     * the main thread; a toast confirms the action.
     */
    public void clearCache(View view){
        CacheCleaner.clearAllCache(getApplication());
        getCacheSize().setValue(CacheCleaner.getCacheSize(getApplication()));
        Toast.makeText(getApplication(), "清除缓存了",
                Toast.LENGTH_SHORT).show();
    }

    public MutableLiveData<Boolean> getCleared() {
        return cleared;
    }

    public MutableLiveData<String> getCacheSize() {
        // Created on first access, so clearCache and its observers share one instance.
        if (cacheSize == null){
            cacheSize = new MutableLiveData<String>();
        }
        return cacheSize;
    }
}
