/*
 * pqi subclass that holds three callbacks bound to itself and a main-looper handler, which is
 * created on first need.
 */
package unnamed;

import android.os.Looper;

public final class HandlerTaskController extends pqi {
    public mki handler;
    public boolean enabled = true;
    public final gaj resultCallback = new gaj(this);
    public final eaj errorCallback = new eaj(this);
    public final baj timeoutCallback = new baj(this);

    public HandlerTaskController(kxi runtime) {
        super(runtime);
    }

    /**
     * h() runs before the null check. The handler is created on the first call only and reused
     * after that.
     */
    public final void ensureHandler() {
        h();
        if (this.handler == null) {
            this.handler = new mki(Looper.getMainLooper());
        }
    }

    @Override
    public final boolean k() {
        return false;
    }
}
