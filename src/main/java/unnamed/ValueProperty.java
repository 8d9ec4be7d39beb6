/*
 * Property that reads and writes a FloatValueHolder's value and ignores the target object, so a
 * driver can animate a plain float with a null target.
 */
package unnamed;

public final class ValueProperty extends AbstractDecoder {
    public final FloatValueHolder holder;

    public ValueProperty(FloatValueHolder floatValueHolder) {
        super(0);
        this.holder = floatValueHolder;
    }

    @Override
    public final float measureSpan(TargetType object) {
        return this.holder.value;
    }

    @Override
    public final void setSpanSize(TargetType object, float f) {
        this.holder.value = f;
    }
}
