package com.reactlibrary.basseffect;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;

import audio.source.MediaFileAudioSource;

import com.gallanex.voiceeffects.soundchanger.ui.voice_effect.SolviRioActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Plays a decoded file through an AudioTrack with an effect and the pitch, rate and amplify
 * settings. Times are whole seconds of the effected audio.
 */
public class DBMediaPlayer {
    private final short[] source;
    private final int sampleRate;
    private JSONObject effect;
    private int pitch;
    private float rate;
    private float amplify = 100f;
    /** The effected audio, or null after a setting changed; version counts those changes. */
    private short[] rendered;
    private int version;
    /** In samples of the effected audio, while no session plays. */
    private int position;
    private boolean finished;
    private Session session;

    /** Decodes the whole file to mono 16-bit samples at its own rate. */
    public DBMediaPlayer(SolviRioActivity activity, String path) throws IOException {
        MediaFileAudioSource input = new MediaFileAudioSource(activity, Uri.fromFile(new File(path)));
        sampleRate = input.getSampleRate();
        input.prepare(sampleRate, 1);
        short[] samples = new short[sampleRate];
        int count = 0;
        while (input.hasRemaining()) {
            if (count == samples.length) {
                samples = Arrays.copyOf(samples, count * 2);
            }
            samples[count++] = input.readSample();
        }
        input.release();
        source = Arrays.copyOf(samples, count);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** The whole file with the given effect and settings, as a save writes it. */
    public short[] render(JSONObject effect, int pitch, float rate, float amplify) {
        return EffectRenderer.render(source, sampleRate, effect, pitch, rate, amplify);
    }

    public synchronized int getDuration() {
        return length() / sampleRate;
    }

    /** The position in seconds, below the duration while playing; the duration once the end was played; -1 while paused. */
    public synchronized int getCurrentPosition() {
        if (session != null) {
            return Math.min(session.position() / sampleRate, Math.max(0, getDuration() - 1));
        }
        return finished ? getDuration() : -1;
    }

    public synchronized void seekTo(int seconds) {
        boolean playing = stopSession();
        position = Math.max(0, Math.min(length(), seconds * sampleRate));
        finished = false;
        if (playing) {
            startSession();
        }
    }

    public synchronized void startAudio() {
        if (session == null) {
            if (finished || position >= length()) {
                position = 0;
            }
            finished = false;
            startSession();
        }
    }

    public synchronized void pauseAudio() {
        stopSession();
        finished = false;
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized float getAmplify() {
        return amplify;
    }

    /** In semitones. */
    public synchronized void setAudioPitch(int semitones) {
        boolean playing = stopSession();
        pitch = semitones;
        changed(playing, length());
    }

    /** As a percent change of speed: 0 keeps it, 100 doubles it. */
    public synchronized void setAudioRate(float percent) {
        boolean playing = stopSession();
        int before = length();
        rate = percent;
        changed(playing, before);
    }

    /** As a percent of the level: 100 keeps it. */
    public synchronized void setAmplify(float percent) {
        boolean playing = stopSession();
        amplify = percent;
        changed(playing, length());
    }

    /** Takes an entry of effects.json (null is Normal) with its settings and plays from the start. */
    public synchronized void setEffect(JSONObject entry) {
        stopSession();
        effect = entry;
        pitch = entry == null ? 0 : entry.optInt("pitch");
        rate = entry == null ? 0f : (float) entry.optDouble("rate", 0);
        amplify = entry == null ? 100f : (float) entry.optDouble("amplify", 100);
        position = 0;
        changed(true, length());
    }

    private int length() {
        return EffectRenderer.outputLength(source.length, rate);
    }

    /** Keeps the place in proportion to the new length and plays on when it played before. */
    private void changed(boolean playing, int before) {
        rendered = null;
        version++;
        position = before == 0 ? 0 : (int) ((long) position * length() / before);
        finished = false;
        if (playing) {
            startSession();
        }
    }

    private void startSession() {
        session = new Session(position);
        session.start();
    }

    /** Stops playback and keeps its place; tells whether it was playing. */
    private boolean stopSession() {
        Session current = session;
        if (current == null) {
            return false;
        }
        position = current.position();
        current.stopped = true;
        if (current.track != null) {
            current.track.pause();
            current.track.flush();
        }
        session = null;
        return true;
    }

    /** Renders (unless the last render still holds) and writes from start to the end. */
    private final class Session extends Thread {
        final int start;
        final int sessionVersion = version;
        final short[] cached = rendered;
        final JSONObject sessionEffect = effect;
        final int sessionPitch = pitch;
        final float sessionRate = rate;
        final float sessionAmplify = amplify;
        volatile boolean stopped;
        volatile int written;
        AudioTrack track;

        Session(int start) {
            this.start = start;
            setDaemon(true);
        }

        /** Called with the player's lock held. */
        int position() {
            int played = track == null ? 0 : Math.min(written, track.getPlaybackHeadPosition());
            return Math.min(length(), start + played);
        }

        @Override
        public void run() {
            short[] pcm = cached != null ? cached : EffectRenderer.render(source, sampleRate, sessionEffect, sessionPitch, sessionRate, sessionAmplify);
            AudioTrack audio;
            int bufferBytes;
            synchronized (DBMediaPlayer.this) {
                if (version == sessionVersion) {
                    rendered = pcm;
                }
                if (stopped) {
                    return;
                }
                bufferBytes = Math.max(8192, AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT));
                audio = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(sampleRate)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                        .setBufferSizeInBytes(bufferBytes)
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .build();
                audio.play();
                track = audio;
            }
            byte[] bytes = new byte[8192];
            int at = start;
            while (!stopped && at < pcm.length) {
                int count = Math.min(bytes.length / 2, pcm.length - at);
                for (int i = 0; i < count; i++) {
                    bytes[2 * i] = (byte) pcm[at + i];
                    bytes[2 * i + 1] = (byte) (pcm[at + i] >> 8);
                }
                int done = audio.write(bytes, 0, count * 2);
                if (done <= 0) {
                    break;
                }
                at += done / 2;
                written = at - start;
            }
            // A buffer of silence starts a track that got less than its start threshold, and lets the
            // end play out
            if (!stopped) {
                audio.write(new byte[bufferBytes], 0, bufferBytes);
            }
            while (!stopped && audio.getPlaybackHeadPosition() < written) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
            synchronized (DBMediaPlayer.this) {
                if (!stopped) {
                    position = pcm.length;
                    finished = true;
                    session = null;
                }
                track = null;
                audio.release();
            }
        }
    }
}
