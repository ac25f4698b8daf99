/*
 * Shows the activity_ad_test layout and keeps its two FrameLayout containers, which are looked up
 * once in onCreate.
 */
package com.valmelor.android.ad_api.test;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.ad_api.R;

public class AdTestActivity extends AppCompatActivity {
    public static final String TAG = "AdTestActivity";

    public FrameLayout adContainer;
    public FrameLayout adContainer2;

    private void initView() {
        adContainer = findViewById(R.id.ad_contenaer);
        adContainer2 = findViewById(R.id.ad_contenaer2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_test);
        // This must run after setContentView, because findViewById has no view tree before it and
        // both fields would stay null.
        initView();
    }
}
