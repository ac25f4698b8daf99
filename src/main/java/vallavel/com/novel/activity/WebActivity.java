package vallavel.com.novel.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import vallavel.com.novel.NovelWebFragment;
import vallavel.com.novel.web.WebListener;

/**
 * Hosts a novel page on its own: the SDK's entry (WebLauncher) and its sub-pages. It returns
 * RESULT_OK with the page's "callback".
 */
public class WebActivity extends FragmentActivity {
    /**
     * Static, so set it before starting this activity; every instance takes the value current at
     * creation.
     */
    public static WebListener webListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NovelWebFragment fragment = NovelWebFragment.newInstance(intent.getStringExtra("consumerId"),
                intent.getStringExtra("url"));
        fragment.setPlaceId(intent.getStringExtra("placeId"));
        fragment.setListener(webListener);
        fragment.setBackEnabled(true);
        fragment.setCloseButtonEnabled(intent.getBooleanExtra("isShowCloseBtn", false));
        // On recreation the fragment manager restores the earlier fragment; adding here too would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
        // Set in onCreate so the result stands however the page is closed. callback is null if the
        // extra was not passed.
        setResult(RESULT_OK, new Intent().putExtra("callback", intent.getStringExtra("callback")));
    }
}
