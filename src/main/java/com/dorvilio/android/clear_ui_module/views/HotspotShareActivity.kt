/*
 * Shows a hotspot-sharing screen. It checks Wi-Fi and location permissions, starts a hotspot
 * through WifiHelper, and fills in the network name and key once a local-only reservation arrives
 * on the main-thread handler. When permission is granted in this visit or already held, it also
 * runs a six-step countdown alongside a chain of rotations over three icons, then swaps the
 * progress group for the success group. The handler carries both the hotspot message and the
 * countdown ticks, so onDestroy clears it after closing the reservation. A denied request is
 * stored in MMKV; later visits skip the request and only show the stored message.
 */
package com.dorvilio.android.clear_ui_module.views

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.clean.binding.HotspotShareBinding
import app.cache.util.WifiHelper
import app.clean.viewmodel.TextObservable
import app.permission.core.Permissions
import app.permission.core.request.ExplainScope
import com.dorvilio.android.clear_ui_module.R
import com.tencent.mmkv.MMKV

class HotspotShareActivity : AppCompatActivity() {


    lateinit var binding: HotspotShareBinding
    /**
     * Bound to the main looper, so hotspot messages and posted countdown ticks both run on the UI
     * thread and can write to binding directly.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // LocalOnlyHotspotReservation exists only from API 26. startHotspot passes this
        // handler to the local-only path only on O and above.
        @RequiresApi(Build.VERSION_CODES.O)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Carries the reservation of the started local-only hotspot
                WifiHelper.MSG_HOTSPOT_STARTED -> {
                    // The cast fails if this message carries anything other than a reservation.
                    hotspotReservation = msg.obj as WifiManager.LocalOnlyHotspotReservation
                    // If wifiConfiguration is null, the SSID text keeps whatever the layout gave
                    // it.
                    val config = hotspotReservation?.wifiConfiguration
                    config?.let {
                        binding.ssidText.text = config.SSID
                        binding.ssidText.text = String.format(
                            "%s\n%s",
                            config.SSID, config.preSharedKey
                        )
                    }
                }
            }
        }
    }
    /**
     * Set only by the MSG_HOTSPOT_STARTED message. It stays null before O and until the hotspot is
     * up, which is why the back button and onDestroy both close it through a safe call.
     */
    var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null
    /**
     * Value shown by the countdown. updateCountdown displays it and then decrements it, so the
     * screen shows 6 down to 1.
     */
    private var remainingSeconds = 6
    /**
     * MMKV key for the stored denial message. A non-empty value makes checkPermissions skip the
     * permission request entirely.
     */
    val hotspotKey = "hotspot"
    /**
     * Index in imageViews of the icon now rotating. It is never reset, so the rotation chain runs
     * once per activity instance.
     */
    private var animationIndex = 0
    /**
     * Assigned in startAnim and read by stopAnimations, so stopAnimations may only run after
     * startAnim; startCountdown keeps that order.
     */
    private lateinit var imageViews: List<ImageView>
    var animationDrawables: MutableList<AnimationDrawable> = mutableListOf()
    /**
     * binding must be set before initTitleBar and checkPermissions run, because both write to its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_hotspot_share
        )
        binding.setLifecycleOwner(this)
        binding.animationView.playAnimation()
        initTitleBar()
        checkPermissions()
    }

    /**
     * Ends every running animation and switches the screen from the in-progress group to the
     * success group.
     */
    private fun stopAnimations() {
        if (animationDrawables.isNotEmpty()) {
            for (animatable in animationDrawables) {
                animatable.stop()
            }
        }
        animationDrawables.clear()
        binding.animationView.cancelAnimation()
        // A view keeps drawing while an animation is attached, gone or not.
        imageViews.forEach { it.clearAnimation() }
        binding.groupHotspot.visibility = View.GONE
        binding.groupHotspotSucc.visibility = View.VISIBLE
    }

    private fun initTitleBar() {
        binding.titleBar.backButton.setOnClickListener { v: View? ->

            hotspotReservation?.close()
            finish()
        }
        val infoModel = TextObservable()
        infoModel.setText(getString(R.string.hotspot_share))
        binding.model = infoModel
    }

    /**
     * startAnim runs first because it also initialises imageViews, which the last countdown tick
     * needs.
     */
    private fun startCountdown() {
        startAnim()
        updateCountdown()
    }

    /**
     * Shows the remaining time with the number in yellow, then reschedules itself one second
     * later. Example: starting at 6, the first tick shows 6 and leaves 5. The tick that shows 1
     * leaves 0, so it calls stopAnimations at once, about five seconds after the first tick.
     */
    private fun updateCountdown() {
        val builder = SpannableStringBuilder(getString(R.string.share_left_time))
        builder.append(
            "" +
                    (remainingSeconds--) + " S",
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this, R.color.text_yello_hotspot
                )
            ),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTime.text = builder
        if (remainingSeconds > 0) {
            handler.postDelayed({ updateCountdown() }, 1000)
        } else {
            stopAnimations()
        }
    }

    /**
     * Only the first icon is started here; each rotation's end starts the next, so the icons turn
     * one after another.
     */
    private fun startAnim() {
        imageViews = listOf(
            binding.ivWebConfig,
            binding.ivStartShare,
            binding.ivHotspotSucc
        )
        startRotateAnimation(imageViews[animationIndex])
    }

    /**
     * There are three outcomes. A stored denial message is shown and the hotspot starts without
     * asking. A missing permission triggers a request with an explanation dialog. If everything is
     * already granted, the hotspot and countdown start directly.
     */
    private fun checkPermissions() {
        val kv = MMKV.defaultMMKV()
        // A stored message means the permissions were denied before
        val hotspotTip = kv.decodeString(hotspotKey, "")
        if (hotspotTip != "") {
            Toast.makeText(this, hotspotTip, Toast.LENGTH_SHORT).show()
            startHotspot()
        } else {
            // Any one of the three permissions missing is enough to request all three.
            if (!Permissions.isGranted(
                    this,
                    Manifest.permission.CHANGE_WIFI_STATE
                ) || !Permissions.isGranted(this, Manifest.permission.ACCESS_WIFI_STATE) || !Permissions.isGranted(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                Permissions.init(
                    this
                )
                    .permissions(
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .onExplainReason(
                        { scope: ExplainScope, deniedList: List<String?> ->
                            scope.showReasonDialog(
                                deniedList,
                                getString(R.string.app_name) + getString(R.string.permission_reason),
                                getString(R.string.allow), getString(R.string.deny)
                            )
                        }
                    )
                    .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
                        if (allGranted) {
                            startHotspot()
                            startCountdown()
                        } else {
                            // Storing the message sends every later visit down the first branch,
                            // so the user is not asked again.
                            val kv = MMKV.defaultMMKV()
                            kv.encode(
                                hotspotKey,
                                "使用该功能需要获取定位权限"
                            )
                            // The hotspot is still attempted without the permissions, but no
                            // countdown is started, so the progress views stay as they are.
                            startHotspot()
                            Toast.makeText(this, "使用该功能需要获取定位权限", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
            } else {
                startHotspot()
                startCountdown()
            }
        }
    }

    /**
     * Removing pending countdown ticks keeps any of them from running against this destroyed
     * activity's views.
     */
    override fun onDestroy() {
        hotspotReservation?.close()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Makes a 500 ms full turn around the view's centre with an accelerating start, and fillAfter
     * keeps the end state. When it ends, the listener advances animationIndex and rotates the next
     * icon until imageViews is exhausted, about 1.5 s for the three icons.
     */
    private fun startRotateAnimation(iv: ImageView) {
        val rotateAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.fillAfter = true
        rotateAnimation.duration = 500
        rotateAnimation.interpolator = AccelerateInterpolator()
        rotateAnimation.fillAfter = true
        iv.startAnimation(rotateAnimation)
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animationIndex++
                if (animationIndex < imageViews.size) {
                    startRotateAnimation(imageViews[animationIndex])
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * Starts the hotspot: the local-only API on O and above, startAp on
     * older releases.
     */
    private fun startHotspot() {
        // An exception from either path is caught and reported with a short toast, and the
        // activity stays open.
        val sdk = Build.VERSION.SDK_INT
        try {
            if (sdk >= Build.VERSION_CODES.O) {
                // The reservation is handled in this handler's MSG_HOTSPOT_STARTED case.
                WifiHelper.getInstance(this).startLocalOnlyHotspot(handler)
            } else {
                WifiHelper.getInstance(this).startAp(true)
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "热点开启失败", Toast.LENGTH_SHORT).show()
        }
    }
}
