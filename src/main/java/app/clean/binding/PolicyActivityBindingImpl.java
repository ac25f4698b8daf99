package app.clean.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dorvilio.android.clear_ui_module.R;

import clearui.binding.BR;
import app.privacy.holder.SwitchBindingAdapter;
import app.clean.viewmodel.UrlViewModel;
import app.clean.viewmodel.TextObservable;

/**
 * Data binding for the policy layout; only the web view is bound, from the view model's url
 * value. Dirty bits: 0x1 url, 0x2 title model, 0x4 view model, 0x8 invalidate all.
 */
public class PolicyActivityBindingImpl extends PolicyActivityBinding {

    /**
     * There are no included layouts. The title bar views in slots 2 to 4 are plain views of this
     * layout, not a nested binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 of the bindings array hold the title bar, left icon and title, found by id;
        // slot 0 is the root and slot 1 the web view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.left_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public PolicyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4, which the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PolicyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the url LiveData and 1 for the title model, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (WebView) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[2]
        );
        // Tags served only to locate views during mapping and are cleared once mapped.
        this.webView.setTag(null);
        // Slot 0 is the root ConstraintLayout, and its tag is cleared like the web view's.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for a new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone falls inside the 0xd mask, so the next pass
            // rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, because there is no contained binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.ADAPTER selects the view model and BR.LOADING the title model; any other id returns false
        // so the caller knows it was not taken.
        if (BR.ADAPTER == variableId) {
            // A value of the wrong type throws ClassCastException. A null view model is accepted
            // and passes a null url on the next pass.
            setViewModel((UrlViewModel) variable);
        } else if (BR.LOADING == variableId) {
            setTitleModel((TextObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered only through updateLiveDataRegistration in executeBindings,
                // so the object here is the url LiveData. The cast is unchecked.
                return onChangeViewModel((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeTitleModel((TextObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MutableLiveData<String> ViewModelUrl, int fieldId) {
        // Only a whole-object change marks the flag; any other field id returns false and causes
        // no rebind.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                // 0x1 is inside the 0xd mask, so a new url value rereads getValue and rebinds the
                // web view.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleModel(TextObservable TitleModel, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UrlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Flag is set before requestRebind so the pending pass sees the new view model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the BR.ADAPTER value changed.
        notifyPropertyChanged(BR.ADAPTER);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; flags set while this pass runs lead to another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelUrl = null;
        String viewModelUrlGetValue = null;
        // The view model is read once into a local, so the whole pass works on one view model.
        UrlViewModel viewModel = this.viewModel;

        // 0xd is 0x1 | 0x4 | 0x8, so a title-model-only change (0x2) leaves the web view untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                // Called even with null, which drops the observer on any earlier url.
                updateLiveDataRegistration(0, viewModelUrl);

                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when there is no view model, no LiveData or no value yet.
            SwitchBindingAdapter.bindWebView(this.webView, viewModelUrlGetValue);
        }
    }

    @Override
    public void setTitleModel(@Nullable TextObservable TitleModel) {
        // Only stores the field; no dirty bit is set and no rebind is requested.
        this.mTitleModel = TitleModel;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): titleModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
