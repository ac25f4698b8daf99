package app.wallpaper.ui.lock;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.weight.MScrollBackLayout;

import app.binding.layout.ActivityLockMbnewsBinding;
import app.wallpaper.ui.lock.feed.LockViewPagerFragment;

/**
 * The lock-screen news page: the feed/news pager over the lock screen; swiping it away closes it.
 */
public class LockNewsActivity extends AppCompatActivity {
    public ActivityLockMbnewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        binding = ActivityLockMbnewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.scrollLinear.setmCallBack(new MScrollBackLayout.ScrollBackListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onPositionChanged(int left) {
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentView, LockViewPagerFragment.newInstance()).commit();
        }
    }
}
