package com.dorvilio.android.clear_ui_module.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.clean.binding.HardwareAccelerateBinding;
import app.clean.viewmodel.TextObservable;

import com.dorvilio.android.clear_ui_module.R;

/**
 * Hardware acceleration: the animation runs, then the success group is shown.
 */
public class HardwareAccelerateActivity extends AppCompatActivity {
    static final long ACCELERATE_MILLIS = 3000;
    /**
     * Main-looper handler, so showSuccess runs on the UI thread. Its pending post is cleared in
     * onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HardwareAccelerateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hardware_accelerate);
        binding.setLifecycleOwner(this);
        TextObservable title = new TextObservable();
        title.setText(getString(R.string.hardware_accelerate));
        binding.setTitleModel(title);
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        binding.animationView.playAnimation();
        // After 3000 ms the animation stops and the success group replaces the progress group. A
        // recreated activity starts a fresh 3000 ms wait.
        handler.postDelayed(this::showSuccess, ACCELERATE_MILLIS);
    }

    private void showSuccess() {
        binding.animationView.cancelAnimation();
        binding.groupAcc.setVisibility(View.GONE);
        binding.groupAccSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending showSuccess so it never touches the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
