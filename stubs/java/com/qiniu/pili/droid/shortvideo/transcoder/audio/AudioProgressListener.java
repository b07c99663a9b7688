// Stand-in for the Qiniu short video SDK (com.qiniu.pili.droid.shortvideo), not the real library: decoding progress callback (times in microseconds).
package com.qiniu.pili.droid.shortvideo.transcoder.audio;

public interface AudioProgressListener {
    void onProgress(long timeUs, long durationUs);
}
