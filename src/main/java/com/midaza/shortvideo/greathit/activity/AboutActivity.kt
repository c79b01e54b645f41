/*
 * Shows an about screen with the app version and links to the protocol and privacy pages. onCreate
 * inflates the layout before showAppVersion and bindClickListeners look up views, and that order
 * must hold. Repeated taps on the app name count deviceInfoCountdown down, then reveal channel,
 * device and SDK details in app_info. Tapping app_info copies those details to the clipboard.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.midaza.shortvideo.greathit.R
import com.cyridor.yun.common.base.services.IModuleSceneAdService
import unnamed.ActivityChannel
import unnamed.AppServices
import unnamed.ChannelInfo
import unnamed.ClipboardUtils
import unnamed.DeviceInfo
import unnamed.ServiceLocator

class AboutActivity : Activity() {
    // 连续点击应用名称达到次数后显示设备信息
    private var deviceInfoCountdown = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showAppVersion()
    }

    private fun showAppVersion() {
        // The version name comes from AppUtils. Listeners are bound only after setContentView,
        // because findViewById needs the inflated layout.
        findViewById<TextView>(R.id.about_app_version).text =
            String.format("Version %s", AppUtils.getAppVersionName())
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.about_back).setOnClickListener { onBackClick(this) }

        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener { onProtoClick(this) }

        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener { onPrivacyClick(this) }

        findViewById<TextView>(R.id.about_app_name).setOnClickListener { onAppNameClick(this) }
        findViewById<TextView>(R.id.app_info).setOnClickListener { onAppInfoClick(this) }
    }

    /**
     * Copies only non-empty text; a null view or empty text does nothing and shows no toast.
     */
    private fun copyText(tv: TextView?) {
        tv?.let {
            if (!TextUtils.isEmpty(it.text)) {
                ClipboardUtils.copy(this, it.text.toString())
                ToastUtils.showShort("复制成功")
            }
        }
    }

    private fun onBackClick(activity: AboutActivity) {
        activity.finish()
    }

    private fun onProtoClick(activity: AboutActivity) {
        // The protocol and privacy pages both open through the shared navigator from AppServices,
        // with this activity passed in.
        AppServices.get().navigator().openProto(activity)
    }

    private fun onPrivacyClick(activity: AboutActivity) {
        AppServices.get().navigator().openPrivacy(activity)
    }

    /**
     * Each tap before zero decrements the count. At zero, the details are filled in and made
     * visible, and later taps only refresh them. Starting from 8, taps five to eight toast 3, 2, 1
     * and 0, and tap nine shows the info.
     */
    private fun onAppNameClick(activity: AboutActivity) {
        if (0 == deviceInfoCountdown) {
            activity.findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
            val sceneAdService =
                ServiceLocator.load(IModuleSceneAdService::class.java)
            activity.findViewById<TextView>(R.id.app_info).text = String.format(
                "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                ChannelInfo.channel(activity),
                ChannelInfo.channelCode(activity),
                ActivityChannel.get(),
                DeviceInfo.model(activity),
                sceneAdService.sdkVersionName
            )
        } else {
            deviceInfoCountdown--
            if (3 >= deviceInfoCountdown) {
                ToastUtils.showShort(
                    String.format(
                        "还有%s展示设备信息",
                        deviceInfoCountdown
                    )
                )
            }
        }
    }

    private fun onAppInfoClick(activity: AboutActivity) {
        // Copies whatever app_info currently shows.
        activity.copyText(activity.findViewById<TextView>(R.id.app_info))
    }
}
