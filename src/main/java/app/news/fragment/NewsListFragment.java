/*
 * Shows a paged, pull-to-refresh list of feed items for one channel. onCreateView creates the
 * binding and view model, and setupContent (run from super.onActivityCreated) wires refresh and
 * load-more to the view model's paging and attaches the adapter. After that, arguments set the
 * channel id and tab background. On the first resume, initData registers the items observer and
 * starts an auto refresh. Each delivered page is appended, or replaces the list when a refresh was
 * running.
 */
package app.news.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.news.adapter.NewsAdapter;
import app.news.binding.FragmentNewsSubBinding;
import app.news.viewmodel.NewsSubViewModel;
import app.news.viewmodel.TabStateViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

public class NewsListFragment extends LazyLoadFragment {
    public static final String TAG = MainFragment.class.getSimpleName();
    public static final String CHANNEL_ID = "channel_id";
    public static final String IS_TAB = "is_tab";


    public RecyclerView recyclerView;
    public FragmentNewsSubBinding binding;
    public NewsAdapter adapter;
    public NewsSubViewModel viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the channel id argument is absent.
            int id = getArguments().getInt(CHANNEL_ID);
            // viewModel is already set because onCreateView runs before onActivityCreated.
            viewModel.setChannelId(id);
            boolean isTab = getArguments().getBoolean(IS_TAB, false);
            if (isTab) {
                // isTab defaults to false, so only lists inside a tab get the white background.
                binding.nativeListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created once per instance; a recreated view reuses the binding, the view model and so
        // the loaded items.
        if (binding == null) {
            binding = FragmentNewsSubBinding.inflate(inflater);
            viewModel = ViewModelProviders.of(this).get(NewsSubViewModel.class);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter stays null if setupContent never ran.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void loadData() {
        initData();
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout kernel) {
                // Resetting to page 0 before loadNextPage makes a pull-down fetch the first page
                // again, while load-more continues from the current page.
                viewModel.setPage(0);
                viewModel.loadNextPage();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout kernel) {
                viewModel.loadNextPage();
            }
        });
        recyclerView = binding.nativeListView;
        TabStateViewModel tabStateViewModel = ViewModelProviders.of(getActivity()).get(TabStateViewModel.class);
        // The adapter's channel id comes from the activity-scoped TabStateViewModel, which
        // NewsTabsFragment also uses, not from this fragment's arguments.
        adapter = new NewsAdapter(getContext(), tabStateViewModel.getChannelId());
        adapter.resetWorker();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Observed with the fragment as owner, so updates stop once it is destroyed.
        viewModel.getStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // An error (-1) stops the refresh or load-more spinner.
                if (integer != null && integer == -1) {
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
    
    /**
     * Reached only once per instance, since loaded is never reset in this class, so the items
     * observer is registered a single time.
     */
    public void initData() {
        viewModel.initAdManager(getActivity());
        viewModel.getItemsLiveData().observe(this, new Observer<List<IBasicCPUData>>() {
            @Override
            public void onChanged(List<IBasicCPUData> iBasicCPUData) {
                // A refresh clears before adding, a load-more appends. Example: 10 items shown, a
                // refresh delivers 10, leaving 10; a load-more then delivers 10 more, giving 20.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                    adapter.clear();
                }
                if (binding.refreshLayout.isLoading()) {
                    binding.refreshLayout.finishLoadMore();
                }
                adapter.addItems(iBasicCPUData);
            }
        });
        // The refresh listener requests the first page.
        binding.refreshLayout.autoRefresh();
    }

}
