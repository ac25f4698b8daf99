package app.ad.core.compat.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.ad_api.adbase.MAdBase;

import app.ad.binding.MbDispatcherBinding;
import app.ad.handle.AdInterceptHandle;
import app.ad.handle.AdInterceptListener;
import app.ad.params.OutAdParams;

/**
 * Shows a waterfall's loaded next entry (the router hands it the ad key and index of AdInterceptHandle.finishAd)
 * in adContentView and runs the placement's flow on from that index; closes when the flow ends or launches on.
 */
public class MbDispatcherActivity extends AppCompatActivity {
    public AdInterceptHandle handle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MbDispatcherBinding binding = MbDispatcherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        OutAdParams params = new OutAdParams();
        params.setActivity(this);
        // The ad key and index come from the intent; a missing index reads as -1.
        params.setAdKey(getIntent().getStringExtra(AdInterceptHandle.AD_KEY_EXTRA));
        params.setContainer(binding.adContentView);
        handle = AdInterceptHandle.copy(params.getAdKey(), getIntent().getIntExtra(AdInterceptHandle.AD_INDEX_EXTRA, -1));
        // When there is no copy of the waterfall for this key and index, the activity closes at
        // once.
        if (handle == null) {
            finish();
            return;
        }
        handle.setCallback(new AdInterceptListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPrepare() {
            }

            @Override
            public void onFinish() {
                finish();
            }

            // Only a launch closes the activity; false keeps it open.
            @Override
            public void onLaunchState(boolean isLaunch) {
                if (isLaunch) finish();
            }

            @Override
            public void onAdReady(MAdBase mAdBase) {
            }
        });
        // Continues with the next entry after the copied index, shown in adContentView.
        handle.handleIntercept(handle, params, handle.nextAd());
    }
}
