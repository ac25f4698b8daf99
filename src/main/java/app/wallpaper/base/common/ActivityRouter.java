package app.wallpaper.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation entry points in which routes and paths are plain strings resolved by the
 * implementation.
 */
public interface ActivityRouter {
   void startIntentWithContext(@NotNull String route, @NotNull Context context, @NotNull Intent intent);

   void startFromActivity(@Nullable Activity curActivity, @NotNull String route);

   void openPath(@NotNull String path);

   void openPage(@NotNull Context context, @NotNull String route);

   void openActivity(@NotNull String curActivity, @NotNull Class<AppCompatActivity> targetActivity);

   void openIntent(@NotNull String curActivity, @NotNull Intent intent);

   void sendIntent(@NotNull String curActivity, @NotNull Intent intent);

   /**
    * This is the only method that accepts a null caller and target. All the others declare
    * non-null arguments.
    */
   void openActivityClass(@Nullable String curActivity, @Nullable Class<? extends AppCompatActivity> targetActivity);

   void startWithContext(@NotNull Context context, @NotNull String route, @NotNull Intent intent);
}
