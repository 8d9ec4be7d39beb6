/*
 * Session listener base; all four callbacks are empty, so a subclass overrides only the ones it
 * needs.
 */
package unnamed;

public abstract class AbstractEventListener {
    public void onBegin(int session) {}

    public void onStateChanged(int session, r82 newState) {}

    public void onEvent(int session, i82 result) {}

    public void onEnd(int session) {}
}
