/*
 * Callback that only casts its argument to rk and calls getClass on it, so a null or a value of
 * another type throws.
 */
package unnamed;

public final class ObjectCallback implements xaa.a {
    @Override
    public final void invoke(Object obj) {
        ((rk) obj).getClass();
    }
}
