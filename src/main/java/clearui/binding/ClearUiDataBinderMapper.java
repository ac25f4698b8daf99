/*
 * Maps layout ids to data-binding classes for eight layouts whose bindings live in
 * app.clean.binding. A layout id is first turned into a local number from 1 to 8 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * BR number into its property name through InnerBrLookup. collectDependencies returns one other
 * mapper, from the base adapters library, as this mapper's dependency.
 */
package clearui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvilio.android.clear_ui_module.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClearUiDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read any value above 0 as a known layout.
   */
  public final static int LAYOUT_ACTIVITYABOUTUS = 1;

  public final static int LAYOUT_ACTIVITYDEEPCLEAN = 2;

  public final static int LAYOUT_ACTIVITYDEEPCLEANDETAIL = 3;

  public final static int LAYOUT_ACTIVITYHARDWAREACCELERATE = 4;

  public final static int LAYOUT_ACTIVITYHOTSPOTSHARE = 5;

  public final static int LAYOUT_ACTIVITYNOMALPOLICY = 6;

  public final static int LAYOUT_INCLUDETITLEBAR = 7;

  public final static int LAYOUT_NOMALACTIVITYSETTING = 8;

  /**
   * Sized for the eight entries added in the static block below; each layout id maps to one of the
   * local numbers 1 to 8 declared above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_clean, LAYOUT_ACTIVITYDEEPCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_clean_detail, LAYOUT_ACTIVITYDEEPCLEANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hardware_accelerate, LAYOUT_ACTIVITYHARDWAREACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotspot_share, LAYOUT_ACTIVITYHOTSPOTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nomal_policy, LAYOUT_ACTIVITYNOMALPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nomal_activity_setting, LAYOUT_NOMALACTIVITYSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the activity_deep_clean layout id yields 2, and the tag must then equal
    // "layout/activity_deep_clean_0"; an id missing from the table yields 0 and falls through to
    // return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error rather than a null result, because the tag is
      // the value each case below matches against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one "_0" tag string; any other tag throws
      // IllegalArgumentException carrying the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_about_us_0".equals(tag)) {
            return new app.clean.binding.AboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEEPCLEAN: {
          if("layout/activity_deep_clean_0".equals(tag)) {
            return new app.clean.binding.DeepCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEEPCLEANDETAIL: {
          if("layout/activity_deep_clean_detail_0".equals(tag)) {
            return new app.clean.binding.DeepCleanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_clean_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHARDWAREACCELERATE: {
          if("layout/activity_hardware_accelerate_0".equals(tag)) {
            return new app.clean.binding.HardwareAccelerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hardware_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTSPOTSHARE: {
          if("layout/activity_hotspot_share_0".equals(tag)) {
            return new app.clean.binding.HotspotShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hotspot_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOMALPOLICY: {
          if("layout/activity_nomal_policy_0".equals(tag)) {
            return new app.clean.binding.PolicyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nomal_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if("layout/include_title_bar_0".equals(tag)) {
            return new app.clean.binding.TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_NOMALACTIVITYSETTING: {
          if("layout/nomal_activity_setting_0".equals(tag)) {
            return new app.clean.binding.SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nomal_activity_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table: every local number 1 to 8 has a case
    // above, and each case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; even with a tag present this method returns null for
    // every layout, because no case here builds a binding from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The null check guards unboxing: HashMap.get returns null for an unknown tag, and that is
    // turned into 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 11 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returned in a fresh list on every call, holding a new mapper instance each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the numbers declared in BR; both tables must change together, or a BR constant will
   * resolve to the wrong name or to null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clean");
      sKeys.put(2, "leftIcon");
      sKeys.put(3, "settingModel");
      sKeys.put(4, "title");
      sKeys.put(5, "urlModel");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "notify");
      sKeys.put(8, "loading");
      sKeys.put(9, "adapter");
      sKeys.put(10, "handler");
      sKeys.put(11, "cleanModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: the same eight tag strings, each keyed to the
   * layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_deep_clean_0", R.layout.activity_deep_clean);
      sKeys.put("layout/activity_deep_clean_detail_0", R.layout.activity_deep_clean_detail);
      sKeys.put("layout/activity_hardware_accelerate_0", R.layout.activity_hardware_accelerate);
      sKeys.put("layout/activity_hotspot_share_0", R.layout.activity_hotspot_share);
      sKeys.put("layout/activity_nomal_policy_0", R.layout.activity_nomal_policy);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/nomal_activity_setting_0", R.layout.nomal_activity_setting);
    }
  }
}
