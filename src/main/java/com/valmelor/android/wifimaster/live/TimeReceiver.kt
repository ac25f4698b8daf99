package com.valmelor.android.wifimaster.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.netinfo.util.LogUtil

/**
 * The minute tick (time and zone changes too); the short turn is a first tick at once.
 */
class TimeReceiver : BroadcastReceiver() {
    /**
     * TIME_TICK reaches only receivers registered at runtime, so this registration cannot move to
     * the manifest.
     */
    fun register(context: Context) {
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        context.registerReceiver(this, filter)
    }

    fun startShortTurn(context: Context) {
        // Calls onReceive directly so the first tick comes now instead of at the next minute.
        onReceive(context, Intent(Intent.ACTION_TIME_TICK))
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.log("TimeReceiver", intent.action.toString())
    }

    companion object {
        private val instance = TimeReceiver()

        fun getInstance(): TimeReceiver = instance
    }
}
