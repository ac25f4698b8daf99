/*
 * Binds the deep-clean detail screen, where the only data-driven view is the title of the included
 * title bar, taken from a text model. The dirty bits in mDirtyFlags are bit 1 for a title-bar
 * change, bit 2 for the text model and bit 8 for a full invalidation. setViewModel registers the
 * model in local slot 1, sets bit 2 and requests a rebind; executeBindings then clears the bits
 * and pushes the text into the title bar. The detail model passed through BR.HANDLER is only
 * stored.
 */
package app.clean.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvilio.android.clear_ui_module.R;

import clearui.binding.BR;
import app.clean.viewmodel.CacheCleanViewModel;
import app.clean.viewmodel.TextObservable;

public class DeepCleanDetailBindingImpl extends DeepCleanDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: 0 is the root, 1 is the include_title_bar include, and 2 to 14 are views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_content, 2);
        sViewsWithIds.put(R.id.h_gl35, 3);
        sViewsWithIds.put(R.id.view_icon_bg, 4);
        sViewsWithIds.put(R.id.iv_deep_clean_center, 5);
        sViewsWithIds.put(R.id.ll_deep_clean_bottom, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.totalTv, 8);
        sViewsWithIds.put(R.id.deleteTv, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.fl_null, 11);
        sViewsWithIds.put(R.id.coordinator, 12);
        sViewsWithIds.put(R.id.lottieAnimView, 13);
        sViewsWithIds.put(R.id.cleanTvDetail, 14);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Guarded by synchronized(this) in the setters, the callbacks and executeBindings.
     */
    public long mDirtyFlags;

    public DeepCleanDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public DeepCleanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local slots: 0 for includeTitleBar and 1 for the text model; onFieldChange
        // dispatches on the same numbers.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (TitleBarBinding) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with bit 8 and schedules the first pass, which sets the title to
        // null while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside 0xa, so a full invalidation always refreshes the title.
            mDirtyFlags = 8;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.LOADING carries the title text model and BR.HANDLER the detail model; other ids
        // return false.
        if (BR.LOADING == variableId) {
            setViewModel((TextObservable) variable);
        } else if (BR.HANDLER == variableId) {
            setDetailModel((CacheCleanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TextObservable ViewModel) {
        // Registers the observable under local field 1 so its change callbacks reach
        // onChangeViewModel. Passing null drops the registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.LOADING);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(@Nullable CacheCleanViewModel DetailModel) {
        // Stored without a dirty bit or a rebind request, and executeBindings never reads it, so
        // no view changes in response to this setter.
        this.mDetailModel = DetailModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots other than 0 and 1 return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((app.clean.viewmodel.TextObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change is recorded; returning false for a single property means no
        // rebind follows from it.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.clean.viewmodel.TextObservable ViewModel, int fieldId) {
        // Sets bit 2 so the next pass reloads the title; specific property ids are ignored.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so setters that arrive during the pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is bit 2 or bit 8. Example: after setViewModel the flags are 0x2, so the title is
        // reloaded; a title-bar-only change gives 0x1, which skips this but still runs the
        // include's bindings below.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeTitleBar.setTitle(mViewModel != null ? mViewModel.getText() : null);
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included title bar observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }
}
