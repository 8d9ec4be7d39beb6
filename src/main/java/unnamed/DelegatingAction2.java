package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;

public final class DelegatingAction2 implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatingAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 runs target as a Function0. Every other kind treats target as
        // SearchBrowserScreen.State and sends its add event. Both branches return Unit.
        switch (kind) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((SearchBrowserScreen.State) target).eventSink.invoke(SearchBrowserScreen.Event.AddToBabylist.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
