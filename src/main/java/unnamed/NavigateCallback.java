/*
 * No-argument callback that sends a Navigate event carrying the state's url through that same
 * state's eventSink; the url is read each time it is invoked, not at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateCallback implements Function0 {
    public final UrlInputState state;

    public NavigateCallback(UrlInputState urlInputState) {
        this.state = urlInputState;
    }

    @Override
    public final Object invoke() {
        UrlInputState urlInputState = this.state;
        urlInputState.eventSink.invoke(new UrlInputEvent.Navigate(urlInputState.url));
        return Unit.INSTANCE;
    }
}
