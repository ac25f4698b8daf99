package com.cyvaza.gamesdk.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvaza.sdk.H5GameService;

import h5game.ads.api.AdSdk;

/**
 * The game page: H5GameService lays it out and runs the game in it.
 */
public class H5GameActivity extends AppCompatActivity {
    private H5GameService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdSdk.appContext == null) {
            AdSdk.appContext = getApplicationContext();
        }
        service = new H5GameService(this);
        service.onCreateGame(this);
    }

    public boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return service.dispatchTouch(ev);
    }

    @Override
    public void onBackPressed() {
        service.onBackPress(false);
    }

    @Override
    public Window getWindow() {
        return service == null ? super.getWindow() : service.hideIfNeeded(super.getWindow());
    }

    @Override
    protected void onDestroy() {
        service.onDestroy();
        super.onDestroy();
    }
}
