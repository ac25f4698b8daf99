/*
 * Tells whether the view supplied by a registered ScrollableContainer is scrolled to its top, and
 * passes fling gestures on to that view. setCurrentScrollable must run before isAtTop, or isAtTop
 * throws. Both isAtTop and fling fetch the view from the container again on every call, then
 * branch on its runtime type to a per-widget check or scroll call. isAtTop throws for a type it
 * does not handle, while fling ignores such a view.
 */
package feed.cpu.holder;

import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableHelper {
    public int sdkVersion;
    /**
     * Shared by isAtTop and fling. Since the view is read through it on each call, the container
     * may hand back a different view over time.
     */
    public ScrollableContainer currentScrollable;

    public ScrollableHelper() {
        // Read once at construction. fling branches on it.
        sdkVersion = Build.VERSION.SDK_INT;
    }

    /**
     * Returns null both when no container is set and when the container itself returns null.
     */
    private View getCurrentScrollView() {
        if (currentScrollable == null) {
            return null;
        }
        return currentScrollable.getScrollableView();
    }

    /**
     * A null WebView counts as not at top, so a top check never passes by accident.
     */
    private boolean isWebViewAtTop(WebView webView) {
        if (webView != null) {
            return webView.getScrollY() <= 0;
        }
        return false;
    }

    /**
     * An AdapterView with no child at index 0 (for example, an empty list) counts as at top.
     * Otherwise item 0 must be the first visible item and its top edge must be exactly 0. If that
     * item is scrolled up so getTop() is -12, or pushed down by padding so it is 8, the result is
     * false.
     */
    private boolean isAdapterViewAtTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisibleItemPosition = adapterView.getFirstVisiblePosition();
            View firstVisibleItemView = adapterView.getChildAt(0);
            if (firstVisibleItemView == null) {
                return true;
            }
            if (firstVisibleItemPosition == 0) {
                if (firstVisibleItemView.getTop() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only LinearLayoutManager and its subclasses are measured. Any other layout manager, or none,
     * gives false even when the list is empty. The rule for an empty list and for item 0 is the
     * same as for AdapterView.
     */
    private boolean isRecyclerViewAtTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstVisibleItemView = recyclerView.getChildAt(0);
                if (firstVisibleItemView == null) {
                    return true;
                }
                if (firstVisibleItemPosition == 0) {
                    if (firstVisibleItemView.getTop() == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isScrollViewAtTop(ScrollView scrollView) {
        if (scrollView != null) {
            return scrollView.getScrollY() <= 0;
        }
        return false;
    }

    /**
     * Throws NullPointerException when there is no container or it has no view. Throws
     * IllegalStateException for any type outside the branches below.
     */
    public boolean isAtTop() {
        View scrollableView = getCurrentScrollView();
        if (scrollableView == null) {
            throw new NullPointerException("You should call ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
        }
        if (scrollableView instanceof AdapterView) {//include ListView and GridView
            AdapterView adapterView = (AdapterView) scrollableView;
            return isAdapterViewAtTop(adapterView);
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            return isScrollViewAtTop(scrollView);
        }else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            return isRecyclerViewAtTop(recyclerView);
        }else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            return isWebViewAtTop(webView);
        }else if (scrollableView instanceof ListView) {
            ListView listView = (ListView) scrollableView;
            return isListViewAtTop(listView);
        } else {
            throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
    }

    /**
     * Unlike the AdapterView check, an empty ListView gives false here, and the first visible
     * position is not checked, only that the first child's top is 0.
     */
    public boolean isListViewAtTop(ListView listView) {
        if (listView != null) {
            View firstVisibleItemView = listView.getChildAt(0);
            if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passing null clears the container, after which isAtTop throws and fling does nothing.
     */
    public void setCurrentScrollable(ScrollableContainer currentScrollableContainer) {
        currentScrollable = currentScrollableContainer;
    }

    /**
     * velocityY drives every branch except AbsListView below Lollipop, which uses distance and
     * duration instead. A null view or an unhandled type makes this a no-op.
     */
    public void fling(int velocityY, int distance, int duration){
        View scrollableView = getCurrentScrollView();
        if(scrollableView instanceof AbsListView){
            AbsListView absListView = (AbsListView) scrollableView;
            // AbsListView.fling exists only from API 21, so older devices fall back to a smooth
            // scroll over the given distance and duration.
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(distance, duration);
            }
        }else if(scrollableView instanceof ScrollView){
            ((ScrollView) scrollableView).fling(velocityY);
        }else if(scrollableView instanceof RecyclerView){
            ((RecyclerView) scrollableView).fling(0, velocityY);
        }else if(scrollableView instanceof WebView){
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }


    /**
     * Supplies the view that isAtTop and fling act on, queried anew on every call.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
