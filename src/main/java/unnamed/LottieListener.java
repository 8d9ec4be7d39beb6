package unnamed;

/**
 * A single-method callback that receives one result of type T.
 */
public interface LottieListener<T> {
    void onResult(T result);
}
