/*
 * Opens a media file at construction, picks its first audio track and creates a decoder configured
 * with that track's format, but does not start it. The sample rate and channel count are read once
 * from the track format. The looping and end-of-stream fields are plain state that the code
 * driving the decoder reads and sets.
 */
package audio.decoder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;

/**
 * The extractor and the decoder of the first audio track of a file. MediaFileAudioSource starts
 * and drives the decoder.
 */
public final class AudioDecoder
{
	public final MediaExtractor mediaExtractor;
	public final MediaCodec codec;
	public final int trackIndex;
	/**
	 * The track's duration in microseconds, or Long.MAX_VALUE when the file gives none.
	 */
	public final long endTimeUs;
	public boolean looping;
	public boolean inputEnded;
	public boolean outputEnded;
	private final int sampleRate;
	private final int channelCount;

	public AudioDecoder(Context context, Uri uri) throws IOException
	{
		mediaExtractor = new MediaExtractor();
		mediaExtractor.setDataSource(context, uri, null);
		int index = -1;
		MediaFormat format = null;
		// The loop stops at the first track whose MIME type starts with audio/, and format stays
		// set to that track's format for the steps below.
		for (int i = 0; i < mediaExtractor.getTrackCount() && index < 0; i++)
		{
			format = mediaExtractor.getTrackFormat(i);
			String mime = format.getString(MediaFormat.KEY_MIME);
			if (mime != null && mime.startsWith("audio/"))
				index = i;
		}
		if (index < 0)
		{
			// The extractor is released before throwing, so a file with no audio track does not
			// leave it open.
			mediaExtractor.release();
			throw new IOException("No audio track in " + uri);
		}
		trackIndex = index;
		mediaExtractor.selectTrack(index);
		sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
		channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
		endTimeUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
		codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
		codec.configure(format, null, null, 0);
	}

	public int getSampleRate()
	{
		return sampleRate;
	}

	public int getChannelCount()
	{
		return channelCount;
	}
}
