/*
 * Checks the launch consent flow end to end through LaunchActivity and StartHandler, reading
 * results from Robolectric's dialog shadow and the stored agreement flag.
 */
package com.midaza.shortvideo.greathit

import android.app.Dialog
import com.blankj.utilcode.util.SPUtils
import com.midaza.shortvideo.greathit.activity.LaunchActivity
import com.renrilin.stepaward.module.lauch.dialog.YuHoAliasDialog
import com.renrilin.stepaward.module.manage.StartHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AppSettingsManager

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun clearSettings() {
        // Clears the shared preferences so an agreement stored by one test cannot skip the dialog
        // in the next.
        SPUtils.getInstance().clear()
    }

    /**
     * Returns the most recently shown dialog, so after a second start it is the newer one.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun firstStartAsksForConsentAndAgreeingIsRemembered() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertTrue(dialog() is YuHoAliasDialog)
        assertTrue(dialog().isShowing)

        dialog().findViewById<android.view.View>(R.id.privacy_agree).performClick()
        assertFalse(dialog().isShowing)
        assertTrue(AppSettingsManager.getInstance().settings.isAgreed)
        assertFalse(launcher.isFinishing)

        val shown = ShadowDialog.getShownDialogs().size
        // With the agreement stored, a second launch goes straight on and shows no further dialog.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun disagreeingRecordsNothingAndLeaves() {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        dialog().findViewById<android.view.View>(R.id.privacy_disagree).performClick()
        assertFalse(AppSettingsManager.getInstance().settings.isAgreed)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun handlerHandsTheAnswerOn() {
        val answers = mutableListOf<Boolean>()
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // A second handler on the same activity opens its own dialog, which dialog() now returns;
        // this handler's callback, not the activity's, records the tap.
        StartHandler(launcher) { answers.add(it) }.start()
        dialog().findViewById<android.view.View>(R.id.privacy_agree).performClick()
        assertEquals(listOf(true), answers)
    }
}
