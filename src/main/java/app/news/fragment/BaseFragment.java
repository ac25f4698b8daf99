/*
 * Gives subclasses a setupContent hook that runs once the host activity is created and receives
 * the saved state. Subclasses set up their views there rather than in onCreateView, whose version
 * here only defers to the framework.
 */
package app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment{
    public void showLoading() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after super so the view built in onCreateView already exists when setupContent
        // touches it.
        setupContent(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void setupContent(Bundle savedInstanceState);

}
