/*
 * Drives AboutActivity under Robolectric, tapping views by id and checking the outcome: the
 * version label, closing on back, browser intents for the two policy rows, revealing the hidden
 * device info after repeated taps on the name, and copying that info to the clipboard.
 */
package com.midaza.shortvideo.greathit

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import com.midaza.shortvideo.greathit.activity.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    /**
     * A fresh activity for each test, since JUnit creates a new test instance per method.
     */
    private val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun tap(id: Int) = about.findViewById<View>(id).performClick()

    private fun text(id: Int) = about.findViewById<TextView>(id).text.toString()

    private fun lastToast(): String? {
        // Toasts are posted to the main looper, so it is run first; null means no toast has been
        // shown.
        ShadowLooper.idleMainLooper()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private val clipboard get() = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Test
    fun showsTheManifestVersion() {
        assertEquals("Version 1.0.0", text(R.id.about_app_version))
    }

    @Test
    fun backCloses() {
        tap(R.id.about_back)
        assertTrue(about.isFinishing)
    }

    @Test
    fun rowsOpenTheAgreementAndThePrivacyPolicy() {
        tap(R.id.about_proto)
        var started = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(about.getString(R.string.user_agreement_url)), started.data)
        tap(R.id.about_privacy)
        started = shadowOf(about).nextStartedActivity
        assertEquals(Uri.parse(about.getString(R.string.privacy_policy_url)), started.data)
    }

    @Test
    fun nameTapsCountDownToTheDeviceInfo() {
        // Worked count: taps one to four show nothing, tap five shows 3 left, tap eight shows 0
        // left with the info still hidden, and tap nine reveals it.
        repeat(4) { tap(R.id.about_app_name) }
        assertNull(lastToast())
        tap(R.id.about_app_name)
        assertEquals("还有3展示设备信息", lastToast())
        repeat(3) { tap(R.id.about_app_name) }
        assertEquals("还有0展示设备信息", lastToast())
        assertEquals(View.GONE, about.findViewById<View>(R.id.app_info).visibility)

        tap(R.id.about_app_name)
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.app_info).visibility)
        // The expected line includes the device model from Build.MODEL and an SDK version.
        assertEquals("渠道：=== 活动渠道： 设备:${Build.MODEL} sdk版本:0.0.0-stand-in ", text(R.id.app_info))
    }

    @Test
    fun tappingTheInfoCopiesIt() {
        // Before the reveal, tapping the hidden info copies nothing and shows no toast.
        tap(R.id.app_info)
        assertFalse(clipboard.hasPrimaryClip())
        assertNull(lastToast())

        // Nine taps on the name, the count the countdown test needs, reveal the info before it is
        // tapped.
        repeat(9) { tap(R.id.about_app_name) }
        tap(R.id.app_info)
        assertEquals(text(R.id.app_info), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", lastToast())
    }
}
