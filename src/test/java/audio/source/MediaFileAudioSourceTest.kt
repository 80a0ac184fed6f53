package audio.source

import android.media.MediaFormat
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class MediaFileAudioSourceTest {
    /** Every sample read from [frames] frames of a mono 44.1 kHz tone given out at [rate] Hz and [channels]. */
    private fun decode(frames: Int, rate: Int, channels: Int): List<Short> {
        val pcm = ByteBuffer.allocate(frames * 2).order(ByteOrder.nativeOrder())
        repeat(frames) { pcm.putShort((16000 * sin(it / 5.0)).toInt().toShort()) }
        val uri = Uri.parse("file:///tone.raw")
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(uri.toString()), MediaFormat.createAudioFormat("audio/raw", 44100, 1), pcm.array())
        val source = MediaFileAudioSource(null, uri)
        source.prepare(rate, channels)
        return generateSequence { if (source.hasRemaining()) source.readSample() else null }.toList()
    }

    @Test
    fun downsamplingGivesEveryKeptFrame() {
        // The host's decoder gives 256 frames a buffer: 256 keep ceil(185.8) = 186, and a last 1 keeps 1
        assertEquals(187, decode(257, 32000, 1).size)
    }

    @Test
    fun upsamplingGivesEveryInputFrame() {
        assertEquals(279, decode(256, 48000, 1).size)   // ceil(256 * 48000 / 44100)
    }

    @Test
    fun monoResampledToStereoGivesBothChannelsTheSameSamples() {
        val out = decode(256, 48000, 2)
        assertEquals(out.filterIndexed { i, _ -> i % 2 == 0 }, out.filterIndexed { i, _ -> i % 2 == 1 })
    }

    @Test
    fun emptyDecoderBuffersBeforeTheDataAreReleased() {
        // A decoder whose first outputs, one for each of its 10 buffers, are empty
        var calls = 0
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(512, 512) { input, output -> if (calls++ >= 10) output.put(input) })
        var samples = -1
        thread(isDaemon = true) { samples = decode(11 * 256, 44100, 1).size }.join(10_000)
        assertEquals(256, samples)
    }
}
