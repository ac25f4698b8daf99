/*
 * Holds a channel id and three LiveData strings for title, subtitle and status. Nothing here sets
 * or posts them, so observers see only what callers put in.
 */
package app.news.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 频道ViewModel
 */
public class TabStateViewModel extends ViewModel {
    public MutableLiveData<String> titleData = new MutableLiveData<>();
    public MutableLiveData<String> subtitleData = new MutableLiveData<>();
    public MutableLiveData<String> statusData = new MutableLiveData<>();
    /**
     * A plain field, not LiveData, so changes to it are not observed.
     */
    public String channelId;

    public MutableLiveData<String> getStatusData() {
        return statusData;
    }

    public MutableLiveData<String> getTitleData() {
        return titleData;
    }

    public MutableLiveData<String> getSubtitleData() {
        return subtitleData;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
