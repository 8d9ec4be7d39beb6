package unnamed;

public final class ThrowingListener implements EventCallback {
    @Override
    public final void onEvent(CallbackEvent event) {
        throw null;
    }
}
