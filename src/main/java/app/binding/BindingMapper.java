/*
 * Maps layout resource ids and root-view tags to data-binding objects for one layout, the welcome
 * fragment. When the framework calls getDataBinder with a layout id, layoutIds turns it into a
 * local constant, the root view's tag is checked, and a WelcomeFragmentBindingImpl is built.
 * getLayoutId and convertBrIdToString answer the reverse lookups from the two nested tables.
 * collectDependencies lists the other mappers, which cover layouts not in this table.
 */
package app.binding;

import app.ui.binding.AppDataBinderMapper;
import app.binding.layout.WelcomeFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.valmelor.android.base_api_keep.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  public static final int LAYOUT_WELCOM_FRAGMENT = 1;

  /**
   * Maps a resource layout id to a local constant. Local constants start at 1 because
   * SparseIntArray.get returns 0 for an unknown key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.layout_welcom_fragment, LAYOUT_WELCOM_FRAGMENT);
  }

  /**
   * Builds a fresh list of the three other mappers on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new ads.placement.BindingMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A value of 0 means the layout is not in this table, so the method falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WELCOM_FRAGMENT: {
          // The tag must name this exact layout variant; any other tag on a view from this layout
          // throws.
          if ("layout/layout_welcom_fragment_0".equals(tag)) {
            return new WelcomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcom_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // After the null-tag check for a known layout, this method still returns null, so no layout
    // here binds from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same "no layout" value that a null tag gets.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids with no entry, for example 5 through 10 in BindingIds.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(5);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "lockModel");
      brIdNames.put(2, "tabChannelId");
      brIdNames.put(3, "tabModel");
      brIdNames.put(4, "tabTitle");
    }
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

    static {
      layoutIdsByTag.put("layout/layout_welcom_fragment_0", R.layout.layout_welcom_fragment);
    }
  }
}
