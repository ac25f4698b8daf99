/*
 * Shows news channels as tabs over a ViewPager2 whose pages are NewsListFragments. onCreateView
 * inflates a fresh binding, setupContent hands the frame container to a ContainerListener if one
 * is set, and on resume loadData binds the activity-scoped view models, reads the tabs and builds
 * the pager. Page count and arguments come from the view model's fragments while titles come from
 * tabs, and the same position indexes both lists.
 */
package app.news.fragment;

import app.news.binding.FragmentNewsTabBinding;
import app.news.viewmodel.NewsTabViewModel;
import app.news.viewmodel.TabStateViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valmelor.android.wifimaster.bean.NewsTab;
import com.valmelor.newsbd.R;

import java.util.List;

public class NewsTabsFragment extends LazyLoadFragment {
    public FragmentNewsTabBinding binding;
    public FinishListener finishListener;
    public NewsTabViewModel viewModel;
    public TabStateViewModel sharedViewModel;
    public List<NewsTab> tabs;
    public ContainerListener listener;
    public interface FinishListener {
        void onFinish();
    }

    public interface ContainerListener {
        void onContainerReady(FrameLayout container);
    }

    /**
     * The listener is only told if it was set before setupContent runs.
     */
    private void notifyContainer() {
        if (listener != null) {
            listener.onContainerReady(binding.frameContainer);
        }
    }

    public static NewsTabsFragment newInstance() {
        return new NewsTabsFragment();
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated anew for every view, unlike the other fragments here, which is why
        // onDestroyView clears loaded.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_newstab, container, false);
        return binding.getRoot();
    }

    public void setListener(ContainerListener listener) {
        this.listener = listener;
    }

    public ContainerListener getListener() {
        return listener;
    }

    @Override
    public void loadData() {
        // Both view models are scoped to the activity, so other fragments of that activity, such
        // as NewsListFragment's adapter, see the same TabStateViewModel.
        viewModel = ViewModelProviders.of(getActivity()).get(NewsTabViewModel.class);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(TabStateViewModel.class);
        binding.setFeedItem(viewModel);
        binding.setDownloadItem(sharedViewModel);
        // A lifecycle owner lets LiveData exposed by the bound view models update the layout.
        binding.setLifecycleOwner(this);
        tabs = viewModel.getTabs();
        setupViewPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets a new binding, so the pager is set up again on the next resume.
        loaded = false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        notifyContainer();
    }


    private void setupViewPager() {
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(3);
        // Forced left-to-right so swipe order matches tab order in right-to-left locales too.
        binding.viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The adapter takes this fragment, so pages are managed by its child fragment manager.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return viewModel.getFragments().size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The pager needs a new fragment each time; the view model's one gives the arguments.
                Fragment fragment = new NewsListFragment();
                fragment.setArguments(viewModel.getFragments().get(position).getArguments());
                return fragment;
            }
        });
        // attach links tabs to pages, calling onConfigureTab for each position to set the title
        // from tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabs.get(position).tabTitle);
            }
        }).attach();
    }
}
