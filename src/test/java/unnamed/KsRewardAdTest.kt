/*
 * Robolectric tests of the Kuaishou reward wrapper against SDK classes that run every listener
 * before returning. reward() builds a wrapper with no container, using the chosen sound mode and
 * callback type, and loads it at once. Each test therefore starts after onAdLoaded or onAdFailed.
 */
package unnamed

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KsRewardAdTest {

    private val calls = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun reward(codeId: String, type: Class<out AdCallback>, soundMode: Int = 0) =
        KsRewardAdWrapper(activity, AdRequest().apply { this.soundMode = soundMode }, position(codeId),
            recorder(type, calls), null, "b3").apply { load() }

    @Test
    fun rewardVideoPlaysThroughMuted() {
        val ad = reward("5001", RewardAdListener::class.java, soundMode = 1)
        assertEquals(listOf("onAdLoaded"), calls)
        ad.showAd(activity)
        // Sound mode 1 turns the video sound off, and the whole play, from onAdShowed to
        // onAdClosed, runs inside showAd.
        assertEquals(false, ad.rewardVideoAd.playConfig.isVideoSoundEnable)
        assertTrue(ad.adViewController.showConsumed)
        assertEquals(listOf("onAdLoaded", "onAdShowed", "onRewardVerified", "onVideoFinished", "onPageDismissed", "onAdClosed"), calls)

        // Two extra-reward verifications give a single onExtraReward, and skipping to the end
        // gives onSkippedVideo; drop(6) skips the play-through calls.
        ad.rewardVideoAd.interactionListener.onExtraRewardVerify(1)
        ad.rewardVideoAd.interactionListener.onExtraRewardVerify(2)
        ad.rewardVideoAd.interactionListener.onVideoSkipToEnd(3000)
        assertEquals(listOf("onExtraReward", "onSkippedVideo"), calls.drop(6))
    }

    @Test
    fun soundModeZeroKeepsTheSdkSetting() {
        val ad = reward("5001", AdCallback::class.java)
        ad.showAd(activity)
        assertEquals(null, ad.rewardVideoAd.playConfig.isVideoSoundEnable)
    }

    @Test
    fun loadErrorIsAFailedLoad() {
        reward("0", AdCallback::class.java)
        assertEquals(listOf("onAdFailed"), calls)
    }

    @Test
    fun playErrorGoesToTheVideoErrorOrElseTheFailedShow() {
        // A RewardAdListener hears onVideoError and a plain AdCallback hears onAdShowFailed; both
        // keep code 3 and extra 7 joined as "37".
        for ((type, heard) in listOf(RewardAdListener::class.java to "onVideoError", AdCallback::class.java to "onAdShowFailed")) {
            val ad = reward("5001", type)
            ad.showAd(activity)
            ad.rewardVideoAd.interactionListener.onVideoPlayError(3, 7)
            assertEquals(heard, calls.last())
            assertEquals("37", ad.failMessage)
        }
    }
}
