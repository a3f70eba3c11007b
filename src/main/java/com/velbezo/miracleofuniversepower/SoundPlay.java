/*
 * Holds a static SoundPool and stream id; releaseMediaPlayer stops the stream, releases the pool
 * and sets it to null, so later calls do nothing.
 */
package com.velbezo.miracleofuniversepower;

import android.media.SoundPool;

public class SoundPlay {
	private static SoundPool soundPool;
	private static int soundId = 0;
	private static  int streamId = 0;

	public static void releaseMediaPlayer(){
		if (soundPool!= null) {
			soundPool.stop(streamId);

			soundPool.release();
			soundPool = null;

		}
	}

}
