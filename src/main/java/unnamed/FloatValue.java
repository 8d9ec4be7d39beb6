/*
 * Text span holding a float that is parsed lazily from its covered text. A NaN value means the
 * text has not been parsed yet, and the first call to getScore or getDepth replaces it with the
 * parsed number. equals compares scores and treats two NaN scores as equal.
 */
package unnamed;

public final class FloatValue extends TextSpan {
    public float value;

    public FloatValue(float f) {
        super(null);
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FloatValue) {
            // Comparing through getScore may parse either span, so a call to equals can change the
            // stored value of both objects.
            float score = getScore();
            float score2 = ((FloatValue) obj).getScore();
            if (Float.isNaN(score) && Float.isNaN(score2)) {
                return true;
            }
            return score == score2;
        }
        return false;
    }

    @Override
    public final float getScore() {
        if (Float.isNaN(this.value)) {
            char[] chars = this.text;
            // Without text there is nothing to parse, so NaN is returned and the value stays
            // unparsed.
            if (chars == null || chars.length < 1) {
                return Float.NaN;
            }
            this.value = Float.parseFloat(getCoveredText());
        }
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode = super.hashCode() * 31;
        float f = getScore();
        // 0.0f and -0.0f both hash to 0, which matches equals, because == treats them as equal.
        if (f != 0.0f) {
            i = Float.floatToIntBits(f);
        } else {
            i = 0;
        }
        return hashCode + i;
    }

    @Override
    public final int getDepth() {
        if (Float.isNaN(this.value)) {
            char[] chars = this.text;
            if (chars == null || chars.length < 1) {
                // With no text, the value is NaN, and casting NaN to int gives 0.
                return (int) this.value;
            }
            // Integer.parseInt requires a whole number; for example, covered text "12" stores 12.0
            // and returns 12.
            this.value = Integer.parseInt(getCoveredText());
        }
        return (int) this.value;
    }
}
