/*
 * Adapts a swipe listener to ValueReceiver: every action, whatever its owner or event, calls the
 * listener's b with false.
 */
package unnamed;

public final class DialogListener implements ValueReceiver {
    public final PagerController.PageSwipeListener callback;

    public DialogListener(PagerController.PageSwipeListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onAction(ScreenOwner owner, ScreenLifecycle.Event event) {
        this.callback.b(false);
    }
}
