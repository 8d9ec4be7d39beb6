/*
 * Identity adapter: text is wrapped with the identity selection range, and easing returns its
 * input, so 0.3 stays 0.3.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class ScaleAdapter implements Easing, FloatScaler {

    @Override
    public PointerRenderer transform(AnnotatedString value) {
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
