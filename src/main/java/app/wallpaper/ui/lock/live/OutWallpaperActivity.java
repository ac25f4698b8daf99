package app.wallpaper.ui.lock.live;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.layout.OutWallpaperBinding;

/**
 * Keeps the current wallpaper for MWallpaperService and opens the live-wallpaper chooser; closes when
 * the chooser returns, or at once when nothing is to be set.
 */
public class OutWallpaperActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(OutWallpaperBinding.inflate(getLayoutInflater()).getRoot());
        WallpaperLoader.loadLauncherBackground();
        if (!WallpaperLoader.setLiveWallpaper(this) || WallpaperLoader.isLiveWallpaperSet(this)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WallpaperLoader.REQUEST_CODE_LIVE_WALLPAPER) {
            finish();
        }
    }
}
