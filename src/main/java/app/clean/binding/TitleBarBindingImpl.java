/*
 * Concrete title bar binding that keeps a title string and a back-button flag and observes no
 * external objects. setTitle stores the text, sets dirty bit 0x2 and requests a rebind.
 * executeBindings clears the flags under the lock and writes the stored title into tvBarTitle when
 * bit 0x2 or 0x4 was set.
 */
package app.clean.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import clearui.binding.BR;
import com.dorvilio.android.clear_ui_module.R;

public class TitleBarBindingImpl extends TitleBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the back button is looked up by id, at index 2. The title text view fills index 1
        // through its binding tag, which is why its tag is cleared below.
        sViewsWithIds.put(R.id.ib_bar_left, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots: root, title text, back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding registers no observables, so onFieldChange never has
        // work.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on the title view, whose tag was only used to place it in the bindings
        // array.
        this.tvBarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; together with 0x2 it is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.LOADING sets the title and BR.LEFT_ICON the back flag; other ids report false.
        if (BR.LOADING == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.LEFT_ICON == variableId) {
            setShowBack((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Sets the title bit so the next executeBindings writes mLoading into the text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.LOADING);
        super.requestRebind();
    }
    @Override
    public void setShowBack(@Nullable Boolean LeftIcon) {
        // Only stores the value; no bit is set, so no rebind follows from this call.
        this.mLeftIcon = LeftIcon;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setTitle racing with this pass sets a new bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadingJavaLangStringNull = null;
        java.lang.String loading = mLoading;

        // 0x6 is the title bit 0x2 plus invalidate-all 0x4. After setTitle the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so the text view is updated. With no bits set, 0 & 0x6 = 0 and nothing
        // is written.
        if ((dirtyFlags & 0x6L) != 0) {
            // read loading
            loadingJavaLangStringNull = loading;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null title is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarTitle, loadingJavaLangStringNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): loading
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
