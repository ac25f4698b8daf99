/*
 * Holds the pager's page list and fills it on demand with the feed page followed by the news tabs
 * page.
 */
package app.wallpaper.ui.lock.feed;

import app.news.fragment.NewsTabsFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class LockPagesViewModel extends ViewModel {

    public List<Fragment> pages;

    public List<Fragment> getPages() {
        if(pages == null) {
                pages = new ArrayList<>();
        }
        // A null or empty list ends up with exactly two pages, the feed at index 0 and the news
        // tabs at index 1; a list that already holds two or more is returned unchanged.
        if(pages.size() < 2) {

            LockFeedFragment lockFeedFragment = LockFeedFragment.newInstance();
            pages.add(lockFeedFragment);

            NewsTabsFragment newsTabsFragment = NewsTabsFragment.newInstance();
            pages.add(newsTabsFragment);
        }
        return pages;
    }

}
