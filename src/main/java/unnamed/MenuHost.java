/*
 * Contract for objects that register and unregister MenuProvider instances.
 */
package unnamed;

public interface MenuHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
