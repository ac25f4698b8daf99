/*
 * Hosts, in the frame layout, a CampaignFragment built from the "url" and "call_back" intent
 * extras.
 */
package com.bx.xmsdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class WebContentActivity  extends AppCompatActivity {
    public CampaignFragment fragment;
    @Override
    public void onBackPressed() {
        // Back presses go to the fragment's own back handling and never reach super, so the back
        // key alone does not finish this activity.
        if (fragment != null) {
            fragment.goBackPreWebView();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxad_web_content);
        fragment = CampaignFragment.contentNewInstance(getIntent().getStringExtra("url"), getIntent().getStringExtra("call_back"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_layout, fragment);
        transaction.commitAllowingStateLoss();
    }
}
