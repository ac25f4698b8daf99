package xm.sdk.ad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts XmFragment (route "campaign"); back goes to the campaign page first.
 */
public class XmHostActivity extends AppCompatActivity {
    private boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, XmFragment.getInstance()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (leaving) {
            super.onBackPressed();
            return;
        }
        leaving = true;
        XmFragment.getInstance().handleBack();
        leaving = false;
    }
}
