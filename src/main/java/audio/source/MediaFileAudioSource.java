package audio.source;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import audio.decoder.AudioConverter;
import audio.decoder.AudioDecoder;
import audio.remix.AudioRemixer;
import audio.util.AudioUtils;

import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Decodes one track into 16-bit samples, remixed and resampled to the format given to prepare.
 */
public final class MediaFileAudioSource extends AudioSource
{
	public final AudioDecoder decoder;
	public AudioConverter converter;
	public boolean hasBuffered;
	public ShortBuffer buffer;
	/**
	 * Number of padding samples set by prepare; paddingIndex counts up to it.
	 */
	public int paddingSamples;
	public int paddingIndex;
	/**
	 * Set by prepare and read by fillBuffer, so prepare must run before any read.
	 */
	public int outputSampleRate;
	public int outputChannels;

	public MediaFileAudioSource(SolviRioActivity context, Uri uri) throws IOException {
		decoder = new AudioDecoder(context, uri);
		converter = new AudioConverter();
	}

	@Override
	public int getSampleRate()
	{
		return decoder.getSampleRate();
	}

	@Override
	public int getChannelCount()
	{
		return decoder.getChannelCount();
	}

	@Override
	public long getDurationUs()
	{
		return decoder.endTimeUs;
	}

	@Override
	public int getBitrate()
	{
		// format stays null if the lookup throws. getInteger on null then throws, is caught, and
		// -1 is returned.
		MediaFormat format = null;
		try
		{
			format = decoder.mediaExtractor.getTrackFormat(decoder.trackIndex);
		}
		catch (Exception e)
		{
		}

		// Stays -1 when the format or its bitrate is not available
		int bitrate = -1;
		try
		{
			bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
		}
		catch (Exception e)
		{
		}
		return bitrate;
	}

	@Override
	public boolean hasRemaining()
	{
		// Set by prepare and cleared in readSample once no decoded data is left.
		return hasBuffered;
	}

	@Override
	public short readSample()
	{
		if (!hasBuffered)
			throw new RuntimeException("Audio input has no remaining value.");

		// Is the leading padding done?
		if (paddingIndex >= paddingSamples)
		{
			// Fill first so a sample is available when the buffer ran dry.
			fillBuffer();

			// Read next value
			short value = 0;
			if (buffer != null && buffer.remaining() > 0)
				value = buffer.get();

			// Update buffer
			fillBuffer();

			// Once this clears hasBuffered, every later readSample throws.
			if (buffer == null || buffer.remaining() < 1)
				hasBuffered = false;

			// Return value
			return value;
		}
		else
		{
			// Each call here returns one zero until paddingIndex reaches paddingSamples.
			paddingIndex++;

			// Silence while padding
			return 0;
		}
	}

	public void fillBuffer()
	{
		// Decodes only when the buffer is missing or drained; otherwise the call changes nothing.
		if (buffer == null || buffer.remaining() <= 0)
		{
			// Decode new data
			int outputIndex = -1;
			boolean hasData = false;
			ByteBuffer decodedData = null;
			// Both dequeue calls use a zero timeout, so this loop spins until a buffer with data
			// or end of stream arrives.
			while (!hasData && !decoder.outputEnded)
			{
				if (!decoder.inputEnded)
				{
					int inputIndex = decoder.codec.dequeueInputBuffer(0L);
					if (inputIndex >= 0)
					{
						ByteBuffer inputBuffer = decoder.codec.getInputBuffer(inputIndex);
						MediaExtractor mediaExtractor = decoder.mediaExtractor;
						int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
						// A sample past endTimeUs is handled like the end of the file.
						if (sampleSize >= 0 && mediaExtractor.getSampleTime() <= decoder.endTimeUs)
						{
							decoder.codec.queueInputBuffer(inputIndex, 0, sampleSize, mediaExtractor.getSampleTime(),
									mediaExtractor.getSampleFlags());
							mediaExtractor.advance();
						}
						else if (decoder.looping)
						{
							// Start the file over
							decoder.codec.flush();
							// Flushing drops buffers already queued, so old data is not decoded
							// after the seek.
							mediaExtractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
						}
						else
						{
							// An empty end-of-stream buffer tells the decoder no input follows.
							// inputEnded stops further queueing.
							decoder.codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
							decoder.inputEnded = true;
						}
					}
				}

				MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
				int decodedIndex = decoder.codec.dequeueOutputBuffer(info, 0L);
				if (decodedIndex >= 0)
				{
					decodedData = decoder.codec.getOutputBuffer(decodedIndex);
					int size = info.size;
					long presentationTimeUs = info.presentationTimeUs;

					// Skip the part before time 0
					if (presentationTimeUs < 0L)
					{
						// Data stamped before zero is skipped, but only when the skip stays within
						// the limit.
						int skipBytes = AudioUtils.durationToBytes(decoder.getSampleRate(), decoder.getChannelCount(),
								0L - presentationTimeUs);
						int position = decodedData.position() + skipBytes;
						if (position <= decodedData.limit())
							((Buffer) decodedData).position(position);
					}

					// Cut the part after the end time
					long bufferEndUs = size * 1000000L / (decoder.getSampleRate() * 2 * decoder.getChannelCount())
							+ presentationTimeUs;
					// bufferEndUs above assumes 16-bit samples: 4096 bytes at 44100 Hz stereo is
					// 4096*1000000/176400 = 23219 µs past presentationTimeUs.
					long endTimeUs = decoder.endTimeUs;
					if (bufferEndUs > endTimeUs)
					{
						int excessBytes = AudioUtils.durationToBytes(decoder.getSampleRate(), decoder.getChannelCount(),
								bufferEndUs - endTimeUs);
						if (excessBytes > 0)
						{
							int limit = decodedData.limit() - excessBytes;
							// Trims only if the new limit stays at or after the position;
							// otherwise the buffer is kept whole.
							if (limit >= decodedData.position())
								((Buffer) decodedData).limit(limit);
						}
					}

					// End of stream ends the loop even if this last buffer has no data.
					if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
						decoder.outputEnded = true;
					if (decodedData.remaining() > 0)
						hasData = true;
					// A buffer with no data before the end goes back to the decoder at once
					if (!hasData && !decoder.outputEnded)
					{
						decoder.codec.releaseOutputBuffer(decodedIndex, false);
						continue;
					}
					// Kept so the output buffer can be released after conversion.
					outputIndex = decodedIndex;
				}
			}

			// Conform decoded data to output stream
			if (outputIndex >= 0)
			{
				// The view starts at the current position and limit, so the skip and trim above
				// carry over.
				ShortBuffer input = decodedData.asShortBuffer();
				int inputSampleRate = decoder.getSampleRate();
				int inputChannels = decoder.getChannelCount();
				int sampleRate = outputSampleRate;
				int channels = outputChannels;
				// Only mono and stereo are handled; anything else throws before output is written.
				if (inputChannels != 1 && inputChannels != 2)
					throw new UnsupportedOperationException("Input channel count (" + inputChannels + ") not supported.");
				if (channels != 1 && channels != 2)
					throw new UnsupportedOperationException("Output channel count (" + channels + ") not supported.");

				// Remix to the output channel count
				int remaining = input.remaining();
				AudioRemixer remixer = converter.remixer;
				int remixedSize = remixer.getRemixedSize(remaining, inputChannels, channels);
				// Two bytes per 16-bit sample, in native byte order.
				ShortBuffer remixed = ByteBuffer.allocateDirect(remixedSize * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
				((Buffer) remixed).clear();
				((Buffer) remixed).limit(remixedSize);
				remixer.remix(inputChannels, channels, input, remixed);
				((Buffer) remixed).rewind();
				// The remixed data has the output channel count, which the resampling below steps by
				inputChannels = channels;

				// Conform data to resample window
				double outputRate = sampleRate;
				double inputRate = inputSampleRate;
				// Ten samples of headroom for rounding. Example: 2048 samples from 44100 to 48000
				// Hz gives ceil(2229.12) + 10 = 2240.
				int capacity = (int) Math.ceil(remixedSize * outputRate / inputRate) + 10;
				ShortBuffer resampled = ByteBuffer.allocateDirect(capacity * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
				((Buffer) resampled).clear();
				((Buffer) resampled).limit(capacity);
				if (inputSampleRate < sampleRate)
				{
					if (inputSampleRate > sampleRate)
						throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
					if (inputChannels != 1 && inputChannels != 2)
						throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler. Channels:" + inputChannels);

					// Spread repeated frames between the real ones
					int inputFrames = remixed.remaining() / inputChannels;
					// Number of copies to insert. Example: 1024 frames from 22050 to 44100 Hz
					// gives 2048 - 1024 = 1024.
					int extraFrames = (int) Math.ceil(outputRate / inputRate * inputFrames) - inputFrames;
					float inputTotal = inputFrames;
					// Both ratios start at 1. Whichever side has more left relative to its total
					// writes next.
					float inputRatio = inputTotal / inputTotal;
					float extraTotal = extraFrames;
					float extraRatio = extraTotal / extraTotal;
					while (inputFrames > 0 || extraFrames > 0)
					{
						if (inputRatio >= extraRatio)
						{
							resampled.put(remixed.get());
							if (inputChannels == 2)
								resampled.put(remixed.get());
							inputFrames--;
							inputRatio = inputFrames / inputTotal;
							continue;
						}
						// Ties favour input, so a real frame is always written before the first
						// copy reads back from the output.
						resampled.put(resampled.get(resampled.position() - inputChannels));
						if (inputChannels == 2)
							resampled.put(resampled.get(resampled.position() - inputChannels));
						extraFrames--;
						extraRatio = extraFrames / extraTotal;
					}
				}
				else if (inputSampleRate > sampleRate)
				{
					if (inputSampleRate < sampleRate)
						throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler");
					if (inputChannels != 1 && inputChannels != 2)
						throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler. Channels:" + inputChannels);

					// Skip frames spread over the input
					int inputFrames = remixed.remaining() / inputChannels;
					// Example: 2048 frames from 48000 to 44100 Hz keeps ceil(1881.6) = 1882 and
					// drops 166.
					int keptFrames = (int) Math.ceil(outputRate / inputRate * inputFrames);
					int droppedFrames = inputFrames - keptFrames;
					float keptTotal = keptFrames;
					float keptRatio = keptTotal / keptTotal;
					float droppedTotal = droppedFrames;
					float droppedRatio = droppedTotal / droppedTotal;
					// With no frame to drop the ratio is 0, not 0/0, so every frame is kept
					if (droppedFrames == 0)
						droppedRatio = 0;
					while (keptFrames > 0 || droppedFrames > 0)
					{
						if (keptRatio >= droppedRatio)
						{
							resampled.put(remixed.get());
							if (inputChannels == 2)
								resampled.put(remixed.get());
							keptFrames--;
							keptRatio = keptFrames / keptTotal;
							continue;
						}
						((Buffer) remixed).position(remixed.position() + inputChannels);
						droppedFrames--;
						droppedRatio = droppedFrames / droppedTotal;
					}
				}
				else
				{
					if (inputSampleRate != sampleRate)
						throw new IllegalArgumentException("Illegal use of PassThroughAudioResampler");
					// Equal rates: the remixed data is copied unchanged.
					resampled.put(remixed);
				}
				((Buffer) resampled).limit(resampled.position());
				((Buffer) resampled).rewind();
				// The limit and rewind above leave exactly the written samples readable.
				buffer = resampled;

				// Release decoded data
				decoder.codec.releaseOutputBuffer(outputIndex, false);
			}
			else
			{
				// No data left, and no new data decoded
				buffer = null;
			}
		}
	}

	@Override
	public void release()
	{
		// The decoder and extractor are released below and cannot be reused, so the source is
		// finished after this.
		buffer = null;
		hasBuffered = false;

		// Stop decoding, then release the decoder and the extractor
		decoder.codec.stop();
		decoder.outputEnded = true;
		decoder.codec.stop();
		decoder.outputEnded = true;
		decoder.codec.release();
		decoder.mediaExtractor.release();
	}

	@Override
	public void prepare(int outputSampleRate, int outputChannels)
	{
		this.outputSampleRate = outputSampleRate;
		this.outputChannels = outputChannels;
		// Set first so reads are allowed from the start.
		hasBuffered = true;

		// Initialize the extractor
		if (0L > decoder.endTimeUs)
			throw new RuntimeException("StartTimeUs(0) must be less than or equal to EndTimeUs(" + decoder.endTimeUs + ")");
		// Reading always starts at time 0; decoder.endTimeUs bounds the end.
		decoder.mediaExtractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
		decoder.codec.start();
		decoder.inputEnded = false;
		// Clearing both end flags lets fillBuffer decode again.
		decoder.outputEnded = false;

		// Leading silence, in 16-bit samples
		paddingSamples = AudioUtils.durationToBytes(this.outputSampleRate, this.outputChannels, 0L) / 2;
		paddingIndex = 0;
	}

	@Override
	public void setLooping(boolean doLoop)
	{
		super.setLooping(doLoop);
		// Forwarded so fillBuffer seeks back to 0 instead of ending the input.
		decoder.looping = doLoop;
	}
}
