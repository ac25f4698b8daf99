// Stands in for the Baidu Mobads SDK's landing-page activity: it shows the tapped item's title and a line
// of text in place of the item's page, and tells the feed manager's listener onExitLp when the user leaves.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AppActivity extends Activity {
    private static NativeCPUManager.CPUAdListener exitListener;

    static void open(Context context, String title, NativeCPUManager.CPUAdListener listener) {
        exitListener = listener;
        Intent intent = new Intent(context, AppActivity.class).putExtra("title", title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        page.setText(getIntent().getStringExtra("title") + "\n\n内容落地页");
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && exitListener != null) {
            exitListener.onExitLp();
            exitListener = null;
        }
    }
}
