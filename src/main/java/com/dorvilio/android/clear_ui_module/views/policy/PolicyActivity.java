/*
 * Shows a titled web page of policy text. The static jump methods build an intent that carries a
 * title and a page address under titleKey and urlKey, and onCreate reads both back, closing at
 * once when no address is present. The address reaches the layout through a UrlViewModel and the
 * title through a TextObservable, both set on the generated PolicyActivityBinding. Each jump
 * method adds FLAG_ACTIVITY_NEW_TASK, so it can be called with a non-activity context such as the
 * application.
 */
package com.dorvilio.android.clear_ui_module.views.policy;

import app.clean.viewmodel.TextObservable;
import app.clean.viewmodel.UrlViewModel;
import app.clean.binding.PolicyActivityBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvilio.android.clear_ui_module.R;
import com.dorvilio.android.clear_ui_module.views.BaseActivity;

/***
 * 隐私政策和用户协议
 */
public class PolicyActivity extends BaseActivity {

    /**
     * Intent extra keys. urlKey carries the page URL to load.
     */
    public  final static String titleKey = "title";
    /**
     * These addresses are public and not final, so they can be reassigned at run time; jumpPrivacy
     * and jumpUser read whatever value is current when they run.
     */
    public static String privacyUrl = "https://apps.example/app/agreement/privacy.html";
    public static String userUrl = "https://apps.example/app/agreement/user.html";

    public final static String urlKey = "type";

    public static void jumpPrivacy(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PolicyActivity.titleKey, "隐私政策");
        intent.putExtra(PolicyActivity.urlKey, privacyUrl);
        context.startActivity(intent);
    }


    public static void jumpUser(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PolicyActivity.titleKey, "用户协议");
        intent.putExtra(PolicyActivity.urlKey, userUrl);
        context.startActivity(intent);
    }


    /**
     * Loads a page bundled in the app's assets instead of a remote address, using the same two
     * extras.
     */
    public static void jumpWifi(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(titleKey, "防蹭网");
        intent.putExtra(urlKey, "file:///android_asset/" + "wifi.html");
        context.startActivity(intent);
    }


    public PolicyActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PolicyActivity.this, R.layout.activity_nomal_policy);
        Intent intent = getIntent();
        final String url = intent.getStringExtra(urlKey);
        final String title = intent.getStringExtra(titleKey);
        // Without an address there is nothing to show, so the activity closes before any binding
        // model is set.
        if (url == null || TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Falls back to the privacy-policy title when the intent carries no title or an empty one.
        String titles = "隐私政策";
        if (!TextUtils.isEmpty(title)) {
            titles = title;
        }
        TextObservable textObservable = new TextObservable();
        textObservable.setText(titles);
        binding.setTitleModel(textObservable);
        UrlViewModel urlViewModel = new UrlViewModel();
        // The URL reaches the bound layout through the view model's url field.
        urlViewModel.getUrl().setValue(url);
        binding.setViewModel(urlViewModel);
        // The title is set through the bound title model and also directly on titleView.
        binding.titleView.setText(titles);
        // The back icon may be absent from the layout, so the click listener is attached only when
        // findViewById finds it.
        View back = findViewById(R.id.left_icon);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
