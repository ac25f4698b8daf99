package com.dorvilio.android.clear_ui_module.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.List;

import app.cache.util.StorageUtils;
import app.clean.binding.DeepCleanDetailBinding;
import app.clean.binding.DeepCleanMediaItemBinding;
import app.clean.binding.ItemChooseBinding;
import app.clean.model.FileItem;
import app.clean.viewmodel.CacheCleanViewModel;
import app.clean.viewmodel.TextObservable;
import app.privacy.decor.SpaceItemDecoration;
import app.wallpaper.ui.lock.live.DisplayUtils;
import clearui.dialog.DialogHelper;

import com.dorvilio.android.clear_ui_module.R;

/**
 * The files of one deep-clean category: select them, see the selected size, and delete them from storage.
 */
public class DeepCleanDetailActivity extends AppCompatActivity implements DialogHelper.DeleteListener {
    public static final String EXTRA_TYPE = "type";
    private static final int[] TITLES = {R.string.clean_app_cache, R.string.clean_trash, R.string.clean_apk,
            R.string.clean_media, R.string.clean_large};

    private DeepCleanDetailBinding binding;
    private CacheCleanViewModel viewModel;
    private final FileAdapter adapter = new FileAdapter();
    private final DialogHelper dialogHelper = new DialogHelper();
    private boolean media;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, DeepCleanDetailActivity.class).putExtra(EXTRA_TYPE, type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_TYPE, DeepCleanActivity.TYPE_APP_CACHE);
        media = type == DeepCleanActivity.TYPE_MEDIA;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_clean_detail);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(CacheCleanViewModel.class);
        TextObservable title = new TextObservable();
        title.setText(getString(TITLES[type]));
        binding.setViewModel(title);
        binding.setDetailModel(viewModel);
        binding.includeTitleBar.backButton.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(media ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dpToPx(this, 4)));
        binding.recyclerView.setAdapter(adapter);
        binding.checkBox.setOnClickListener(v -> {
            if (binding.checkBox.isChecked()) {
                viewModel.selectAll();
            } else {
                viewModel.deselectAll();
            }
            showList(viewModel.getItems());
        });
        binding.deleteTv.setOnClickListener(v -> {
            if (hasSelection()) {
                dialogHelper.setDeleteListener(this);
                dialogHelper.showDialog(dialogHelper.showDeleteDialog(this, getString(R.string.delete_confirm)), this);
            }
        });
        binding.animationView.playAnimation();
        CacheCleanViewModel.CleanResultCallback callback = (items, totalSize) -> {
            binding.animationView.cancelAnimation();
            binding.animationView.setVisibility(View.GONE);
            showList(items);
        };
        switch (type) {
            case DeepCleanActivity.TYPE_TRASH: viewModel.loadTrash(this, callback); break;
            case DeepCleanActivity.TYPE_APK: viewModel.loadApkFiles(this, callback); break;
            case DeepCleanActivity.TYPE_MEDIA: viewModel.loadMediaFiles(this, callback); break;
            case DeepCleanActivity.TYPE_LARGE: viewModel.loadLargeFiles(this, callback); break;
            default: viewModel.loadAppCache(this, callback);
        }
    }

    private boolean hasSelection() {
        for (FileItem item : viewModel.getItems()) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void showList(List<FileItem> items) {
        adapter.notifyDataSetChanged();
        binding.flNull.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.contentGroup.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        binding.totalTv.setText(getString(R.string.selected_size,
                StorageUtils.formatSize(viewModel.getSelectedBytes(), true)));
    }

    @Override
    public void onDeleteOk() {
        viewModel.removeSelected();
        binding.checkBox.setChecked(false);
        showList(viewModel.getItems());
    }

    @Override
    public void onDeleteCancle() {
    }

    private final class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        final class Holder extends RecyclerView.ViewHolder {
            final ViewBinding row;

            Holder(ViewBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new Holder(media ? DeepCleanMediaItemBinding.inflate(inflater, parent, false)
                    : ItemChooseBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FileItem item = viewModel.getItems().get(position);
            CheckBox check;
            if (holder.row instanceof DeepCleanMediaItemBinding) {
                DeepCleanMediaItemBinding row = (DeepCleanMediaItemBinding) holder.row;
                row.pic.setImageURI(Uri.fromFile(new File(item.getPath())));
                check = row.cb;
            } else {
                ItemChooseBinding row = (ItemChooseBinding) holder.row;
                row.filenameText.setText(item.getName());
                row.sizeText.setText(StorageUtils.formatSize(item.getSize(), true));
                check = row.checkBox;
            }
            check.setOnCheckedChangeListener(null);
            check.setChecked(item.isSelected());
            check.setOnCheckedChangeListener((button, checked) -> {
                item.setSelected(checked);
                showList(viewModel.getItems());
            });
        }

        @Override
        public int getItemCount() {
            return viewModel == null ? 0 : viewModel.getItems().size();
        }
    }
}
