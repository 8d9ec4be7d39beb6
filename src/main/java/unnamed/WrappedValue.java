package unnamed;

public class WrappedValue<T> extends ObservableData<T> {
    public WrappedValue(T value) {
        super(value);
    }

    /**
     * The initial value is left to the ObservableData no-argument constructor.
     */
    public WrappedValue() {
    }
}
