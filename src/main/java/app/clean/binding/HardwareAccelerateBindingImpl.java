/*
 * Carries out the bindings of the hardware-accelerate layout. The static tables describe the 13
 * binding slots, and mapBindings uses them to collect the views that the superclass constructor
 * receives. Setting the title model or a whole-object change notification sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * pushes the model's text into the included title bar. The included binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.clean.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorvilio.android.clear_ui_module.R;

import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

/**
 * Concrete binding for the layout behind HardwareAccelerateBinding. Dirty bits: 0x1 is the title bar
 * include, 0x2 is viewModel, and 0x8 is a full invalidate. cleanModel has no bit.
 */
public class HardwareAccelerateBindingImpl extends HardwareAccelerateBinding {

    /**
     * Slot 0, the root, contains include_title_bar, whose binding goes into slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 12 of the bindings array that the constructor reads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Guarded by this object's monitor because change notifications can set bits while
     * executeBindings runs.
     */
    public long mDirtyFlags;

    static {
        // The size 13 matches the slot count passed to mapBindings: root 0, include 1, and ids 2
        // to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]
                {"include_title_bar"}, new int[]
                {1}, new int[]
                {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.group_acc, 2);
        sViewsWithIds.put(R.id.anim_hardware, 3);
        sViewsWithIds.put(R.id.h_gl70, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.tv_2, 6);
        sViewsWithIds.put(R.id.tv_3, 7);
        sViewsWithIds.put(R.id.tv_4, 8);
        sViewsWithIds.put(R.id.group_acc_success, 9);
        sViewsWithIds.put(R.id.iv_acc_succ, 10);
        sViewsWithIds.put(R.id.tv_acc_succ, 11);
        sViewsWithIds.put(R.id.tv_best_state, 12);
    }

    public HardwareAccelerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 13-entry array by walking the inflated tree, using sIncludes and sViewsWithIds
        // to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HardwareAccelerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. Slot 0 watches the title bar and slot 1 watches viewModel,
        // matching the cases in onFieldChange and the updateRegistration index in setTitleModel.
        super(bindingComponent, root, 2
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (app.clean.binding.TitleBarBinding) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // initialize mDirtyFlags
        mDirtyFlags = -1L;
        // Slot 0 is the root view itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout carried for mapping, now that slot 0 is filled.
        this.mboundView0.setTag(null);

        // Stores this binding on the root, so later bind calls on that view return it.
        setRootTag(root);
        // Replaces the -1 set above with 8, so the first executeBindings writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because the full-invalidate bit covers every other
            // pending bit.
            mDirtyFlags = 8L;
        }
        // The title bar keeps its own dirty flags, so it must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration. A true result tells the
        // library to request a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((app.clean.binding.TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((app.clean.viewmodel.TextObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(app.clean.binding.TitleBarBinding IncludeTitleBar, int fieldId) {
        // Only a whole-object change counts. A change to one property returns false and leaves the
        // flags untouched.
        if (fieldId == clearui.binding.BR.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.clean.viewmodel.TextObservable ViewModel, int fieldId) {
        // The same rule applies to viewModel: only BR.ALL sets bit 0x2.
        if (fieldId == clearui.binding.BR.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the title bar still has
        // bindings to run.
        synchronized (this) {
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
    public void setTitleModel(@Nullable TextObservable viewModel) {
        // Moves the observer in slot 1 from the previous model to this one, so later changes reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mTitleModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notified under the VIEW_MODEL id, the same id that setVariable uses to reach this
        // setter.
        notifyPropertyChanged(clearui.binding.BR.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setPageModel(@Nullable DeepCleanViewModel cleanModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mPageModel = cleanModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by BR id. It returns false for ids this layout does not use, so the caller can
        // tell the variable was not accepted.
        if (clearui.binding.BR.CLEAN_MODEL == variableId) {
            setPageModel((DeepCleanViewModel) variable);
        } else if (clearui.binding.BR.VIEW_MODEL == variableId) {
            setTitleModel((TextObservable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them in one locked step. A change during the binding pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        // Reads the model field once, so the null check and getText use the same object.
        app.clean.viewmodel.TextObservable viewModel = mTitleModel;

        // 0xa is 0x8 or 0x2. After construction the flags are 8, and 8 & 0xa is 8. After
        // setTitleModel the flags are 2, and 2 & 0xa is 2. A title-bar-only change gives 1 & 0xa,
        // which is 0, so the text is not read.
        if ((dirtyFlags & 0xaL) != 0) {
                // read viewModel.text
                viewModelText = ((viewModel != null) ? viewModel.getText() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null model sets a null title.
            this.titleBar.setTitle(viewModelText);
        }
        // Runs the title bar's own bindings after its title has been set, so the new title is
        // applied in this pass.
        executeBindingsOn(titleBar);
    }
}
