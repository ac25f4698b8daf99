/*
 * Keeps the settings screen's views in step with two models. A TextObservable's text becomes the
 * included title bar's title, and a CacheClearViewModel's cache-size and cleared LiveData fill a
 * text view and a switch. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and pushes just the values whose bits
 * are set. Clicks on the clear-cache row reach onClick, which forwards to the view model. Every
 * read and write of mDirtyFlags happens inside synchronized(this).
 */
package app.clean.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import clearui.binding.BR;
import app.clean.viewmodel.CacheClearViewModel;
import app.clean.viewmodel.TextObservable;
import app.privacy.holder.SwitchBindingAdapter;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.subview.IOSSwitchButton;
import app.clean.ui.core.click.callback.ClickListener;
import app.clean.ui.core.click.callback.OnClickHandler;

/**
 * Binds the settings screen: an included title bar, a clear-cache row with a switch, and a cache-size
 * text, all driven by a TextObservable and a CacheClearViewModel.
 */
public class SettingBindingImpl extends SettingBinding implements OnClickHandler {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve view slots in all; slot 4 is filled by binding the include_title_bar layout found
        // in the root layout.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"include_title_bar"},
                new int[] { 4 },
                new int[] { R.layout.include_title_bar });
        // Maps view ids to slots 5 to 11 so mapBindings also collects these views; slots 0 to 4
        // are filled from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_recommend, 5);
        sViewsWithIds.put(R.id.rl_notice_for_use, 6);
        sViewsWithIds.put(R.id.rl_privacy_agreement, 7);
        sViewsWithIds.put(R.id.rl_upgrade_version, 8);
        sViewsWithIds.put(R.id.iv_version_right, 9);
        sViewsWithIds.put(R.id.tv_version_check, 10);
        sViewsWithIds.put(R.id.rl_about_us, 11);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Bits: 1 cache-size LiveData, 2 cleared LiveData, 4 info model, 8 title bar, 16 status model,
     * 32 full refresh.
     */
    public long mDirtyFlags;

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                INCLUDES, sViewsWithIds));
    }

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root,
                 Object[] bindings) {
        // The 4 is the number of observed sources, matching ids 0 to 3 in onFieldChange; array
        // indices follow the slots above, e.g. 1 clear-cache row, 2 cache-size text, 3 switch, 4
        // title bar.
        super(bindingComponent, root, 4
                , (ImageView) bindings[9], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[8], (TitleBarBinding) bindings[4],
                (IOSSwitchButton) bindings[3],(TextView) bindings[2],
                (TextView) bindings[10]);
        // invalidateAll at the end of this constructor overwrites this, leaving only bit 32.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.rlClearCache.setTag(null);
        this.switchButton.setTag(null);
        this.cacheSizeText.setTag(null);

        this.setRootTag(root);
        // One listener for the clear-cache row, attached in executeBindings when bit 32 is set;
        // onClick does not read its id 1.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included title bar keeps its own dirty state, so pending work there also counts.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 alone is enough because every mask tested in executeBindings includes it.
            this.mDirtyFlags = 32L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int sourceId, Object observable, int fieldId) {
        boolean flag;
        // Source ids match the registration slots: 0 and 1 are LiveData registered in
        // executeBindings, and 2 is the info model registered in setInfoModel.
        switch (sourceId) {
            case 0:
                flag = this.onCacheSizeChanged((MutableLiveData<String>) observable, fieldId);
                break;
            case 1:
                flag = this.onClearedChanged((MutableLiveData<Boolean>) observable, fieldId);
                break;
            case 2:
                flag = this.onInfoModelChanged((TextObservable) observable, fieldId);
                break;
            case 3:
                flag = this.onTitleBarChanged((TitleBarBinding) observable, fieldId);
                break;
            default:
                return false;
        }

        return flag;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean flag = true;
        // BR.LOADING sets the info model and BR.TITLE the status model; any other id returns false
        // so the caller knows it was not handled.
        if (BR.LOADING == variableId) {
            this.setInfoModel((TextObservable) variableValue);
        } else if (BR.TITLE == variableId) {
            this.setStatusModel((CacheClearViewModel) variableValue);
        } else {
            flag = false;
        }

        return flag;
    }

    private boolean onClearedChanged(MutableLiveData<Boolean> data, int fieldId) {
        // Only a whole-object change (BR.ALL) sets a dirty bit; other field ids are ignored, as in
        // the three handlers below.
        if (fieldId != BR.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onInfoModelChanged(TextObservable data, int fieldId) {
        if (fieldId != BR.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding data, int fieldId) {
        if (fieldId != BR.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onCacheSizeChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId != BR.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            // Bits are taken and cleared under the lock. A change that arrives while views are
            // being set then marks a fresh pass instead of being lost.
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TextObservable infoModel = this.mInfoModel;
        CacheClearViewModel statusModel = this.mStatusModel;
        String info = null;
        String cacheSize = null;
        // 36 is bits 32 and 4. Example: after setInfoModel alone, flag is 4, so the title is read
        // and set, while the LiveData blocks and the listener are skipped.
        if ((36L & flag) != 0L && infoModel != null) {
            info = infoModel.getText();
        }
        boolean cleared;
        if ((0x33L & flag) != 0L) {
            // 0x31 is bits 32, 16 and 1. A new status model or a cache-size change re-reads the
            // value, and updateLiveDataRegistration(0, …) moves the observer to the current
            // model's LiveData, or to none when the model is null.
            if ((flag & 0x31L) != 0L) {
                LiveData<String> data = null;
                if (statusModel != null) {
                    data = statusModel.getCacheSize();
                }
                this.updateLiveDataRegistration(0, data);
                if (data != null) {
                    cacheSize = data.getValue();
                }
            }

            if ((flag & 0x32L) != 0L) {
                LiveData<Boolean> data = null;
                if (statusModel != null) {
                    data = statusModel.getCleared();
                }
                this.updateLiveDataRegistration(1, data);
                // A null LiveData or a null value unboxes to false, so the switch shows off.
                cleared = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                cleared = false;
            }
        } else {
            cleared = false;
        }

        // Set only on a full refresh, since the listener object never changes.
        if ((0x20L & flag) != 0L) {
            this.rlClearCache.setOnClickListener(this.mCallback);
        }

        if ((36L & flag) != 0L) {
            this.toolbarBinding.setTitle(info);
        }

        if ((flag & 0x32L) != 0L) {
            SwitchBindingAdapter.setChecked(this.switchButton,cleared);
        }

        if ((flag & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.cacheSizeText,cacheSize);
        }

        // Runs the included title bar's own pending bindings after its title has been set.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final void onClick(int i, View view) {
        // The model is read at click time; with no model the click does nothing.
        CacheClearViewModel model = this.mStatusModel;
        if (model != null) {
            model.clearCache(view);
        }
    }

    @Override
    public void setInfoModel(@Nullable TextObservable viewModel) {
        // Registers the new object in slot 2 so its changes reach onInfoModelChanged.
        this.updateRegistration(2, viewModel);
        this.mInfoModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.LOADING);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(@Nullable CacheClearViewModel viewModel) {
        // Its LiveData get registered only when executeBindings runs with bit 16 set, which this
        // method arranges.
        this.mStatusModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.TITLE);
        super.requestRebind();
    }
}
