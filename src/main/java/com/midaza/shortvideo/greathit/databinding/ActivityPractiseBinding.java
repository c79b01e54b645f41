/*
 * Inflates the practise layout without a parent and looks up its six child views once, so callers
 * read final fields instead of calling findViewById themselves. An id missing from the layout
 * leaves its field null, since findViewById returns null rather than throwing.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/** The view binding of res/layout/activity_practise.xml, as view binding would generate it. */
public final class ActivityPractiseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView songText;
    public final ImageView playButton;
    public final TextView learnButton;
    public final TextView nextButton;

    private ActivityPractiseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        titleText = rootView.findViewById(R.id.title_text);
        songText = rootView.findViewById(R.id.song_text);
        playButton = rootView.findViewById(R.id.play_button);
        learnButton = rootView.findViewById(R.id.learn_button);
        nextButton = rootView.findViewById(R.id.next_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPractiseBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, which the cast
        // requires to be a LinearLayout; any other root type throws ClassCastException.
        return new ActivityPractiseBinding((LinearLayout) inflater.inflate(R.layout.activity_practise, null, false));
    }
}
