package app.news;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.news.fragment.MainFragment;

/**
 * Hosts the single news feed (MainFragment); reached as a route.
 */
public class NewsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the fragment itself. Adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainFragment.getInstance()).commit();
        }
    }
}
