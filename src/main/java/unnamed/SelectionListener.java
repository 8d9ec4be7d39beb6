/*
 * Callback that receives an item spec and a boolean flag when an item is selected.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(ItemSpec itemSpec, boolean z);
}
