package unnamed;

public final class ScaleAdapter implements Easing, FloatScaler {

    @Override
    public PointerRenderer transform(AnnotatedText2 value) {
        return new PointerRenderer(
                value,
                TextSelectionRange.Companion.identity
        );
    }

    @Override
    public float easeValue(float value) {
        return value;
    }
}
