package unnamed;

public final class OmxGoogleCodecFilter implements AndroidEncoder_FormatStrategy {
    public static int sumOffsets(int i, int j, int i2) {
        return CodedOutputStream2.computeVarintSize(i) + j + i2;
    }

    @Override
    public int getScore(Object obj) {
        return ((CodecInfo) obj).codecName.startsWith("OMX.google") ? 1 : 0;
    }

}
