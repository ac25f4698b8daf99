/*
 * Data-binding mapper for this module that binds no layouts of its own: its layout lookup tables
 * are created empty, so both getDataBinder methods return null, and bindings come from the mappers
 * returned by collectDependencies. It also converts tag strings to layout ids and BR ids back to
 * variable names.
 */
package com.syvinor.kingclean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is created empty, so get returns 0 here unless another class fills it, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown and null tags both yield 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This looks up the names filled in below; an id outside 0 to 10 returns null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new clearui.binding.ClearUiDataBinderMapper());
    result.add(new ads.placement.BindingMapper());
    result.add(new app.binding.BindingMapper());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.reader.binding.ReaderDataBinderMapper());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clean");
      sKeys.put(2, "leftIcon");
      sKeys.put(3, "lockModel");
      sKeys.put(4, "settingModel");
      sKeys.put(5, "tabChannelId");
      sKeys.put(6, "tabModel");
      sKeys.put(7, "tabTitle");
      sKeys.put(8, "title");
      sKeys.put(9, "urlModel");
      sKeys.put(10, "viewModel");
    }
  }
}
