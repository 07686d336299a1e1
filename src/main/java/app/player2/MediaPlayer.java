/*
 * Declares a playback contract: callers register prepared, seek-complete, completion and error
 * callbacks, then set a data source, surface, looping and mute. They prepare synchronously or
 * asynchronously before calling start, pause or stop, and finish with reset or release. Only the
 * synchronous prepare and track lookup declare checked exceptions.
 */
package app.player2;

import android.view.Surface;

import java.io.IOException;

import view.scale.TrackInfo;

public interface MediaPlayer
{
	interface OnPreparedListener
	{
		void onPrepared();
	}

	interface OnSeekCompleteListener
	{
		void onSeekComplete();
	}

	interface OnCompletionListener
	{
		void onCompletion();
	}

	interface OnErrorListener
	{
		/**
		 * An error report carries two integer codes plus a text message.
		 */
		void onError(int what, int extra, String message);
	}

	void setOnPreparedListener(OnPreparedListener OnPreparedListener);

	void setOnSeekCompleteListener(OnSeekCompleteListener OnSeekCompleteListener);

	void setOnCompletionListener(OnCompletionListener OnCompletionListener);

	void setOnErrorListener(OnErrorListener onErrorListener);

	void setDataSource(String url) throws IOException;
	String getDataSource();

	void setSurface(Surface surface);
	void setLooping(boolean looping);
	void setMuted(boolean muted);

	TrackInfo getTrackInfo() throws Exception;

	void prepare() throws Exception;
	void prepareAsync();
	void start();
	void stop();
	void pause();

	void reset();
	void release();
}
