package unnamed;

public class WrappedValue<T> extends androidx.lifecycle.MutableLiveData<T> {
    public WrappedValue(T value) {
        super(value);
    }

    /**
     * The initial value is left to the MutableLiveData no-argument constructor.
     */
    public WrappedValue() {
    }
}
