/*
 * Keeps one static MediaPlayer; each play call first releases the previous one, so starting a new
 * song ends the old. stop halts playback but keeps the player until release.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

/** Plays one song at a time. */
public final class MusicPlayer {
    private static final String TAG = "MusicPlayer";

    private static MediaPlayer player;

    private MusicPlayer() {
    }

    /**
     * Plays the source and runs onComplete when it has played to its end. With prepareAsync the
     * source is prepared off the caller's thread and starts once ready, as a stream over the network
     * needs; without it, it is prepared before this returns.
     */
    public static void play(String source, Runnable onComplete, boolean prepareAsync) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> onComplete.run());
        try {
            player.setDataSource(source);
            if (prepareAsync) {
                // The player starts itself once prepared, after play has already returned.
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                player.prepare();
                player.start();
            }
        } catch (IOException e) {
            // On a source that fails here the player is released and onComplete never runs; only
            // the error is logged.
            AdLogger.error(TAG, e.toString());
            release();
        }
    }

    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
