package app.reader.binding;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the reader tab; back goes back in the novel page first.
 */
public class ReaderActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, ReaderFragment.getInstance()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; the activity's default back runs only when it returns
        // false.
        if (!ReaderFragment.getInstance().handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
