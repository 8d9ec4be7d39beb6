/*
 * Collection type that can also expose its contents as a Set through asSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ObservableSetCollection
        extends Collection {
    Set asSet();
}
