package audio.remix;

import java.nio.ShortBuffer;

/**
 * Converts interleaved 16-bit samples between mono and stereo.
 */
public final class AudioRemixer
{
	/**
	 * @return The number of samples that inputSize samples take after remixing.
	 */
	public int getRemixedSize(int inputSize, int inputChannels, int outputChannels)
	{
		return inputSize / inputChannels * outputChannels;
	}

	/**
	 * Reads all of input and writes the remixed samples to output: mono is doubled, stereo is
	 * averaged.
	 */
	public void remix(int inputChannels, int outputChannels, ShortBuffer input, ShortBuffer output)
	{
		if (inputChannels == outputChannels)
		{
			output.put(input);
		}
		else if (inputChannels == 1)
		{
			while (input.hasRemaining())
			{
				short value = input.get();
				output.put(value);
				output.put(value);
			}
		}
		else
		{
			while (input.remaining() >= 2)
				output.put((short) ((input.get() + input.get()) / 2));
		}
	}
}
