/*
 * Binds the deep-clean screen, turning a page model into two size labels and a text model into the
 * title of an included title bar. State is one long of dirty bits held under this binding's lock:
 * bit 1 marks a title-bar change, bit 2 the title model, bit 4 the page model and bit 8 a full
 * invalidation. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits, recomputes what they cover and then runs the title bar's own
 * pending bindings. Only the title bar and the title model are observed, through local slots 0 and
 * 1.
 */
package app.clean.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import clearui.binding.BR;
import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.subview.ItemCleanView;

public class DeepCleanBindingImpl extends DeepCleanBinding {

    /**
     * Describes the single include: at root index 0, the include_title_bar layout fills binding
     * slot 3, the slot the constructor casts to TitleBarBinding.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits, changed under synchronized(this) by setters and callbacks and consumed by
     * executeBindings.
     */
    public long mDirtyFlags;

    public DeepCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 24-slot array using INCLUDES and
        // sViewsWithIds; the other constructor then picks views out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                INCLUDES, sViewsWithIds));
    }

    static {
        INCLUDES = new IncludedLayouts(24);
        INCLUDES.setIncludes(0, new String[] {"include_title_bar"},
                new int[] { 3 },
                new int[] { R.layout.include_title_bar });
        // Maps each view id to its slot, from 4 to 23; slots 0 to 3 are filled otherwise, as the
        // root, the two text views whose tags the constructor clears, and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline3, 4);
        sViewsWithIds.put(R.id.dc_view_bg, 5);
        sViewsWithIds.put(R.id.tv_can_clean, 6);
        sViewsWithIds.put(R.id.tv_number, 7);
        sViewsWithIds.put(R.id.tv_mb, 8);
        sViewsWithIds.put(R.id.pb_progress, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.tv_use_left, 12);
        sViewsWithIds.put(R.id.tv_use_right, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.tv_total_left2, 15);
        sViewsWithIds.put(R.id.tv_total_right2, 16);
        sViewsWithIds.put(R.id.view_need_change_color, 17);
        sViewsWithIds.put(R.id.tv_total_left3, 18);
        sViewsWithIds.put(R.id.clean_file, 19);
        sViewsWithIds.put(R.id.clean_apk, 20);
        sViewsWithIds.put(R.id.clean_image, 21);
        sViewsWithIds.put(R.id.clean_video, 22);
        sViewsWithIds.put(R.id.clean_music, 23);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public DeepCleanBindingImpl(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        // The 2 is the number of observable local slots: 0 for the title bar and 1 for the title
        // model, matching onFieldChange.
        super(bindingComponent, root, 2
                , (ItemCleanView) bindings[20], (ItemCleanView) bindings[19],
                (ItemCleanView) bindings[21], (ItemCleanView) bindings[23],
                (ItemCleanView) bindings[22], (TitleBarBinding) bindings[3],
                (View) bindings[5], (Guideline) bindings[4],
                (ProgressBar) bindings[9], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[15], (TextView) bindings[18],
                (TextView) bindings[2], (TextView) bindings[16],
                (TextView) bindings[12], (TextView) bindings[1],
                (TextView) bindings[13], (View) bindings[11],
                (View) bindings[14], (View) bindings[10],
                (View) bindings[17]);
        // invalidateAll below overwrites this with bit 8.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and the two bound text views have their tags cleared now that they are held in
        // fields.
        this.rootLayout.setTag(null);
        tvStorageSize.setTag(null);
        tvCacheSize.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the title and the size texts are written even before any
        // model is set; with null models they are passed null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment instead of OR is enough, because bit 8 alone already selects every
            // branch in executeBindings, since both 0xC and 0xA contain it.
            this.mDirtyFlags = 8L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int sourceId, Object observable, int fieldId) {
        boolean flag;
        if (sourceId == 0) {
            flag = this.onTitleBarChanged((TitleBarBinding) observable, fieldId);
        } else {
            if (sourceId != 1) {
                return false;
            }

            flag = this.onTitleModelChanged((TextObservable) observable, fieldId);
        }

        return flag;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean flag = true;
        // BR.CLEAN carries the page model and BR.LOADING the title model; any other id returns
        // false, telling the caller the variable is not used by this layout.
        if (BR.CLEAN == variableId) {
            this.setPageModel((DeepCleanViewModel) variableValue);
        } else if (BR.LOADING == variableId) {
            this.setTitleModel((TextObservable) variableValue);
        } else {
            flag = false;
        }

        return flag;
    }

    private boolean onTitleBarChanged(TitleBarBinding data, int fieldId) {
        // Only a whole-object change (BR.ALL) is recorded; a change to a single named property
        // returns false, so no rebind follows from it.
        if (fieldId != BR.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onTitleModelChanged(TextObservable data, int fieldId) {
        // Same rule as onTitleBarChanged, but it records bit 2 so the next pass reloads the title
        // text.
        if (fieldId != BR.ALL) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            // The bits are copied and cleared under the lock before any view work, so a setter
            // that runs during this pass sets fresh bits and gets its own rebind instead of being
            // lost.
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DeepCleanViewModel mPageModel = this.mPageModel;
        TextObservable mTitleModel = this.mTitleModel;
        String storageText = null;
        String cacheText = null;
        // 0xC is bit 4 (page model set) or bit 8 (invalidate all). Example: after setPageModel
        // alone the flags are 0x4, so both size texts are reloaded and the title is left alone.
        if ((flag & 0xCL) != 0L && mPageModel != null) {
            storageText = mPageModel.getStorageSizeText();
            cacheText = mPageModel.getCacheSizeText();
        }

        // 0xA is bit 2 or bit 8. Example: a title-model change gives 0x2, so the title is
        // refreshed and the size labels are skipped.
        boolean titleDirty = (flag & 0xAL) != 0L;
        String title = null;
        if (titleDirty && mTitleModel != null) {
            title = mTitleModel.getText();
        }

        if (titleDirty) {
            // Runs whenever the bit is set, even with a null model, so setting the model to null
            // also sets the title to null.
            this.titleBar.setTitle(title);
        }

        if ((flag & 0xCL) != 0L) {
            // When the page model is null, both texts reach the adapter as null.
            TextViewBindingAdapter.setText(this.tvStorageSize, storageText);
            TextViewBindingAdapter.setText(this.tvCacheSize, cacheText);
        }

        // The title bar's own pending bindings run after its title was set, so the new title is
        // applied in this same pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setPageModel(@Nullable DeepCleanViewModel viewModel) {
        // No updateRegistration here, so only a new call to setPageModel marks bit 4; changes
        // inside the same model object do not rebind these labels.
        this.mPageModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.CLEAN);
        super.requestRebind();
    }

    @Override
    public void setTitleModel(@Nullable TextObservable viewModel) {
        // Registering slot 1 makes a later change to this model reach onTitleModelChanged and set
        // bit 2.
        this.updateRegistration(1, viewModel);
        this.mTitleModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.LOADING);
        super.requestRebind();
    }
}
