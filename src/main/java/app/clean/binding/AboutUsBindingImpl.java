/*
 * Binds the about-us layout: a static table places one included title-bar layout in binding slot 1
 * and three id-tagged views in slots 2 to 4. mapBindings uses that table to fill a five-element
 * array, and the constructor hands the array to the parent. A long of dirty bits records what
 * changed. The title-model setter and the change callbacks set bits, and the setter also requests
 * a rebind. executeBindings takes and clears the bits under the instance lock, pushes the title
 * model's text into the title bar when bit 1 or 3 is set, then runs the title bar's own bindings.
 */
package app.clean.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import clearui.binding.BR;
import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

import com.dorvilio.android.clear_ui_module.R;

/**
 * A data binding implementation for {@link AboutUsBinding}.
 */
public class AboutUsBindingImpl extends AboutUsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The size 5 matches the five binding slots. Slot 0 is the root, which includes
    // include_title_bar in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
    // Maps each view's resource id to its slot in the bindings array, so ids 2 to 4 line up with
    // the casts in the second constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_launcher, 2);
    sViewsWithIds.put(R.id.tv_appname, 3);
    sViewsWithIds.put(R.id.tv_version_name, 4);
  }

  // bit 0: titleBar, bit 1: title model, bit 3: rebind everything
  public long mDirtyFlags = -1L;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public AboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns an array of 5, which the other constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves observable slot 0 for the title bar and slot 1 for the title
    // model, the same ids onFieldChange switches on.
    super(bindingComponent, root, 2
        , (TitleBarBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 3. executeBindings masks with 0xa, so this alone forces the title to
      // refresh.
      mDirtyFlags = 0x8L;
    }
    // The included title bar keeps its own dirty state, so it must be invalidated separately.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.LOADING selects the title model and BR.CLEAN the page model. Any other id returns false,
    // which tells the caller the variable was not taken.
    if (BR.LOADING == variableId) {
      setTitleModel((TextObservable) variable);
    }
    else if (BR.CLEAN == variableId) {
        setPageModel((DeepCleanViewModel) variable
        );
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setTitleModel(@Nullable TextObservable TitleModel) {
        // Registers on local field 1 so later changes arrive in onFieldChange with localFieldId 1,
        // replacing any earlier registration in that slot.
        updateRegistration(1, TitleModel);
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.LOADING);
        super.requestRebind();
    }
    @Override
    public void setPageModel(@Nullable DeepCleanViewModel PageModel) {
        // The page model is only stored; no bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mPageModel = PageModel;
    }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included title bar so both bindings observe with one lifecycle.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; unknown ids report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
        case 1 :
            return onChangeTitleModel((TextObservable) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    // Only a BR.ALL notification marks the binding dirty; any field-specific id returns false and
    // sets no bit.
    if (fieldId == BR.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleModel(TextObservable TitleModel, int fieldId) {
    if (fieldId == BR.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means changes that arrive while binding set fresh bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleModelTitleGet = null;
    TextObservable CleanPageModelTitleModel = mTitleModel;

    // 0xa covers bits 1 and 3. For example, after setTitleModel the flags are 0x2, and 0x2 & 0xa =
    // 2, so the title updates. After only a title-bar change the flags are 0x1, and 0x1 & 0xa = 0,
    // so this step is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
            // With no model the text stays null, and that null is still pushed to the title bar
            // below.
            if (CleanPageModelTitleModel != null) {
                viewModelTitleModelTitleGet = CleanPageModelTitleModel.getText();
            }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.titleBar.setTitle(viewModelTitleModelTitleGet);
    }
      // Runs after the title is set so the title bar shows it in this same pass.
      executeBindingsOn(titleBar);
  }
}
