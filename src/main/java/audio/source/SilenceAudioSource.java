package audio.source;

import audio.util.AudioUtils;

public final class SilenceAudioSource extends AudioSource
{
	public final long durationUs;
	public int samplesLeft;
	public int totalSamples;

	public SilenceAudioSource()
	{
		// Five seconds: 5,000,000 µs.
		this.durationUs = 5 * 1000 * 1000;
	}

	@Override
	public int getSampleRate()
	{
		// Reports -1 for rate, channels and bitrate, since silence has no format of its own.
		return -1;
	}

	@Override
	public int getChannelCount()
	{
		return -1;
	}

	@Override
	public long getDurationUs()
	{
		return durationUs;
	}

	@Override
	public int getBitrate()
	{
		return -1;
	}

	@Override
	public boolean hasRemaining()
	{
		// Stays false until prepare has run, so readSample throws before that.
		return samplesLeft > 0;
	}

	@Override
	public short readSample()
	{
		if (!hasRemaining())
			throw new RuntimeException("Audio input has no remaining value.");

		// Decrement remaining
		samplesLeft--;

		// Update remaining
		if (looping && samplesLeft == 0)
			samplesLeft = totalSamples;

		// Return silence
		return 0;
	}

	@Override
	public void prepare(int outputSampleRate, int outputChannels)
	{
		// Compute samples
		samplesLeft = totalSamples = AudioUtils.durationToBytes(outputSampleRate, outputChannels, durationUs) / 2;
	}

	@Override
	public void release()
	{
		// Remove all samples
		samplesLeft = 0;
	}
}
