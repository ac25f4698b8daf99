package com.valmelor.android.wifimaster.bean;

/**
 * One news channel tab: its title and Baidu channel id.
 */
public class NewsTab {
    public String tabTitle;
    public int tabChannelId;

    /**
     * Values are kept as given; neither the title nor the id is checked.
     */
    public NewsTab(String tabTitle, int tabChannelId) {
        this.tabTitle = tabTitle;
        this.tabChannelId = tabChannelId;
    }

    public int getTabChannelId() {
        return tabChannelId;
    }
}
