package com.valmelor.android.base_api_keep

import android.app.Application
import app.init.AppContextHolder
import com.tencent.mmkv.MMKV

/**
 * The app's Application: sets up what the screens need before the first activity starts.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        MMKV.initialize(this)
    }

    companion object {
        /** Whether user events (the splash event) are kept from the analytics SDKs. */
        var eventDisabled = false

        fun isEventDisabled(): Boolean = eventDisabled
    }
}
