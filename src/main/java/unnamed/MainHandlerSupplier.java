package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerSupplier implements Provider2 {

    public static final class Holder {
        public static final MainHandlerSupplier INSTANCE = new MainHandlerSupplier();
    }

    @Override
    public final Object get() {
        return new Handler(Looper.getMainLooper());
    }
}
