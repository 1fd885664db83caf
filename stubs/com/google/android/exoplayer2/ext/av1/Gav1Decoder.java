// Stand-in for ExoPlayer's AV1 extension Gav1Decoder (the av1 extension and its native libgav1 are not served): decodes nothing; handed-back output buffers are cleared.
package com.google.android.exoplayer2.ext.av1;

import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;

public class Gav1Decoder {
    public void releaseOutputBuffer(VideoDecoderOutputBuffer outputBuffer) {
        outputBuffer.clear();
    }
}
