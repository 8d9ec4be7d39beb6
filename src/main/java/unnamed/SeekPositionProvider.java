/*
 * Serves two unrelated callbacks through one stored target that is cast on each call.
 * onConfigurationChanged forwards the flag to AFb1rSDK.e, and convert maps a seek time to a sample
 * index of a StreamInfo.
 */
package unnamed;

import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFd1eSDK;

public final class SeekPositionProvider implements BinarySearchSeeker.TimestampConverter, AFd1eSDK.AFa1vSDK {
    public final Object target;

    public SeekPositionProvider(Object obj) {
        this.target = obj;
    }

    @Override
    public void onConfigurationChanged(boolean value) {
        AFb1rSDK.e((AFb1rSDK) this.target, value);
    }

    @Override
    public long convert(long seekTimeUs) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        // The seek time in microseconds is multiplied by the sample rate, divided by one million
        // and clamped to 0 through totalSamples minus 1; for example, 500000 us at 44100 Hz gives
        // 22050.
        return CrcTables.clamp((streamInfo.sampleRate * seekTimeUs) / 1000000, 0L, streamInfo.totalSamples - 1);
    }
}
