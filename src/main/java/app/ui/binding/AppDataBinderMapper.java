/*
 * Turns layout resource ids into binding objects for the app's five data-bound layouts.
 * LAYOUT_CODES maps a layout id to a small local code. getDataBinder switches on that code, checks
 * that the root view's tag matches the layout, and builds the matching Impl class. Layouts it does
 * not know make it return null. The inner tables serve the reverse lookups from tag to layout id
 * and from binding id to name. collectDependencies adds the base adapters mapper as a further
 * mapper.
 */
package app.ui.binding;

import app.news.binding.LockFeedAdFragmentBindingImpl;
import app.news.binding.FragmentNewsBindingImpl;
import app.news.binding.LockViewPagerFragmentBindingImpl;
import app.news.binding.FragmentNewsTabBindingImpl;
import app.news.binding.FragmentMnewsBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.valmelor.newsbd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  public static final int LAYOUT_LOCK_VIEW_PAGER = 1;

  public static final int LAYOUT_NEWS = 3;

  public static final int LAYOUT_MNEWS = 2;

  public static final int LAYOUT_NEWSTAB = 4;

  public static final int LAYOUT_LOCK_FEED_AD = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and 0 means the layout
   * is not one of these five.
   */
  public static final SparseIntArray LAYOUT_CODES = new SparseIntArray(5);

  static {
    LAYOUT_CODES.put(R.layout.fragment_lock_view_pager, LAYOUT_LOCK_VIEW_PAGER);
    LAYOUT_CODES.put(R.layout.fragment_news, LAYOUT_NEWS);
    LAYOUT_CODES.put(R.layout.fragment_mnews, LAYOUT_MNEWS);
    LAYOUT_CODES.put(R.layout.fragment_newstab, LAYOUT_NEWSTAB);
    LAYOUT_CODES.put(R.layout.lock_feed_ad_fragment, LAYOUT_LOCK_FEED_AD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters library's mapper as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names exist only for ids 0 to 4, so BrIds values 5 to 10 come back as null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // For example, a layout id missing from LAYOUT_CODES gives 0, skips the switch and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to its layout, so it throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOCK_VIEW_PAGER: {
          // The tag must equal this string exactly; any other tag throws IllegalArgumentException
          // that quotes the tag received.
          if ("layout/fragment_lock_view_pager_0".equals(tag)) {
            return new LockViewPagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_MNEWS: {
          if ("layout/fragment_mnews_0".equals(tag)) {
            return new FragmentMnewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mnews is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSTAB: {
          if ("layout/fragment_newstab_0".equals(tag)) {
            return new FragmentNewsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newstab is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCK_FEED_AD: {
          if ("layout/lock_feed_ad_fragment_0".equals(tag)) {
            return new LockFeedAdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lock_feed_ad_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload returns null in every case. For a known layout it only throws when the first
    // view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is returned both for a null tag and, below, for a tag not in the table, meaning no known
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same root tag strings that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_lock_view_pager_0", R.layout.fragment_lock_view_pager);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_mnews_0", R.layout.fragment_mnews);
      sKeys.put("layout/fragment_newstab_0", R.layout.fragment_newstab);
      sKeys.put("layout/lock_feed_ad_fragment_0", R.layout.lock_feed_ad_fragment);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Index 0, named _all, matches BrIds.ALL.
      sKeys.put(0, "_all");
      sKeys.put(1, "lockModel");
      sKeys.put(2, "tabChannelId");
      sKeys.put(3, "tabModel");
      sKeys.put(4, "tabTitle");
    }
  }
}
