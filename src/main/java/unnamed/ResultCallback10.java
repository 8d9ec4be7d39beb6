package unnamed;

/**
 * Callback receiving one result of type T.
 */
public interface ResultCallback10<T> {
    void onResult(T result);
}
