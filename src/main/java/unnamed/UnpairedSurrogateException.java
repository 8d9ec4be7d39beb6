/*
 * Signals an unpaired surrogate, with the index and size formatted into the message. Because it is
 * an IllegalArgumentException, handlers of that type catch it.
 */
package unnamed;

public final class UnpairedSurrogateException
        extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int size) {
        super(
                PriceTextFormatter.format(
                        index,
                        size,
                        "Unpaired surrogate at index ",
                        " of "
                )
        );
    }
}
