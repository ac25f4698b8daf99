package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valmelor.android.wifimaster.receiver.LiveActionReceiver;
import com.valmelor.newsbd.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.config.global.GlobalConfig;
import app.net.NetManager;
import app.netinfo.util.PayloadCodec;
import app.news.adapter.NewsAdapter;
import app.news.fragment.MainFragment;
import app.news.fragment.NewsListFragment;
import app.news.fragment.NewsTabsFragment;
import app.news.viewmodel.TabStateViewModel;
import app.wallpaper.ui.lock.LockNewsActivity;
import app.wallpaper.ui.lock.feed.LockViewPagerFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Drives the news feed screens, the lock-screen news pages and the news event reporting under
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The factory singleton holds the Application of an earlier test, so it is cleared to give
        // each test one built on the current Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // These statics outlive a test, so each one is reset before the next.
        MainFragment.instance = null;
        LiveActionReceiver.receiver = null;
        GlobalConfig.enableNotify = true;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static NewsListFragment list(AppCompatActivity activity) {
        // The news list is the first child fragment of the MainFragment singleton.
        return (NewsListFragment) MainFragment.getInstance().getChildFragmentManager().getFragments().get(0);
    }

    private static String title(NewsListFragment list, int position) {
        RecyclerView view = list.binding.nativeListView;
        // A view holder exists only for a bound position, so the list is scrolled there and laid
        // out before the lookup.
        view.scrollToPosition(position);
        idle(100);
        return ((TextView) view.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView))
                .getText().toString();
    }

    @Test
    public void lockScreenNewsShowsChannelTabsWithItems() {
        ActivityController<LockNewsActivity> controller = Robolectric.buildActivity(LockNewsActivity.class).setup();
        idle(2000);
        ViewPager2 pages = controller.get().findViewById(R.id.viewPage2);
        // The lock pager holds two pages, and the tabs page is at index 1.
        assertEquals(2, pages.getAdapter().getItemCount());
        pages.setCurrentItem(1, false);
        idle(3000);
        NewsTabsFragment tabs = (NewsTabsFragment) controller.get().getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("f1");
        TabLayout tabLayout = tabs.binding.tabLayout;
        assertEquals(5, tabLayout.getTabCount());
        assertEquals("推荐", tabLayout.getTabAt(0).getText().toString());
        assertEquals("时尚", tabLayout.getTabAt(4).getText().toString());
        NewsListFragment first = (NewsListFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
        // The stubbed feed returns a full page whose titles name the channel and the page number.
        assertEquals(NativeCPUManager.PAGE_SIZE, first.adapter.getItemCount());
        assertTrue(first.adapter.getItem(0).getTitle().startsWith("频道 1022 · 第 1 页"));
        // The header shows what the shared tab state holds.
        new ViewModelProvider(controller.get()).get(TabStateViewModel.class).titleData.setValue("今日资讯");
        idle(100);
        assertEquals("今日资讯", tabs.binding.titleText.getText().toString());

        // A new view of the tabs page sets its pager up again with new list fragments.
        tabs.getParentFragmentManager().beginTransaction().detach(tabs).commitNow();
        tabs.getParentFragmentManager().beginTransaction().attach(tabs).commitNow();
        idle(3000);
        assertEquals(5, tabs.binding.tabLayout.getTabCount());
        assertEquals(5, tabs.binding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedLockPageGetsNewPages() {
        ActivityController<LockNewsActivity> controller = Robolectric.buildActivity(LockNewsActivity.class).setup();
        idle(2000);
        Fragment feed = controller.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f0");
        controller.recreate();
        idle(2000);
        LockViewPagerFragment pager = (LockViewPagerFragment) controller.get().getSupportFragmentManager()
                .getFragments().get(0);
        // After a recreate, the pages view model must not keep a fragment from the old activity.
        assertFalse(pager.pagesViewModel.getPages().contains(feed));
    }

    @Test
    public void channelListRefreshReplacesAndLoadMoreAppends() {
        AppCompatActivity activity = Robolectric.setupActivity(NewsActivity.class);
        idle(3000);
        NewsListFragment list = list(activity);
        // The first show asks once, for page 1.
        assertEquals(NativeCPUManager.PAGE_SIZE, list.adapter.getItemCount());
        assertTrue(title(list, 0).startsWith("频道 1022 · 第 1 页"));

        // Load more asks for page 2 and appends, doubling the count to 2 × PAGE_SIZE.
        list.binding.refreshLayout.autoLoadMore();
        idle(3000);
        assertEquals(2 * NativeCPUManager.PAGE_SIZE, list.adapter.getItemCount());
        assertTrue(title(list, NativeCPUManager.PAGE_SIZE).startsWith("频道 1022 · 第 2 页"));
        // The layout is back to None, which means the load-more footer has stopped.
        assertEquals(RefreshState.None, list.binding.refreshLayout.getState());

        // Refresh asks for page 1 again and replaces the list, so the count is back to one page.
        list.binding.refreshLayout.autoRefresh();
        idle(3000);
        assertEquals(NativeCPUManager.PAGE_SIZE, list.adapter.getItemCount());
        assertTrue(list.adapter.getItem(0).getTitle().startsWith("频道 1022 · 第 1 页"));
    }

    @Test
    public void anErrorStopsTheSpinner() {
        AppCompatActivity activity = Robolectric.setupActivity(NewsActivity.class);
        idle(3000);
        NewsListFragment list = list(activity);
        // The stub fails the next load; the spinner must still stop and the shown items stay.
        NativeCPUManager.nextError = "no fill";
        list.binding.refreshLayout.autoRefresh();
        idle(3000);
        assertEquals(RefreshState.None, list.binding.refreshLayout.getState());
        assertEquals(NativeCPUManager.PAGE_SIZE, list.adapter.getItemCount());
    }

    @Test
    public void itemsWithoutALayoutAreLeftOut() {
        NewsAdapter adapter = new NewsAdapter(app, "c");
        // Of these three items only the last, with no type and one image, gets a layout; the other
        // two are dropped.
        adapter.addItems(Arrays.asList(
                new IBasicCPUData(null, "no image", Collections.<String>emptyList()),
                new IBasicCPUData("news", "two images", Arrays.asList("a", "b")),
                new IBasicCPUData(null, "one image", Collections.singletonList("a"))));
        assertEquals(1, adapter.getItemCount());
        assertEquals(NewsAdapter.TYPE_ONE_PIC, adapter.getItemViewType(0));
    }

    @Test
    public void aTappedItemOpensItsPage() {
        AppCompatActivity activity = Robolectric.setupActivity(NewsActivity.class);
        idle(3000);
        NewsListFragment list = list(activity);
        list.binding.nativeListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(list.adapter.getItem(0).getTitle(), page.getStringExtra("title"));
    }

    @Test
    public void clicksGoAtOnceAndImpressionsInOneBatchToEventInformation() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every request gets the same code-0 answer in arrival order, so no report call hangs on
        // an empty queue.
        QueueDispatcher replies = new QueueDispatcher(); // one call at a time: each gets an answer
        replies.setFailFast(new MockResponse().setBody("{\"code\":0}"));
        server.setDispatcher(replies);
        server.start();
        NetManager.getInstance().prodHost = server.url("/").toString();
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup();
        idle(3000);
        NewsListFragment list = list(controller.get());
        // A click is posted at once, with a count of 1.
        list.binding.nativeListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        JSONObject click = data(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("click", click.getString("type"));
        assertEquals(1, click.getInt("count"));
        // The impression count is read before teardown so that it can be matched against the
        // batch.
        int shown = list.adapter.worker.showCount.get();
        assertTrue(shown > 0);

        // Tearing down the activity flushes all impressions as one "show" request, and the 200 ms
        // poll confirms no second request follows.
        controller.pause().stop().destroy();
        JSONObject show = data(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("show", show.getString("type"));
        assertEquals(shown, show.getInt("count"));
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        server.shutdown();
    }

    /**
     * Reads only the decoded data, without checking the sign.
     */
    private static JSONObject data(RecordedRequest request) throws Exception {
        assertEquals("/event/information", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        return new JSONObject(PayloadCodec.decrypt(body.getString("data")));
    }

    @Test
    public void refreshPageHasTheClassicHeaderAndFooter() {
        AppCompatActivity activity = Robolectric.setupActivity(NewsRefreshActivity.class);
        idle(500);
        NewsFragment page = (NewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page.binding.refreshLayout.getRefreshHeader() instanceof ClassicsHeader);
        assertTrue(page.binding.refreshLayout.getRefreshFooter() instanceof ClassicsFooter);
    }

    @Test
    public void screenOffOpensLockNewsWhenThePolicyAllows() {
        // With notifications enabled, a screen-off broadcast starts LockNewsActivity.
        LiveActionReceiver.registerScreenReceiver(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LockNewsActivity.class.getName(), next.getComponent().getClassName());

        // Once the flag is off, the same broadcast starts nothing.
        GlobalConfig.enableNotify = false;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void swipingTheLockPageAwayClosesIt() {
        LockNewsActivity activity = Robolectric.setupActivity(LockNewsActivity.class);
        // The swipe callback's onFinish finishes the activity but leaves its content view in
        // place.
        activity.binding.scrollLinear.getmCallBack().onFinish();
        assertTrue(activity.isFinishing());
        assertFalse(activity.binding.contentView.getChildCount() == 0);
    }
}
