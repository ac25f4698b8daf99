/*
 * Links views of the reader_fragment layout to their generated binding class for Android data
 * binding. layoutIdMap turns the layout resource into an internal id. getDataBinder checks the
 * root view's tag before it builds ReaderFragmentBinding, and getLayoutId looks up the layout from
 * a tag. collectDependencies adds the base adapters mapper and BindingMapper so that their layouts
 * can also be resolved.
 */
package app.reader.binding;

import ads.placement.BindingMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zhh.reader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReaderDataBinderMapper extends DataBinderMapper {
  public static final int READER_LAYOUT_ID = 1;

  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.reader_fragment, READER_LAYOUT_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name; SparseArray.get gives null for any other id.
    return BrIdNames.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout other than reader_fragment
    // gives null here.
    int id = layoutIdMap.get(layoutId);
    if(id <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(id) {
      case  READER_LAYOUT_ID: {
        // The tag must match this exact string; any other tag on a reader_fragment view throws.
        if("layout/reader_fragment_0".equals(tag)) {
          return new app.reader.binding.databinding.ReaderFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reader_fragment is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // An unknown tag yields 0, the same "no layout" value used in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdMap.get(layoutId);
    if(id <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For a known layout with a tagged first view, this overload still returns null.
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the same value as DataBindingIds.ALL.
      brNames.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/reader_fragment_0", R.layout.reader_fragment);
    }
  }
}
