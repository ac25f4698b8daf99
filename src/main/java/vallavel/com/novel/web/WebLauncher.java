package vallavel.com.novel.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import vallavel.com.novel.activity.WebActivity;

public class WebLauncher {
    public static void open(Activity activity,String consumerId, String placeId, WebListener listener) {
        try {
            WebActivity.webListener = listener;
            Intent intent = new Intent(activity, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("consumerId", consumerId);
            bundle.putString("placeId", placeId);
            bundle.putBoolean("enterActivity", true);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {

        }

    }

}
