/*
 * Runs a song practice screen over a list of VideoBean items passed in the intent, starting at the
 * given position. createBinding reads the extras, and initView renders the current item's title,
 * lyrics and learned state. The click handlers move through the list, toggle audio through the
 * shared MusicPlayer, and mark songs as learned in SpUtils. currentIndex and isPlaying are shared
 * between the handlers, and every path that stops playback also releases the player.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import unnamed.MusicPlayer
import unnamed.SpUtils
import unnamed.Toaster

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {

    /**
     * Taken from the position extra, default 0. It is only ever incremented while below
     * videoList.size - 1.
     */
    private var currentIndex = 0

    private var videoList = ArrayList<VideoBean>()

    /**
     * True while audio is meant to be playing; it decides whether the play button starts or stops
     * playback.
     */
    private var isPlaying = false

    override fun initData() {
        bindClickListeners()
    }

    /**
     * onNextClick calls this again to redraw the screen for a new index. ScrollingMovementMethod
     * lets long lyrics scroll inside the TextView.
     */
    override fun initView() {
        binding.songText.movementMethod = ScrollingMovementMethod.getInstance()

        binding.titleText.text = videoList[currentIndex].title
        binding.songText.text = videoList[currentIndex].songValue

        // Learned state is a boolean per song, keyed by the prefix plus the song id, so id 7 uses
        // key_is_learn_song7. Learned songs show the done label and a lighter background.
        if (SpUtils.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            binding.learnButton.text = "已完成"
            binding.learnButton.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.learnButton.text = "已学会"
            binding.learnButton.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    /**
     * Leaving the screen stops and releases any audio still playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicPlayer.stop()
        MusicPlayer.release()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // The extras are read before inflating, so videoList and currentIndex are set before
            // view code indexes them. The cast expects the bean extra to hold an ArrayList of
            // VideoBean.
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position", 0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    private fun bindClickListeners() {
        binding.playButton.setOnClickListener { onPlayClick(this) }
        binding.nextButton.setOnClickListener { onNextClick(this) }
        binding.learnButton.setOnClickListener { onLearnClick(this) }
        binding.backButton.setOnClickListener { onBackClick(this) }
    }

    private fun onLearnClick(practiseAct: PractiseAct) {
        // The guard lets the practise counter rise at most once per song id. The first tap
        // increments it, stores the flag and closes the screen; later taps only toast.
        if (SpUtils.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)) {
            Toaster.show(practiseAct, "您已学会该歌曲")
        } else {
            SpUtils.putInt("key_greathit_practise_answer_num", SpUtils.getInt("key_greathit_practise_answer_num", 0) + 1)
            SpUtils.putBoolean("key_is_learn_song" + videoList[currentIndex].id, true)
            finish()
        }
    }

    private fun onNextClick(practiseAct: PractiseAct) {
        // Advances only while another item exists. With 5 items, index 4 is the last, so tapping
        // there shows a toast instead.
        if (currentIndex < videoList.size - 1) {
            // Stopping and releasing before moving keeps the old song's audio from carrying over.
            // The button is also reset to the idle icon.
            MusicPlayer.stop()
            MusicPlayer.release()
            isPlaying = false
            currentIndex++
            binding.playButton.setImageResource(R.mipmap.img_cd_pause)
            initView()
        } else {
            Toaster.show(practiseAct, "当前已是最大练习题数")
        }
    }

    private fun onBackClick(practiseAct: PractiseAct) {
        practiseAct.finish()
    }


    /**
     * img_cd_pause serves as the idle icon and img_cd_play as the playing one.
     */
    private fun onPlayClick(practiseAct: PractiseAct) {
        if (isPlaying) {
            isPlaying = false
            binding.playButton.setImageResource(R.mipmap.img_cd_pause)
            MusicPlayer.stop()
            MusicPlayer.release()
        } else {
            isPlaying = true
            binding.playButton.setImageResource(R.mipmap.img_cd_play)
            // The lambda given to play resets the icon and the flag and releases the player,
            // returning the screen to idle without a tap. The final true argument is passed
            // through unchanged.
            MusicPlayer.play(videoList[currentIndex].sourceUrl, {
                practiseAct.binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                isPlaying = false
                MusicPlayer.release()
            }, true)
        }
    }
}
