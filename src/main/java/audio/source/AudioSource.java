package audio.source;

/**
 * Pull-based source of 16-bit samples. Call prepare before readSample so the output format is
 * known.
 */
public abstract class AudioSource
{
	public float volume = 1f;
	/**
	 * Subclasses may override setLooping to forward the flag, as MediaFileAudioSource does.
	 */
	public boolean looping;

	public void setLooping(boolean doLoop)
	{
		looping = doLoop;
	}

	/**
	 * Reads the next 16-bit sound sample.
	 *
	 * @return The next 16-bit sound sample.
	 */
	public abstract short readSample();

	/**
	 * Checks if there are any samples remaining.
	 *
	 * @return If there are any 16-bit sound samples remaining.
	 */
	public abstract boolean hasRemaining();

	/**
	 * Starts reading samples for the given output format.
	 *
	 * @param outputSampleRate  The sample rate the output is using.
	 * @param outputChannels    The number of channels the output is using.
	 */
	public abstract void prepare(int outputSampleRate, int outputChannels);

	/**
	 * Stops reading and drops the remaining samples.
	 */
	public abstract void release();

	/**
	 * @return The sample rate of this audio source.
	 */
	public abstract int getSampleRate();

	/**
	 * @return The number of channels this audio source has.
	 */
	public abstract int getChannelCount();

	/**
	 * @return The bitrate of this audio source, or -1 if it is unknown.
	 */
	public abstract int getBitrate();

	/**
	 * @return Duration in microseconds.
	 */
	public abstract long getDurationUs();
}
