/*
 * Data-binding implementation for the hotspot share screen. mapBindings collects its views into a
 * 17-slot array, and slot 1 holds the included title bar binding. Setting a model registers it for
 * change callbacks. Model changes and full invalidation set bits in mDirtyFlags under the object
 * lock. executeBindings then copies the model's text into the included title bar and runs that
 * bar's own pending bindings right away.
 */
package app.clean.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import clearui.binding.BR;
import com.dorvilio.android.clear_ui_module.R;

public class HotspotShareBindingImpl extends HotspotShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes include_title_bar, and its binding goes into slot 1 of
        // the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Each view id maps to its index in the bindings array, and the constructor's casts read
        // those same indexes. Slots 0 and 1 are the root and the included title bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_hotspot, 2);
        sViewsWithIds.put(R.id.tv_id, 3);
        sViewsWithIds.put(R.id.anim_hotspot, 4);
        sViewsWithIds.put(R.id.h_gl70, 5);
        sViewsWithIds.put(R.id.tv_web_config, 6);
        sViewsWithIds.put(R.id.iv_web_config, 7);
        sViewsWithIds.put(R.id.tv_start_share, 8);
        sViewsWithIds.put(R.id.iv_start_share, 9);
        sViewsWithIds.put(R.id.tv_share_success, 10);
        sViewsWithIds.put(R.id.iv_share_success, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.group_hotspot_succ, 13);
        sViewsWithIds.put(R.id.iv_hotspot_succ, 14);
        sViewsWithIds.put(R.id.tv_hotspot_succ, 15);
        sViewsWithIds.put(R.id.tv_best_state, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HotspotShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-element array, one entry per index used in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public HotspotShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves two observed fields: local field 0 for the title bar and 1 for the
        // model, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (app.clean.binding.TitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag attaches this binding to root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because the invalidate-all bit covers every binding.
                // The included title bar is invalidated as well, so it also rebinds fully.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the included title bar still
            // has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.LOADING routes to the model and BR.CLEAN to the presenter. Any other id returns
        // false, so the caller knows this layout has no such variable.
        if (BR.LOADING == variableId) {
            setModel((app.clean.viewmodel.TextObservable) variable);
        }
        else if (BR.CLEAN == variableId) {
            setPresenter((app.clean.viewmodel.DeepCleanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.clean.viewmodel.TextObservable Model) {
        // Moves the change listener from the old model to the new one under local field 1. Later
        // BR.ALL notifications from it then reach onFieldChange as case 1.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.LOADING);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.clean.viewmodel.DeepCleanViewModel Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind, so setting it
        // alone does not cause executeBindings to run.
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed; unknown local field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((app.clean.binding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeModel((app.clean.viewmodel.TextObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(app.clean.binding.TitleBarBinding TitleBar, int fieldId) {
        // Only a change reported for BR.ALL marks the field dirty; notifications for other
        // property ids return false.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(app.clean.viewmodel.TextObservable Model, int fieldId) {
        // Same rule as the title bar handler, but sets the model's bit 0x2.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Bits are read and cleared together under the lock. A change arriving during this pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetText = null;
        app.clean.viewmodel.TextObservable model = this.mModel;
        java.lang.String modelText = null;

        // 0xa is the model bit 0x2 plus invalidate-all 0x8. After setModel the flags are 0x2, and
        // 0x2 & 0xa is nonzero, so the title updates. A title-bar-only change of 0x1 gives 0x1 &
        // 0xa = 0 and skips it.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no model the text stays null, so the title is set to null.
                if (model != null) {
                    // read the model's text
                    modelGetText = model.getText();
                }


                modelText = modelGetText;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setTitle only marks the title bar dirty; executeBindingsOn then applies its pending
            // bindings in this same pass.
            this.titleBar.setTitle(modelText);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): model
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
