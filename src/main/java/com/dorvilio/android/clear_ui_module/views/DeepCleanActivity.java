package com.dorvilio.android.clear_ui_module.views;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.cache.util.StorageUtils;
import app.clean.binding.DeepCleanBinding;
import app.clean.viewmodel.DeepCleanViewModel;
import app.clean.viewmodel.TextObservable;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.subview.ItemCleanView;

/**
 * Deep clean (asks once for storage access): storage and cache figures, and one row per file category. A row is unlocked for three hours
 * when it is used; each opens the category's file list.
 */
public class DeepCleanActivity extends BaseActivity {
    public static final int TYPE_APP_CACHE = 0;
    public static final int TYPE_TRASH = 1;
    public static final int TYPE_APK = 2;
    public static final int TYPE_MEDIA = 3;
    public static final int TYPE_LARGE = 4;

    private DeepCleanBinding binding;
    private DeepCleanViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scans read shared storage.
        reqReadAndWritePer();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_clean);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(DeepCleanViewModel.class);
        TextObservable title = new TextObservable();
        title.setText(getString(R.string.deep_clean));
        binding.setTitleModel(title);
        binding.setPageModel(viewModel);
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        bindRow(binding.itemCache, TYPE_APP_CACHE);
        bindRow(binding.itemTrash, TYPE_TRASH);
        bindRow(binding.itemApk, TYPE_APK);
        bindRow(binding.itemMedia, TYPE_MEDIA);
        bindRow(binding.itemSystem, TYPE_LARGE);
        viewModel.getRefreshBtn().observe(this, o -> refreshRows());
        refreshRows();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Figures again on each return, as a category's list may have deleted files.
        binding.invalidateAll();
        binding.progressBar.setProgress(
                (int) (viewModel.getUsedSpaceGb() * (1L << 30) * 100 / StorageUtils.getStorageSize()));
        viewModel.loadItems(this, (items, totalSize) -> {
            String[] size = StorageUtils.formatSize(totalSize, true).split(" ");
            binding.tvNumber.setText(size[0]);
            binding.tvMb.setText(size[1]);
        });
    }

    private void bindRow(ItemCleanView row, int type) {
        row.setOnClickListener(v -> {
            String key = lockKey(type);
            if (viewModel.hasLock(key)) {
                viewModel.putLockTime(key, System.currentTimeMillis());
            }
            viewModel.onBtnClick(this, type);
        });
    }

    private void refreshRows() {
        binding.itemCache.setBtnLocked(viewModel.hasLock(lockKey(TYPE_APP_CACHE)));
        binding.itemTrash.setBtnLocked(viewModel.hasLock(lockKey(TYPE_TRASH)));
        binding.itemApk.setBtnLocked(viewModel.hasLock(lockKey(TYPE_APK)));
        binding.itemMedia.setBtnLocked(viewModel.hasLock(lockKey(TYPE_MEDIA)));
        binding.itemSystem.setBtnLocked(viewModel.hasLock(lockKey(TYPE_LARGE)));
    }

    private static String lockKey(int type) {
        return "deep_clean_lock_" + type;
    }
}
