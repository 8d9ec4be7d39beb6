package unnamed;

public final class CharValueProvider implements IntCombiner {
    public final yeb state;

    public CharValueProvider(yeb state) {
        this.state = state;
    }

    @Override
    public final int combine(int i, int i2) {
        return ((Character) this.state.getValue()).charValue();
    }
}
