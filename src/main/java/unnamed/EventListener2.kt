/*
 * Listener whose onEvent receives a DecodedImage and does nothing by default.
 */
package unnamed

public interface EventListener2 {
    public fun onEvent(image: DecodedImage) {}
}
