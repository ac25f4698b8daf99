/*
 * Shows the campaign fragment for the placeId and userId extras and wires in the callback that
 * XMSdk.loadActivity leaves in the static XMSdk.callback. It reveals an image button 1.5 seconds
 * after creation. A tap on the left part of that image reloads the page; any other tap acts as
 * back, which finishes the activity only once the fragment reports success.
 */
package com.bx.xmsdk;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Timer;
import java.util.TimerTask;

public class XMActivity  extends AppCompatActivity {
    public CampaignFragment fragment;
    public ImageView imageView;
    private Timer timer;
    private boolean onImageTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handleImageTap(event);
        }
        // Returning true also consumes ACTION_DOWN, which Android requires for the listener to
        // receive the later ACTION_UP.
        return true;
    }
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            // If the fragment reports failure, or there is no fragment, the activity stays open.
            fragment.backButtonClick(new CampaignFragment.CallBack() {
                @Override
                public void onSuccess(String s) {
                    XMActivity.super.onBackPressed();
                }
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                }
            });
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxad_xmactivity);
        fragment = CampaignFragment.newInstance(getIntent().getStringExtra("userId"));
        fragment.setPlaceId(getIntent().getStringExtra("placeId"));
        if (XMSdk.callback != null){
            fragment.setCallback(XMSdk.callback);
            XMSdk.callback.getFragment(fragment);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_layout, fragment);
        transaction.commitAllowingStateLoss();
        imageView = findViewById(R.id.btnIamgeView);
        imageView.setOnTouchListener((view, event) -> onImageTouch(view, event));
        timer = new Timer(); // 创建一个定时器实例
        timer.schedule(new TimerTask() { // 在定时器中调度任务
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the visibility change is posted to the
                // UI thread.
                runOnUiThread(() -> {
                    // 在主线程更新UI或其它操作
                    showImageView();
                });
            }
            private void showImageView() {
                imageView.setVisibility(View.VISIBLE);
            }
        // 参数为延迟时间（1.5秒）
        }, 1500);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending task from touching the view after destruction, and clearing
        // the static field means it no longer holds this screen's callback.
        timer.cancel();
        XMSdk.callback = null;
    }
    public final void handleImageTap(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] imageCoords = new float[2];
        Matrix imageMatrix = imageView.getImageMatrix();
        Matrix inverseMatrix = new Matrix();
        imageMatrix.invert(inverseMatrix);
        // Maps the touch point from view coordinates into the image's own coordinates. With the
        // image drawn at twice its size, a tap at view x 200 becomes image x 100, which is below
        // 130, so the page reloads.
        inverseMatrix.mapPoints(imageCoords, new float[]{x, y});

        if ((int) imageCoords[0] < 130) {
            // 在这里处理点击图片左侧的逻辑
            if (fragment != null) {
                fragment.mWebView.reload();
            }
        } else {
            onBackPressed();
        }
    }
}
