/*
 * Abstract base whose subclasses decide support for a target and list its items.
 */
package unnamed;

public abstract class MenuItemProvider extends u7i {
    public abstract x27[] getItems(c6i target);
    
    public abstract boolean isSupported(c6i target);
    
    public MenuItemProvider(final int n) {
        super(n);
    }
}
