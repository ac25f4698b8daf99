/*
 * Builds, once per ViewModel, a fixed list of five news channels and one NewsListFragment per
 * channel. getTabs must be called before getFragments, which reads tabs directly. getFragments
 * gives each fragment its channel id and an is_tab flag as arguments.
 */
package app.news.viewmodel;

import app.news.fragment.NewsListFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.valmelor.android.wifimaster.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道集合ViewModel
 */
public class NewsTabViewModel extends ViewModel {

    public List<NewsTab> tabs = null;

    public List<NewsTab> getTabs() {
        // An empty list is rebuilt as well, so every call returns the same five tabs.
        if (tabs != null && tabs.size() > 0) {
            return tabs;
        }
        tabs = new ArrayList<>();
        tabs.add(new NewsTab("推荐", 1022));
        tabs.add(new NewsTab("娱乐", 1001));
        tabs.add(new NewsTab("体育", 1002));
        tabs.add(new NewsTab("汽车", 1007));
        tabs.add(new NewsTab("时尚", 1009));
        return tabs;
    }

    public List<Fragment> fragments = null;

    public List<Fragment> getFragments(){
        if (fragments != null && fragments.size() > 0) {
            return fragments;
        }
        fragments = new ArrayList<>();
        // Throws if getTabs has not yet been called, since tabs is still null.
        for (int i = 0;i<this.tabs.size();i++){
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id",this.tabs.get(i).getTabChannelId());
            bundle.putBoolean("is_tab",true);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        return fragments;
    }
}
