// Stand-in for AndEngine's Sound: counts how often it is played. There is no audio device here.
package org.andengine.audio.sound;

public class Sound {

	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}
}
