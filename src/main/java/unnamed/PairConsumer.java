/*
 * Callback interface that accepts two values of independent types and returns nothing.
 */
package unnamed;

public interface PairConsumer<T, U> {
    void accept(T t, U u);
}
