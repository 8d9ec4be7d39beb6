/*
 * Read-only indexed source of int items with a label; the default index is -1 unless an
 * implementation overrides it.
 */
package unnamed;

public interface ItemSource {
    int count();

    int getItem(int index);

    String getLabel();

    default int getDefaultIndex() {
        return -1;
    }
}
