package unnamed;

public final class EmptySampleStream implements StreamSource {
    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int readData(ResettableCallHolder formatHolder, SampleBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public final int skipData(long positionUs) {
        return 0;
    }
}
