/*
 * Lifecycle observer that disposes its resource once its owner reaches ON_DESTROY.
 */
package unnamed;

public final class DisposableObserver implements ValueReceiver {
    public final DisposableResource disposable;

    public DisposableObserver(DisposableResource disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.a event) {
        // Every other event is ignored, so dispose runs only on destroy.
        if (event == Lifecycle.a.ON_DESTROY) {
            this.disposable.dispose();
        }
    }
}
