/*
 * Tests HWAudioDecoder under Robolectric's media shadows. Each test registers per-path tracks with
 * ShadowMediaExtractor and a duration with ShadowMediaMetadataRetriever, and some also register a
 * fake codec with ShadowMediaCodec. The decoder is opened with openPath, then drained by calling
 * dequeueDecodedBuffer and releaseOutputBuffer in turn until null comes back, then released. The
 * TimedExtractor shadow supplies the sample times that the progress test needs.
 */
package com.qiniu.pili.droid.shortvideo.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HWAudioDecoderTest {

    @Test
    public void decodesTheAudioTrackOfAFile() throws Exception {
        String path = "/sdcard/clip.aac";
        byte[] encoded = new byte[4096];
        // The cast wraps, so the bytes run 0..127, then -128..-1, and the pattern repeats every
        // 256 bytes; a misplaced byte therefore shows up within each 256-byte span.
        for (int i = 0; i < encoded.length; i++) encoded[i] = (byte) i;
        // The video track is added first, so the decoder has to pick the audio track rather than
        // simply taking track 0.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[16]);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), encoded);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // a "decoder" that doubles each byte, so the output proves it went through the codec
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(512, 512,
                (in, out) -> { while (in.hasRemaining()) out.put((byte) (in.get() * 2)); }));

        HWAudioDecoder decoder = new HWAudioDecoder();
        assertTrue(decoder.openPath(path, false));
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        ByteBuffer buffer;
        // Each buffer is copied out and released before the next dequeue; the loop ends when the
        // decoder returns null.
        while ((buffer = decoder.dequeueDecodedBuffer()) != null) {
            while (buffer.hasRemaining()) decoded.write(buffer.get());
            decoder.releaseOutputBuffer();
        }
        decoder.release();

        byte[] out = decoded.toByteArray();
        assertEquals(encoded.length, out.length); // the frames still in the codec at the end too
        // The expected byte goes through the same cast as the codec's output. For example, 100
        // doubles to 200, which becomes -56 as a byte.
        for (int i = 0; i < out.length; i++) assertEquals((byte) (encoded[i] * 2), out[i]);
    }

    @Test
    public void refusesAFileWithoutAudio() throws Exception {
        String path = "/sdcard/silent.mp4";
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[16]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");

        // The duration is registered, so the only thing this file lacks is an audio track.
        assertFalse(new HWAudioDecoder().openPath(path, false));
    }

    /** The extractor stand-in with samples half a second apart. */
    @Implements(MediaExtractor.class)
    public static class TimedExtractor extends ShadowMediaExtractor {
        /**
         * Starts at 0 µs.
         */
        long time;
        @Implementation protected long getSampleTime() { return time; }
        /**
         * Each advance moves the sample time on by 500,000 µs before delegating, so the samples
         * sit at 0, 0.5, 1.0 s and onward.
         */
        @Implementation protected boolean advance() { time += 500_000; return super.advance(); }
    }

    @Test
    @Config(shadows = TimedExtractor.class)
    public void opensAFileWithoutADurationAndReportsProgressEachSecond() throws Exception {
        String path = "/sdcard/nodur.aac";
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[4096]);
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(512, 512,
                (in, out) -> out.put(in)));

        HWAudioDecoder decoder = new HWAudioDecoder();
        assertTrue(decoder.openPath(path, false)); // 8 samples: 0 .. 3.5 s, duration unknown
        List<Long> progress = new ArrayList<>();
        // No duration metadata is registered for this path, so every callback must report -1 as
        // the duration.
        decoder.setProgressListener((timeUs, durationUs) -> { assertEquals(-1, durationUs); progress.add(timeUs); });
        while (decoder.dequeueDecodedBuffer() != null) decoder.releaseOutputBuffer();
        decoder.release();
        // Across samples at 0 to 3.5 s, exactly two callbacks are expected, at 1.5 s and 3.0 s.
        assertEquals(Arrays.asList(1_500_000L, 3_000_000L), progress);
    }
}
