/*
 * Shows a news screen whose layout holds a pull-to-refresh container from the SmartRefreshLayout
 * library. onCreateView inflates the layout through data binding and keeps the binding in a public
 * field. onViewCreated then uses that binding to attach the classic header and footer and to
 * register refresh and load-more listeners. Neither listener fetches anything: each only closes
 * its indicator after a fixed delay.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valmelor.newsbd.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.news.binding.FragmentMnewsBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NewsFragment extends Fragment {

    public FragmentMnewsBinding binding;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mnews, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        // binding is set by onCreateView, which runs before this method, so the refreshLayout
        // reads below find it non-null.
        super.onViewCreated(view, savedInstanceState);
        /**
         * 初始化刷新Header与Footer
         */
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        /**
         * 刷新监听
         */
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**
                 * 完成刷新，参数为延迟时间（毫秒）
                 */
                refreshLayout.finishRefresh(2000);
            }
        });

        /**
         * 加载更多监听
         */
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Like the refresh listener, this closes the footer after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000);
            }

        });

    }
}
