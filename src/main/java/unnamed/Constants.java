/*
 * Exposes one shared ConstantValue instance as an interface constant.
 */
package unnamed;

public interface Constants {
    public static final ConstantValue INSTANCE = new ConstantValue();
}
