package unnamed;

public final class KeyframeProvider implements ItemSource3 {
    public final Object value;

    public KeyframeProvider(float f, float f3) {
        this.value = new SpringAnimation(f, f3, 0.01f);
    }

    @Override // unnamed.ItemSource3
    public FloatDecaySpec get(int i) {
        return (SpringAnimation) this.value;
    }

    public KeyframeProvider(Object obj) {
        this.value = obj;
    }
}
