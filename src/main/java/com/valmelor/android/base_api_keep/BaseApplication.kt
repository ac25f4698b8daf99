package com.valmelor.android.base_api_keep

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.analytics.umeng.UmengBootstrap
import app.ad.core.compat.activity.MbDispatcherActivity
import app.ad.handle.AdInterceptHandle
import app.ad.verity.CommentLaunchInit
import app.config.core.AppConfig
import app.config.core.AppState
import app.config.global.GlobalConfig
import app.init.AppContextHolder
import app.main.module.common.CacheStore
import app.news.NewsActivity
import app.news.NewsRefreshActivity
import app.privacy.dialog.PrivacyDialogFragment
import app.reader.binding.ReaderActivity
import app.route.RouteRegistry
import app.route.lockscreen.AdTipLifecycle
import app.ui.welcome.SplashActivity
import app.wallpaper.ui.lock.LockNewsActivity
import app.wallpaper.ui.lock.live.OutWallpaperActivity
import app.wallpaper.base.common.ActivityRouter
import com.dorvilio.android.clear_ui_module.views.DeepCleanActivity
import com.dorvilio.android.clear_ui_module.views.HardwareAccelerateActivity
import com.dorvilio.android.clear_ui_module.views.HotspotShareActivity
import com.dorvilio.android.clear_ui_module.views.LaunchActivity
import com.dorvilio.android.clear_ui_module.views.SettingActivity
import com.syvinor.kingclean.BuildConfig
import com.tencent.mmkv.MMKV
import com.valmelor.android.ad_api.test.AdTestActivity
import xm.sdk.ad.SchemeActionHandler
import xm.sdk.ad.XmHostActivity
import config.ActivityRegistry
import config.AdConfig

/**
 * The app's Application: sets up what the screens need before the first activity starts.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Comes first, because Router starts activities through AppContextHolder.getContext().
        AppContextHolder.init(this)
        // MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(this)
        UmengBootstrap.preInit(this)
        // Built before AppConfig, which reads AdConfig.appId, appSecret and appKey.
        AdConfig(null, null, null, BuildConfig.CHANNEL, getString(R.string.app_name), null, null, null, false)
        AppConfig(AdConfig.appId, getString(R.string.app_name), AdConfig.appSecret, AdConfig.appKey, false,
            BuildConfig.VERSION_NAME, "YOUR_SPLASH_SLOT")
        // The same build channel goes to both global settings.
        GlobalConfig.setChannel(BuildConfig.CHANNEL)
        AppState.instance.channel = BuildConfig.CHANNEL
        ActivityRegistry.setFirstActivity(SplashActivity::class.java)
        // The second and third entries both point at LaunchActivity.
        ActivityRegistry.setSecondActivity(LaunchActivity::class.java)
        ActivityRegistry.setThirdActivity(LaunchActivity::class.java)
        ActivityRegistry.setPrivacyDialog(PrivacyDialogFragment())
        ActivityRegistry.setRouter(Router)
        ActivityRegistry.setDefaultWallpaperRes(R.drawable.wallpaper_default)
        // Router and SchemeRouter open pages by these keys. An unknown key opens nothing, so a
        // renamed key fails silently.
        RouteRegistry.routes.putAll(mapOf("home" to LaunchActivity::class.java, "clean" to DeepCleanActivity::class.java,
            "accelerate" to HardwareAccelerateActivity::class.java, "hotspot" to HotspotShareActivity::class.java,
            "setting" to SettingActivity::class.java, "reader" to ReaderActivity::class.java,
            "news" to NewsActivity::class.java, "news_refresh" to NewsRefreshActivity::class.java,
            "lock_news" to LockNewsActivity::class.java, "wallpaper" to OutWallpaperActivity::class.java,
            "ad_test" to AdTestActivity::class.java, "campaign" to XmHostActivity::class.java))
        // Registered in onCreate so it sees every activity, the first one included.
        registerActivityLifecycleCallbacks(AdTipLifecycle())
        // The launch init runs here only once the agreement no longer needs showing.
        if (!CacheStore.getInstance().needShowAgreement()) {
            CommentLaunchInit.initCommentLaunch(this)
        }
    }

    /** Opens a route's activity (RouteRegistry) or the given intent / class. */
    object Router : ActivityRouter {
        /**
         * A non-Activity context has no task, so NEW_TASK is added; without it startActivity
         * throws.
         */
        private fun start(context: Context, intent: Intent) = context.startActivity(
            if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        /**
         * A route with no class starts no activity and reports nothing.
         */
        private fun open(context: Context, route: String, intent: Intent = Intent()) {
            RouteRegistry.getRouteClass(route)?.let { start(context, intent.setClass(context, it)) }
        }

        /** A page route opens its page; an ad key (a waterfall's loaded next entry) opens the ad dispatcher. */
        override fun startIntentWithContext(route: String, context: Context, intent: Intent) =
            if (intent.hasExtra(AdInterceptHandle.AD_KEY_EXTRA)) start(context, intent.setClass(context, MbDispatcherActivity::class.java))
            else open(context, route, intent)
        /**
         * A null activity falls back to the application context, which then gets NEW_TASK.
         */
        override fun startFromActivity(curActivity: Activity?, route: String) = open(curActivity ?: AppContextHolder.getContext(), route)
        override fun openPath(path: String) = open(AppContextHolder.getContext(), path)
        override fun openPage(context: Context, route: String) = open(context, route)
        /**
         * The application context is always used, so the activity always starts with NEW_TASK.
         * curActivity is not read.
         */
        override fun openActivity(curActivity: String, targetActivity: Class<AppCompatActivity>) =
            start(AppContextHolder.getContext(), Intent(AppContextHolder.getContext(), targetActivity))
        override fun openIntent(curActivity: String, intent: Intent) = start(AppContextHolder.getContext(), intent)
        override fun sendIntent(curActivity: String, intent: Intent) = start(AppContextHolder.getContext(), intent)
        /**
         * A null class starts nothing.
         */
        override fun openActivityClass(curActivity: String?, targetActivity: Class<out AppCompatActivity>?) {
            targetActivity?.let { start(AppContextHolder.getContext(), Intent(AppContextHolder.getContext(), it)) }
        }
        override fun startWithContext(context: Context, route: String, intent: Intent) = open(context, route, intent)
    }

    /** The campaign page's scheme=1..5 links open the cleaner's pages. */
    object SchemeRouter : SchemeActionHandler {
        /**
         * Each scheme number maps to a RouteRegistry key. The key must stay registered, or the
         * link does nothing.
         */
        override fun handleScheme1(activity: Context) = Router.openPage(activity, "clean")
        override fun handleScheme2(activity: Context) = Router.openPage(activity, "accelerate")
        override fun handleScheme3(activity: Context) = Router.openPage(activity, "hotspot")
        override fun handleScheme4(activity: Context) = Router.openPage(activity, "setting")
        override fun handleScheme5(activity: Context) = Router.openPage(activity, "home")
    }

    companion object {
        /** Whether user events (the splash event) are kept from the analytics SDKs. */
        var eventDisabled = false

        fun isEventDisabled(): Boolean = eventDisabled
    }
}
