/*
 * List extension that adds access to raw values, indexed lookup, listener registration and
 * copying.
 */
package unnamed;

import java.util.List;

public interface TreeList extends List {
    List<?> getValues();

    Object getAt(int index0);

    void addListener(l12 listener);

    TreeList copy();
}
