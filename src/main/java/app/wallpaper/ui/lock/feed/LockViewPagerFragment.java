/*
 * Hosts a ViewPager2 that shows pages supplied by a fragment-scoped LockPagesViewModel.
 * onCreateView inflates the layout and gets the view model. onViewCreated sets right-to-left
 * layout, registers the page-change callback and installs an adapter that reads pages from the
 * view model. onDestroyView unregisters the callback and clears the page list. The callback is a
 * static field, so every instance registers the same object, and its overrides only call the
 * superclass.
 */
package app.wallpaper.ui.lock.feed;

import app.news.binding.LockViewPagerFragmentBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.valmelor.newsbd.R;

import java.util.List;

public class LockViewPagerFragment extends Fragment {

    public LockViewPagerFragmentBinding binding;
    public LockPagesViewModel pagesViewModel;

    public static LockViewPagerFragment newInstance() {
        return new LockViewPagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lock_view_pager, container, false);
        // Scoped to this fragment; onDestroyView drops its page list, so no page outlives its view.
        pagesViewModel = new ViewModelProvider(this)
                .get(LockPagesViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        // The pages belong to this view: the next view gets new ones, and the pager restores
        // their state itself.
        pagesViewModel.pages = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In right-to-left layout, position 0 (the feed page) sits at the right edge and later
        // pages follow to its left.
        binding.pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle. createFragment hands back the instances already held in the view model's list
        // instead of building new ones, so position 0 maps to the feed and 1 to the news tabs.
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
                                       @NonNull
                                       @Override
                                       public Fragment createFragment(int position) {
                                           List<Fragment> pages = pagesViewModel.getPages();
                                           return pages.get(position);
                                       }

                                       @Override
                                       public int getItemCount() {
                                           // getPages fills the list before its size is read, so
                                           // the count is 2 for a fresh or cleared list.
                                           return pagesViewModel.getPages() != null ? pagesViewModel.pages.size() : 0;
                                       }
                                   }
        );
    }

    public static ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    };

}
