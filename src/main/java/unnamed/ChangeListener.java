/*
 * Single-method callback that receives a ChangeEvent through onChange.
 */
package unnamed;

public interface ChangeListener {

    void onChange(ChangeEvent event);
}
