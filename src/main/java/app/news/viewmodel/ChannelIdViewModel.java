/*
 * Holds a channel id string in a ViewModel, so it outlives configuration changes of its owner.
 */
package app.news.viewmodel;

import androidx.lifecycle.ViewModel;

public class ChannelIdViewModel extends ViewModel {
    public String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
