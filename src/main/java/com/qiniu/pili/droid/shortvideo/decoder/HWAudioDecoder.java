/*
 * Decodes the first audio track of a path, asset descriptor or caller-supplied MediaExtractor into
 * raw buffers with a MediaCodec decoder. An open method sets mExtractor, mFormat and a started
 * decoder, and must succeed before the format getters or decoding are used. The caller then
 * repeatedly calls dequeueDecodedBuffer, handing each returned buffer back through
 * releaseOutputBuffer before the next call, and calls release when done. The input and output
 * end-of-stream flags are shared between dequeueDecodedBuffer and seekTo. With loop set, input
 * rewinds to the start at end of stream, and DecodeCallback is notified.
 */
package com.qiniu.pili.droid.shortvideo.decoder;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.qiniu.pili.droid.shortvideo.log.Logger;
import com.qiniu.pili.droid.shortvideo.transcoder.audio.AudioProgressListener;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HWAudioDecoder {

    private MediaFormat mFormat;
    private MediaExtractor mExtractor;
    private MediaCodec mDecoder;
    /**
     * Sample time of the most recently queued input sample, not of the last decoded output.
     */
    private long mLastSampleTime;
    /**
     * Starts at 0, so the first progress report comes only once a sample time passes 1,000,000 us.
     */
    private long mLastProgressTime;
    /**
     * Microseconds, or -1 when unknown; passed to the progress listener as the total.
     */
    private long mDurationUs;
    private ByteBuffer mOutputBuffer;
    /**
     * Codec index of the buffer held in mOutputBuffer; releaseOutputBuffer returns this index.
     */
    private int mOutputIndex;
    private boolean mLoop = false;
    private boolean mInputEOS = false;
    private boolean mOutputEOS = false;

    private AudioProgressListener mProgressListener;
    private DecodeCallback mCallback;

    /**
     * Called on the thread running dequeueDecodedBuffer, just before it returns a buffer from a
     * call in which the input rewound to the start.
     */
    public interface DecodeCallback {
        void onBufferReady();
    }

    public void setCallback(DecodeCallback cb) {
        mCallback = cb;
    }

    /**
     * The extractor and the retriever each open the path separately. The retriever is released in
     * finally even if setup throws. After a false return the extractor and maybe the decoder stay
     * assigned, so release should still be called.
     */
    public boolean openPath(String path, boolean loop) throws IOException {
        mLoop = loop;
        mExtractor = new MediaExtractor();
        mExtractor.setDataSource(path);

        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(path);
        try {
            return initFromRetriever(metadataRetriever);
        } finally {
            metadataRetriever.release();
        }
    }

    public boolean openFd(AssetFileDescriptor afd, boolean loop) throws IOException {
        mLoop = loop;
        mExtractor = new MediaExtractor();
        mExtractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        try {
            return initFromRetriever(metadataRetriever);
        } finally {
            metadataRetriever.release();
        }
    }

    /**
     * The decoder is created before the duration is read, so a failed track or codec lookup
     * returns false without touching the retriever.
     */
    private boolean initFromRetriever(MediaMetadataRetriever metadataRetriever) {
        mFormat = selectAudioTrack();
        if (mFormat == null) {
            Logger.DECODER.error("HWAudioDecoder", "cannot find audio track!!!");
            return false;
        }

        mDecoder = createDecoder();
        if (mDecoder == null) {
            Logger.DECODER.error("HWAudioDecoder", "init decoder failed!!!");
            return false;
        }

        String timeString = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // METADATA_KEY_DURATION is in milliseconds and is converted to microseconds to match
        // sample times. For example, 5000 ms becomes 5,000,000 us. If the key is absent, the
        // duration is unknown (-1), as on the openExtractor path.
        mDurationUs = timeString == null ? -1 : Long.parseLong(timeString) * 1000;

        return true;
    }

    /**
     * The extractor is used as given: findAudioFormat selects no track, so the caller's track
     * selection decides which samples readSampleData returns. The duration is not known here.
     */
    public boolean openExtractor(MediaExtractor extractor, boolean loop) {
        if (extractor == null) {
            return false;
        }

        mFormat = findAudioFormat(extractor);
        if (mFormat == null) {
            Logger.DECODER.error("HWAudioDecoder", "cannot find audio format !!!");
            return false;
        }

        mExtractor = extractor;
        mLoop = loop;
        mDurationUs = -1;
        mDecoder = createDecoder();
        if (mDecoder == null) {
            Logger.DECODER.error("HWAudioDecoder", "init decoder failed!!!");
            return false;
        }

        return true;
    }

    /**
     * Returns the first track whose MIME type starts with "audio", e.g. "audio/mp4a-latm", or null
     * if there is none.
     */
    private MediaFormat findAudioFormat(MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat fmt = extractor.getTrackFormat(i);
            String mime = fmt.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio")) {
                Logger.DECODER.info("HWAudioDecoder", "found audio format: " + fmt + " at: " + i);
                return fmt;
            }
        }
        return null;
    }

    /**
     * Returns the largest capacity among the codec's current output buffers, or 0 if no decoder is
     * open.
     */
    public int getMaxOutputBufferSize() {
        int maxSize = 0;
        if (mDecoder != null) {
            ByteBuffer[] outputBuffers = mDecoder.getOutputBuffers();
            for (int i = 0; i < outputBuffers.length; i++) {
                int size = outputBuffers[i].capacity();
                Logger.DECODER.debug("HWAudioDecoder", "output buffer " + i +
                        " position:" + outputBuffers[i].position() +
                        " limit:" + outputBuffers[i].limit() +
                        " capacity:" + size);
                if (size > maxSize) {
                    maxSize = size;
                }
            }
        }
        Logger.DECODER.info("HWAudioDecoder", "max output buffer size " + maxSize);
        return maxSize;
    }

    /**
     * A constant 16, not read from the format. It is -1 only before a successful open or after
     * release.
     */
    public int getBitsPerSample() {
        if (mFormat == null) {
            return -1;
        }
        return 16;
    }

    public int getSampleRate() {
        if (mFormat == null) {
            return -1;
        }
        return mFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }

    public int getBitrate() {
        if (mFormat == null) {
            return -1;
        }
        return mFormat.getInteger(MediaFormat.KEY_BIT_RATE);
    }

    public int getChannelCount() {
        if (mFormat == null) {
            return -1;
        }
        return mFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    public long getLastSampleTime() {
        return mLastSampleTime;
    }

    /**
     * The time is in microseconds, and SEEK_TO_PREVIOUS_SYNC lands at or before it. Unless input
     * end of stream was reached, the codec is not flushed, so samples already queued still come
     * out before data from the new position.
     */
    public void seekTo(long time) {
        mExtractor.seekTo(time, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // Once the end of stream is queued, the codec takes input again only after a flush.
        if (mInputEOS) {
            mDecoder.flush();
            mInputEOS = mOutputEOS = false;
        }
    }

    public void setProgressListener(AudioProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    public ByteBuffer dequeueDecodedBuffer() {
        // Local to each call, so onBufferReady fires only for the buffer returned by the same call
        // that rewound.
        boolean looped = false;

        if (mOutputEOS) {
            return null;
        }

        // Each pass queues at most one input sample and then polls once for output. A pass that
        // gets no output buffer simply loops and feeds another sample. Once the end of stream is
        // queued, passes only poll for the output still inside the codec.
        while (true) {
            // input buffers
            int inputIndex = mInputEOS ? -1 : mDecoder.dequeueInputBuffer(1000);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = mDecoder.getInputBuffers()[inputIndex];
                int sampleSize = mExtractor.readSampleData(inputBuffer, 0);
                if (sampleSize < 0 && mLoop) {
                    // Rewinds to time 0 and reads again into the same input buffer. Sample times
                    // then restart from 0.
                    mExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    sampleSize = mExtractor.readSampleData(inputBuffer, 0);
                    looped = true;
                }

                // A negative size here means end of stream without loop, or a rewind that still
                // yielded no data. The end-of-stream flag is queued, so the codec hands out the
                // decoded frames it still holds before the null return.
                if (sampleSize < 0) {
                    Logger.DECODER.info("HWAudioDecoder", "EOF, no more encoded samples.");
                    mDecoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mInputEOS = true;
                } else {
                    long sampleTime = mExtractor.getSampleTime();
                    // Progress is reported once the sample time is more than one second
                    // (1,000,000 us) from the last reported time. The absolute value also catches
                    // the backward jump after a loop rewind. For example, going from 3,200,000 us
                    // back to 0 triggers a report.
                    if (mProgressListener != null && Math.abs(sampleTime - mLastProgressTime) > 1000 * 1000) {
                        mProgressListener.onProgress(sampleTime, mDurationUs);
                        mLastProgressTime = sampleTime;
                    }
                    mLastSampleTime = sampleTime;

                    // The extractor's sample time becomes the presentation time, so output times
                    // follow the source timeline.
                    mDecoder.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, 0);

                    // Moves to the next sample only after the current one is queued, so no sample
                    // is read twice or skipped.
                    mExtractor.advance();
                    Logger.DECODER.debug("HWAudioDecoder", "input: index = " + inputIndex + ", sample size = " + sampleSize);
                }
            } else if (!mInputEOS) {
                Logger.DECODER.info("HWAudioDecoder", "wait for available input buffer timeout!!!");
            }

            // A new BufferInfo each pass, so flags and sizes from an earlier pass cannot leak into
            // this one.
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputIndex = mDecoder.dequeueOutputBuffer(bufferInfo, 1000);
            switch (outputIndex) {
                // No cached array needs refreshing, because the output buffer array is fetched
                // again from the codec each time a buffer is returned.
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    Logger.DECODER.info("HWAudioDecoder", "output buffers changed");
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    Logger.DECODER.info("HWAudioDecoder", "new format");
                    break;
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    Logger.DECODER.info("HWAudioDecoder", "wait for available output buffer timed out!!!");
                    break;
                default:
                    // The codec's last buffer carries the end-of-stream flag; when empty it is
                    // given back at once and null is returned.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        mOutputEOS = true;
                        if (bufferInfo.size == 0) {
                            mDecoder.releaseOutputBuffer(outputIndex, false);
                            return null;
                        }
                    }
                    mOutputBuffer = mDecoder.getOutputBuffers()[outputIndex];
                    // Position and limit bound the valid bytes; for offset 0 and size 4096,
                    // position is 0 and limit 4096.
                    mOutputBuffer.position(bufferInfo.offset);
                    mOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    mOutputIndex = outputIndex;
                    if (looped && mCallback != null) {
                        mCallback.onBufferReady();
                    }
                    return mOutputBuffer;
            }
        }
    }

    /**
     * Must follow a non-null dequeueDecodedBuffer. clear resets position and limit before the
     * codec reuses the buffer.
     */
    public void releaseOutputBuffer() {
        mOutputBuffer.clear();
        mDecoder.releaseOutputBuffer(mOutputIndex, false);
    }

    public void release() {
        if (mDecoder != null) {
            // The codec is stopped before it is released, and fields are nulled so the getters
            // return -1 and another open can follow.
            mDecoder.stop();
            mDecoder.release();
            mDecoder = null;
        }

        mFormat = null;

        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
    }

    /**
     * Unlike findAudioFormat, this selects the matched track, so readSampleData returns only its
     * samples.
     */
    private MediaFormat selectAudioTrack() {
        int trackCount = mExtractor.getTrackCount();
        Logger.DECODER.info("HWAudioDecoder", "tracks count :" + trackCount);

        for (int i = 0; i < trackCount; i++) {
            MediaFormat fmt = mExtractor.getTrackFormat(i);
            String mime = fmt.getString(MediaFormat.KEY_MIME);

            if (mime.startsWith("audio")) {
                Logger.DECODER.info("HWAudioDecoder", "selected track:" + i);
                mExtractor.selectTrack(i);
                return fmt;
            }
        }

        return null;
    }

    /**
     * Null surface and crypto with flags 0 configure a decoder. Any exception from creation,
     * configure or start returns null, which makes the open methods return false.
     */
    private MediaCodec createDecoder() {
        String mime = mFormat.getString(MediaFormat.KEY_MIME);
        int sampleRate = mFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = mFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        Logger.DECODER.info("HWAudioDecoder", "mime:" + mime + " sampleRate:" + sampleRate + " channels:" + channelCount);

        try {
            MediaCodec decoder = MediaCodec.createDecoderByType(mime);
            decoder.configure(mFormat, null, null, 0);
            decoder.start();
            return decoder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
