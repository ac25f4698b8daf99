/*
 * Hosts the news list as a child fragment. getInstance hands out one shared instance, the inflated
 * binding is reused across view recreations, and a fresh start adds a NewsListFragment into
 * main_container.
 */
package app.news.fragment;

import app.news.binding.FragmentNewsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.newsbd.R;

public class MainFragment extends BaseFragment {
    public FragmentNewsBinding binding;
    public static MainFragment instance;
    public static final String TAG = MainFragment.class.getSimpleName();

    /**
     * Creates the static instance on first call and returns that same object afterwards, so fields
     * such as binding persist between uses.
     */
    public static MainFragment getInstance() {
        if (instance == null) {
            instance = new MainFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, so a later onCreateView returns the same root instead of
        // inflating again.
        if (binding == null) {
            binding = FragmentNewsBinding.inflate(inflater);
        }
        return binding.getRoot();
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // A restored fragment manager brings the list back by itself.
        if (savedInstanceState != null) {
            return;
        }
        NewsListFragment newsListFragment = new NewsListFragment();
        // The list is a child of this fragment, whose view holds the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.main_container, newsListFragment);
        // commitAllowingStateLoss does not throw if the fragment's state was already saved.
        transaction.commitAllowingStateLoss();
    }
}
