/*
 * Robolectric tests for the practice screen, which is started with the song list under the extra
 * "bean" and an index under "position". Each test taps buttons through the activity's binding and
 * checks texts, the play button's image, toasts and the SPUtils store. Playback is observed
 * through the static player field read by reflection: it holds a MediaPlayer while a song plays
 * and is null otherwise.
 */
package com.midaza.shortvideo.greathit

import android.content.Intent
import android.media.MediaPlayer
import com.blankj.utilcode.util.SPUtils
import com.midaza.shortvideo.greathit.activity.PractiseAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.MusicPlayer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PractiseTest {

    private val songs = arrayListOf(
        VideoBean(1, "First", "la la", "file:///songs/1.mp3"),
        VideoBean(2, "Second", "do re mi", "file:///songs/2.mp3")
    )

    @Before
    fun setUp() {
        // Clearing the store first means no song starts out learned and the answer count starts
        // from nothing, which learningCountsOnceAndCloses relies on.
        SPUtils.getInstance().clear()
        songs.forEach {
            // Robolectric's media player only accepts data sources with registered media info;
            // each song here lasts 1000 ms and prepares with no delay, so a play ends within the
            // 1500 ms idled later.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.sourceUrl), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
    }

    private fun start(position: Int): PractiseAct {
        val intent = Intent(RuntimeEnvironment.getApplication(), PractiseAct::class.java)
            .putExtra("bean", songs).putExtra("position", position)
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup().get()
    }

    /**
     * get(null) works only because "player" is a static field; its value shows whether a song is
     * playing.
     */
    private fun player(): MediaPlayer? =
        MusicPlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(null) as MediaPlayer?

    private fun image(act: PractiseAct) = shadowOf(act.binding.playButton.drawable).createdFromResId

    private fun toast(): String? {
        // Toasts are posted to the main looper, so it is run until idle before the latest toast is
        // read.
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun showsTheSongAtThePosition() {
        val act = start(1)
        assertEquals("Second", act.binding.titleText.text.toString())
        assertEquals("do re mi", act.binding.songText.text.toString())
        assertEquals("已学会", act.binding.learnButton.text.toString())
        assertEquals(R.drawable.shape_b284fc_crn28, shadowOf(act.binding.learnButton.background).createdFromResId)
    }

    @Test
    fun playStopsOnTapAndByItselfAtTheEnd() {
        val act = start(0)
        act.binding.playButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(player()!!.isPlaying)
        assertEquals(R.mipmap.img_cd_play, image(act))

        act.binding.playButton.performClick()
        // No looper idle is needed here, so the second tap stops playback and clears the player at
        // once.
        assertNull(player())
        assertEquals(R.mipmap.img_cd_pause, image(act))

        act.binding.playButton.performClick()
        // Idling 1500 ms passes the 1000 ms length registered in setUp, so the song ends by itself
        // and leaves the same state as a tap.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertNull(player())
        assertEquals(R.mipmap.img_cd_pause, image(act))
        act.binding.playButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(player()!!.isPlaying)
    }

    @Test
    fun nextMovesOnUntilTheLastSong() {
        val act = start(0)
        act.binding.playButton.performClick()
        act.binding.nextButton.performClick()
        assertNull(player())
        assertEquals("Second", act.binding.titleText.text.toString())
        assertEquals(R.mipmap.img_cd_pause, image(act))
        // Position 1 is the last of the two songs, so another tap only shows a toast and keeps the
        // title.
        act.binding.nextButton.performClick()
        assertEquals("当前已是最大练习题数", toast())
        assertEquals("Second", act.binding.titleText.text.toString())
    }

    @Test
    fun learningCountsOnceAndCloses() {
        val act = start(0)
        act.binding.learnButton.performClick()
        assertTrue(act.isFinishing)
        assertTrue(SPUtils.getInstance().getBoolean("key_is_learn_song1"))
        assertEquals(1, SPUtils.getInstance().getInt("key_greathit_practise_answer_num"))

        // A fresh activity on the same song reads the stored flag, so its button shows the
        // finished label, and a tap only toasts, leaving the count at 1 and the screen open.
        val again = start(0)
        assertEquals("已完成", again.binding.learnButton.text.toString())
        again.binding.learnButton.performClick()
        assertEquals("您已学会该歌曲", toast())
        assertFalse(again.isFinishing)
        assertEquals(1, SPUtils.getInstance().getInt("key_greathit_practise_answer_num"))
    }

    @Test
    fun backClosesAndLeavingReleasesThePlayer() {
        // A bare Intent is enough because buildActivity sets the component; the controller is kept
        // so the activity can be destroyed.
        val controller = Robolectric.buildActivity(PractiseAct::class.java,
            Intent().putExtra("bean", songs).putExtra("position", 0)).setup()
        controller.get().binding.playButton.performClick()
        controller.get().binding.backButton.performClick()
        assertTrue(controller.get().isFinishing)
        // Finishing alone is not checked for release: the player field is read only after
        // destroy().
        controller.destroy()
        assertNull(player())
    }
}
