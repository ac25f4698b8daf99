/*
 * Shows the settings screen: a title bar, the current cache size, an on/off switch persisted in
 * MMKV under "ai_ad", and rows that open the usage notice, privacy agreement and about pages.
 * CacheClearViewModel is bound to the layout as statusModel, with this activity as lifecycle
 * owner, so values written to its LiveData fields in onCreate and initViews appear in the views.
 */
package com.dorvilio.android.clear_ui_module.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.clean.binding.SettingBinding
import app.cache.util.CacheCleaner
import app.clean.viewmodel.CacheClearViewModel
import app.clean.viewmodel.TextObservable
import com.dorvilio.android.clear_ui_module.R
import com.dorvilio.android.clear_ui_module.views.policy.PolicyActivity
import com.tencent.mmkv.MMKV

class SettingActivity : AppCompatActivity() {
    lateinit var binding: SettingBinding
    lateinit var viewModel: CacheClearViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.nomal_activity_setting)
        viewModel = ViewModelProviders.of(this).get(
            CacheClearViewModel::class.java
        )
        binding.statusModel = viewModel
        binding.lifecycleOwner = this
        initToolbar()
        // The cache size is computed once, on the main thread, when the screen opens, and is not
        // refreshed while it stays open.
        viewModel.getCacheSize().setValue(CacheCleaner.getCacheSize(applicationContext))
        initViews()
    }

    private fun initToolbar() {
        binding.toolbarBinding.backButton.setOnClickListener { v: View ->
            finish()
        }
        val textObservable = TextObservable()
        textObservable.setText(getResources().getText(R.string.title_setting).toString())
        binding.infoModel = textObservable
    }

    private fun initViews() {
        val kv = MMKV.defaultMMKV()
        // Defaults to true when the key has never been written. The switch listener below writes
        // it on every change, so the next opening reads the last choice.
        val aiAd = kv.decodeBool("ai_ad", true)
        viewModel.cleared.value = aiAd
        binding.switchButton.setSwitchListener { checked: Boolean ->
            val kv1 = MMKV.defaultMMKV()
            kv1.encode("ai_ad", checked)
        }
        binding.rlNoticeForUse.setOnClickListener { v: View? ->
            PolicyActivity.jumpUser(
                this
            )
        }
        binding.rlPrivacyAgreement.setOnClickListener { v: View? ->
            PolicyActivity.jumpPrivacy(
                this
            )
        }
        binding.rlUpgradeVersion.setOnClickListener { v: View? -> }
        binding.rlAboutUs.setOnClickListener { v: View? ->
            AboutUsActivity.Companion.start(
                this
            )
        }
    }
}
