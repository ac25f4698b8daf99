/*
 * Concrete binding for lock_feed_ad_fragment that maps the inflated views into a slot array and
 * passes them to LockFeedAdFragmentBinding. A dirty-flag field drives hasPendingBindings:
 * invalidateAll sets it and executeBindings clears it, writing no view. setVariable accepts only
 * BR.item, which goes to setItem, and that method just stores the value.
 */
package app.news.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmelor.newsbd.R;

import app.news.ui.BR;
import app.news.viewmodel.NewsTabViewModel;

public class LockFeedAdFragmentBindingImpl extends LockFeedAdFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is kept for the root
     * LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_contenaer, 1);
        sViewsWithIds.put(R.id.scroll_moretv, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LockFeedAdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 matches the slots used: 0 for the root, 1 for ad_contenaer and 2 for
        // scroll_moretv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LockFeedAdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root after mapping; setRootTag then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the flag non-zero, so hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((NewsTabViewModel) variable);
        }
        else {
            // Any other id gets false, so the caller can tell that the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NewsTabViewModel Item) {
        this.item = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
