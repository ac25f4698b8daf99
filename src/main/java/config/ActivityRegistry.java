/*
 * Process-wide registry of activity classes, a default wallpaper resource, a router and a privacy
 * dialog, all held in static fields. Setters store values that any later getter call sees, so the
 * setup code must call the setters before any code reads them. There is no locking, and each
 * setter simply replaces the previous value.
 */
package config;

import app.wallpaper.base.common.ActivityRouter;
import app.wallpaper.base.common.ConfirmDialog;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 注册
 */

public class ActivityRegistry {

    /**
     * Each activity slot stays null until its setter runs, so a getter called earlier returns
     * null.
     */
    public static Class<? extends AppCompatActivity> firstActivity;

    public static Class<? extends AppCompatActivity> secondActivity;

    public static Class<? extends AppCompatActivity> thirdActivity;

    public static Class<? extends AppCompatActivity> fourthActivity;

    /**
     * Defaults to 0 until setDefaultWallpaperRes is called, which is not a valid resource id.
     */
    public static int defaultWallpaperRes;

    public static ActivityRouter router;

    public static ConfirmDialog privacyDialog;

    /**
     * Returns whatever was last stored, with no check, so a missing registration shows up only
     * where the class is used.
     */
    public static Class<? extends AppCompatActivity> getThirdActivity() {
        return thirdActivity;
    }

    /**
     * Passing null clears the stored dialog.
     */
    public static void setPrivacyDialog(@Nullable ConfirmDialog dialog) {
        privacyDialog = dialog;
    }

    /**
     * Like the other activity setters, it accepts null and will then clear the slot.
     */
    public static void setFourthActivity(Class<? extends AppCompatActivity> ac) {
        fourthActivity = ac;
    }

    public static Class<? extends AppCompatActivity> getFourthActivity() {
        return fourthActivity;
    }

    public static void setDefaultWallpaperRes(int defaultWallpaperRes) {
        ActivityRegistry.defaultWallpaperRes = defaultWallpaperRes;
    }

    /**
     * One router is shared by every caller, so setting a new one replaces the previous router.
     */
    public static void setRouter(ActivityRouter router) {
        ActivityRegistry.router = router;
    }

    public static void setFirstActivity(Class<? extends AppCompatActivity> ac) {
        firstActivity = ac;
    }

    public static Class<? extends AppCompatActivity> getSecondActivity() {
        return secondActivity;
    }

    public static ConfirmDialog getPrivacyDialog() {
        return privacyDialog;
    }

    public static Class<? extends AppCompatActivity> getFirstActivity() {
        return firstActivity;
    }

    public static ActivityRouter getRouter() {
        return router;
    }

    public static int getDefaultWallpaperRes() {
        return defaultWallpaperRes;
    }


    public static void setThirdActivity(Class<? extends AppCompatActivity> ac) {
        thirdActivity = ac;
    }

    public static void setSecondActivity(Class<? extends AppCompatActivity> ac) {
        secondActivity = ac;
    }


}
