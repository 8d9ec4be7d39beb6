/*
 * Contract for adding and removing ValueConsumer2 listeners that take MultiWindowModeInfo values.
 */
package unnamed

public interface MultiWindowModeSupport {

    public fun addOnMultiWindowModeChangedListener(
        listener: ValueConsumer2<MultiWindowModeInfo>,
    )

    public fun removeOnMultiWindowModeChangedListener(
        listener: ValueConsumer2<MultiWindowModeInfo>,
    )
}
