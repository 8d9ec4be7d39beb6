package unnamed;

import androidx.compose.runtime.ComposerKt;

public final class AudioUtils implements DoubleMapper {
    public static int computeSize(int i, int i2, int i3, int i4) {
        return IntHelper.encodedSize(i) + i2 + i3 + i4;
    }

    public static boolean addBooleans(ComposerImpl composerImpl, boolean z, boolean z2) {
        composerImpl.addBoolean(z);
        composerImpl.addBoolean(z2);
        return ComposerKt.isTraceInProgress();
    }

    public void release(Object obj) {
        ((ResourceHolder.Entry) obj).resource.release();
    }

    @Override // unnamed.DoubleMapper
    public double transform(double d) {
        float[] values = HdrColorSpaces.values;
        return HdrColorSpaces.apply(HdrColorSpaces.transfer, d);
    }
}
