/*
 * Inflates the lock-screen feed layout and, once its view exists, gets three view models: one
 * scoped to this fragment and two shared through the host activity, one of which the layout binds
 * to. The activity-scoped models come from getActivity(), so this page sees the same instances as
 * the activity's other fragments.
 */
package app.wallpaper.ui.lock.feed;

import app.news.binding.LockFeedAdFragmentBinding;
import app.news.viewmodel.NewsTabViewModel;
import app.news.viewmodel.TabStateViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valmelor.newsbd.R;

public class LockFeedFragment extends Fragment {

    public TabStateViewModel sharedViewModel;
    public LockFeedAdFragmentBinding binding;
    public LockFeedViewModel feedViewModel;

    public static LockFeedFragment newInstance() {
        return new LockFeedFragment();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is stored here and used in onViewCreated, which runs after this returns;
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.lock_feed_ad_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        feedViewModel = new ViewModelProvider(this)
                .get(LockFeedViewModel.class);

        // getActivity() is non-null from onViewCreated until the fragment detaches, so calling
        // ViewModelProvider here and not in a constructor avoids a null owner.
        sharedViewModel = new ViewModelProvider(getActivity())
                .get(TabStateViewModel.class);

        // The layout binds to the activity's tab model, not to feedViewModel.
        binding.setItem(new ViewModelProvider(getActivity()).get(NewsTabViewModel.class));

    }

}
