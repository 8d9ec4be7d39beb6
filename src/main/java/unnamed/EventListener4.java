/*
 * Listener contract with one method that receives an AppEvent.
 */
package unnamed;

public interface EventListener4 {
    void onEvent(AppEvent discoEvent);
}
