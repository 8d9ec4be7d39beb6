package unnamed;

public final class Optional<T> {
    public final T value;

    public Optional(T value) {
        if (value == null) {
            ResourceErrors.raise("value for optional is empty.");
            throw null;
        }
        this.value = value;
    }

    public Optional() {
        this.value = null;
    }

    public final T get() {
        if (this.value == null) {
            ErrorReporter2.raise("No value present");
        }

        return this.value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
