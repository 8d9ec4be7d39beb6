package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CodecCreator implements Callable {
    public final MediaCodecInfo codecInfo;

    public CodecCreator(MediaCodecInfo mediaCodecInfo) {
        this.codecInfo = mediaCodecInfo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        return MediaCodec.createByCodecName(this.codecInfo.getName());
    }
}
