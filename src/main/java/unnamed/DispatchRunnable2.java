package unnamed;

import android.net.Uri;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                UriDispatcher.Handler handler = (UriDispatcher.Handler) target;
                Uri gotItUri = (Uri) argument;
                handler.pending = false;
                handler.handle(gotItUri);
                return;
            default:
                PairReceiver receiver = (PairReceiver) target;
                ValuePair wishlistNotificationData = (ValuePair) argument;
                receiver.getClass();
                receiver.accept(wishlistNotificationData.first, wishlistNotificationData.second);
                return;
        }
    }
}
