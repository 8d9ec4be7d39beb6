/*
 * Turns a whole list of Item values into a single result of type T.
 */
package unnamed;

import java.util.List;

public interface ItemMapper<T> {
    T transform(List<Item> list);
}
