package com.valmelor.android.wifimaster.wallpager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.wallpaper.ui.lock.live.WallpaperLoader;

/**
 * The app's live wallpaper: draws the wallpaper WallpaperLoader kept (the launcher's, else the default).
 */
public class MWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
                Bitmap bitmap = WallpaperLoader.getWallpaper(false);
                // Falls back to the default image; with neither, nothing is drawn.
                if (bitmap == null) {
                    bitmap = WallpaperLoader.getWallpaper(true);
                }
                // The canvas is locked only when there is a bitmap, and posted right after
                // drawing. The bitmap is drawn at 0,0, unscaled.
                Canvas canvas = bitmap == null ? null : holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
