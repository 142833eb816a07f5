// Stand-in for AndEngine's Music: keeps whether the track plays. There is no audio device here, so
// nothing is heard and a track never ends by itself.
package org.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {

	private boolean mPlaying;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	/** A track never ends here, so looping changes nothing. */
	public void setLooping(final boolean pLooping) {
	}

	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pOnCompletionListener) {
		this.mOnCompletionListener = pOnCompletionListener;
	}
}
