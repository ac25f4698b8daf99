package com.dorvilio.android.clear_ui_module.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.clean.binding.AboutUsBinding
import app.clean.viewmodel.TextObservable
import com.dorvilio.android.clear_ui_module.R

/**
 * About us: the app's icon, name and version.
 */
class AboutUsActivity : AppCompatActivity() {
    lateinit var binding: AboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)
        binding.lifecycleOwner = this
        val title = TextObservable()
        title.setText(getString(R.string.about_us))
        binding.setTitleModel(title)
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.descText.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
