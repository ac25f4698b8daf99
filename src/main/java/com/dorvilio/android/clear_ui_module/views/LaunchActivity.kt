/*
 * Shows the main menu screen. It plays the centre animation, starts an update check, and wires
 * four views so that each opens its own activity (deep clean, hardware acceleration, hotspot
 * sharing, settings) on top of this one, which is not finished.
 */
package com.dorvilio.android.clear_ui_module.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clean.binding.LaunchBinding
import app.update.UpdateManager

class LaunchActivity : AppCompatActivity() {
    lateinit var binding: LaunchBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LaunchBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.centerAnimation.playAnimation()
        // UpdateManager is initialised with the application context and this activity before
        // getUpdateClient is used. The check itself is also handed this activity.
        UpdateManager.getInstance().init(applicationContext, this, null)
        UpdateManager.getInstance().getUpdateClient().checkUpdate(this)
        binding.deepCleanText.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    DeepCleanActivity::class.java
                )
            )
        }
        binding.hardwareLayout.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    HardwareAccelerateActivity::class.java
                )
            )
        }
        binding.hotspotLayout.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    HotspotShareActivity::class.java
                )
            )
        }
        binding.settingButton.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    this,
                    SettingActivity::class.java
                )
            )
        }
    }
}
