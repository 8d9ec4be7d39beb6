/*
 * Base future type whose Impl subclass also carries the FutureCore marker interface.
 */
package unnamed;

public abstract class AbstractFutureTask<V> extends FutureBase<V> {
    public static final int INITIAL_STATE = 0;

    public static abstract class Impl<V> extends AbstractFutureTask<V> implements FutureCore.Marker<V> {}
}
