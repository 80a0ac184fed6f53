package audio.util;

public final class AudioUtils
{
	private AudioUtils()
	{
	}

	/**
	 * @return The number of bytes that 16-bit samples of the given duration take.
	 */
	public static int durationToBytes(int sampleRate, int channels, long durationUs)
	{
		long frames = durationUs * sampleRate / 1000000L;
		return (int) (frames * channels * 2);
	}
}
