/*
 * Binds the fragment_newstab layout's title, subtitle and status TextViews to three
 * LiveData<String> values of a TabStateViewModel. Setting that model marks flag 0x10 and requests
 * a rebind. Each LiveData change, reported through onFieldChange, sets its own bit instead.
 * executeBindings takes a snapshot of the flags under the lock, clears them, re-registers the
 * observed LiveData whose bits are set, reads their current values and writes each one to its
 * TextView. The flag mapping comment at the end lists what each bit means.
 */
package app.news.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BrIds;

import com.valmelor.newsbd.R;

public class FragmentNewsTabBindingImpl extends FragmentNewsTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 hold the root and the three text views found by tag. The ids here fill
        // slots 4 to 9, so mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.img_icon, 4);
        sViewsWithIds.put(R.id.img_right_cha, 5);
        sViewsWithIds.put(R.id.tv_memory_content, 6);
        sViewsWithIds.put(R.id.ad_contenaer, 7);
        sViewsWithIds.put(R.id.mTabLayout, 8);
        sViewsWithIds.put(R.id.mViewPager, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public FragmentNewsTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentNewsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: ids 0, 1 and 2 are the title, subtitle and
        // status LiveData used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and it lies inside the 0x37 mask, so the next
                // executeBindings rereads every LiveData.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BrIds.TAB_CHANNEL (6) goes to setFeedItem and BrIds.TAB_MODEL (3) goes to
        // setDownloadItem. Any other id returns false, telling the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (BrIds.TAB_CHANNEL == variableId) {
            setFeedItem((app.news.viewmodel.NewsTabViewModel) variable);
        }
        else if (BrIds.TAB_MODEL == variableId) {
            setDownloadItem((app.news.viewmodel.TabStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedItem(@Nullable app.news.viewmodel.NewsTabViewModel FeedItem) {
        // Only stores the value; unlike setDownloadItem it sets no dirty bit and requests no
        // rebind.
        this.feedItem = FeedItem;
    }
    @Override
    public void setDownloadItem(@Nullable app.news.viewmodel.TabStateViewModel DownloadItem) {
        this.downloadItem = DownloadItem;
        synchronized(this) {
            // 0x10 is part of all three masks 0x31, 0x32 and 0x34, so a new model rereads and
            // re-registers all three LiveData on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BrIds.TAB_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is title, 1 is subtitle,
        // 2 is status. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onStatusDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleData, int fieldId) {
        // A LiveData change arrives with field id ALL. Returning true tells the base class this
        // binding is dirty, and only the title bit 0x1 is set, so the other views are not touched.
        if (fieldId == BrIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleData, int fieldId) {
        if (fieldId == BrIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StatusData, int fieldId) {
        if (fieldId == BrIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that lands while the rest
        // of this method runs sets fresh bits for another pass and is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.news.viewmodel.TabStateViewModel downloadItem = this.downloadItem;
        java.lang.String titleDownloadItemStatusData = null;
        java.lang.String titleDownloadItemTitleData = null;
        java.lang.String titleDownloadItemSubtitleData = null;
        androidx.lifecycle.LiveData<java.lang.String> titleDownloadItemStatusData1 = null;
        androidx.lifecycle.LiveData<java.lang.String> titleDownloadItemTitleData1 = null;
        androidx.lifecycle.LiveData<java.lang.String> titleDownloadItemSubtitleData1 = null;

        // 0x37 is the union of bits 0x1, 0x2, 0x4, 0x10 and 0x20, so the reads are skipped only
        // when no tracked bit is set.
        if ((dirtyFlags & 0x37L) != 0) {

            // For example, a subtitle change sets only 0x2: 0x2 & 0x31 is 0, 0x2 & 0x32 is not 0,
            // and 0x2 & 0x34 is 0. Only the subtitle is reread and only mboundView3 is written.
            if ((dirtyFlags & 0x31L) != 0) {
                if (downloadItem != null) {
                    // read downloadItem.titleData
                    titleDownloadItemTitleData1 = downloadItem.getTitleData();
                }
                // This runs even when the model is null, so passing null here drops the observer
                // of the old model's LiveData.
                updateLiveDataRegistration(0, titleDownloadItemTitleData1);

                // With no model or no LiveData the value stays null, and null is what setText
                // receives below.
                if (titleDownloadItemTitleData1 != null) {
                    // read downloadItem.titleData.getValue()
                    titleDownloadItemTitleData = titleDownloadItemTitleData1.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (downloadItem != null) {
                    // read downloadItem.subtitleData
                    titleDownloadItemSubtitleData1 = downloadItem.getSubtitleData();
                }
                updateLiveDataRegistration(1, titleDownloadItemSubtitleData1);

                if (titleDownloadItemSubtitleData1 != null) {
                    // read downloadItem.subtitleData.getValue()
                    titleDownloadItemSubtitleData = titleDownloadItemSubtitleData1.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (downloadItem != null) {
                    // read downloadItem.statusData
                    titleDownloadItemStatusData1 = downloadItem.getStatusData();
                }
                updateLiveDataRegistration(2, titleDownloadItemStatusData1);

                if (titleDownloadItemStatusData1 != null) {
                    // read downloadItem.statusData.getValue()
                    titleDownloadItemStatusData = titleDownloadItemStatusData1.getValue();
                }
            }
        }
        // Each write uses the same mask as its read. A TextView is changed only when its value was
        // just recomputed; otherwise the local would still be null and would blank the view.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleDownloadItemSubtitleData);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, titleDownloadItemStatusData);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleDownloadItemTitleData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadItem.titleData
        flag 1 (0x2L): downloadItem.subtitleData
        flag 2 (0x4L): downloadItem.statusData
        flag 4 (0x10L): downloadItem
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
