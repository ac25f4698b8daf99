/*
 * Defers each subclass's loadData until the first onResume, then skips it while loaded stays true.
 */
package app.news.fragment;

public abstract class LazyLoadFragment extends BaseFragment {
    public boolean loaded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public abstract void loadData();
}
