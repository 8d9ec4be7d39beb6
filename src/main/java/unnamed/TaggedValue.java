/*
 * An immutable pair of a WrappedValue and a boolean flag, both fixed at construction.
 */
package unnamed;

public final class TaggedValue {

    public final WrappedValue value;
    public final boolean flag;

    public TaggedValue(WrappedValue value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
