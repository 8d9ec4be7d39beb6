package unnamed;

import kotlin.jvm.functions.Function0;

public final class RunnableWrapper implements Runnable {
    public final Function0 action;

    public RunnableWrapper(ViewActions.DeferredAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
