/*
 * Declares the operations a message handler exposes: obtaining messages by code, optionally with
 * an int or an object, posting work, checking or removing pending codes, adding a callback,
 * clearing and reading its Looper.
 */
package unnamed;

import android.os.Looper;

public interface MessageHandler {

    SystemMessageHandler.Message obtainMessage(int what);

    SystemMessageHandler.Message obtainMessageWithArg(int what, int arg);

    SystemMessageHandler.Message obtainMessageWithPayload(int what, Object payload);

    boolean isReady();

    boolean postDelayed(long delay);

    boolean post(Runnable runnable);

    Looper getLooper();

    boolean hasMessages(int what);

    void removeMessages(int what);

    boolean addCallback(Callback2 callback);

    void clear();

    /**
     * Has no members and serves only as the parameter type of addCallback.
     */
    interface Callback2 {}
}
