/*
 * Base list item with a public, mutable checked flag that subclasses read and toggle.
 */
package unnamed;

public abstract class AbstractToggleItem extends ListItemBase {

    public boolean checked;
}
