/*
 * Interface that adds a handle callback for ViewportCheck values to SavedValueProvider.
 */
package unnamed

public interface ChangeListener2 : SavedValueProvider {
    public fun handle(viewportCheck: ViewportCheck)
}
