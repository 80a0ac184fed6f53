package audio.decoder;

import audio.remix.AudioRemixer;

/**
 * Holds the parts that conform decoded data to the output format; MediaFileAudioSource resamples.
 */
public final class AudioConverter
{
	public final AudioRemixer remixer = new AudioRemixer();
}
