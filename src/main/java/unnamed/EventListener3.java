/*
 * Single-method callback interface that receives one ListenerEvent per notification.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(ListenerEvent userDictionaryAddWordContents);
}
