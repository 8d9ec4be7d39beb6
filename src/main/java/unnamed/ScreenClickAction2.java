/*
 * Click callback with two uses chosen by kind. Kind 0 sends a registry item click for a home
 * section item. Any other kind reports the share tutorial list's first visible item index as a
 * scroll event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen;
import st.babyli.babylist.feature.home.HomeScreen;

public final class ScreenClickAction2 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public ScreenClickAction2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                Function1 eventSink = (Function1) this.target;
                HomeScreen.Section.Item item = (HomeScreen.Section.Item) this.value;
                // The item is cast to the Registry item subtype, so a non-registry item throws
                // ClassCastException. Only the registry id goes into the event.
                eventSink.invoke(new HomeScreen.Event.Registry.ItemClicked(((HomeScreen.Section.Item.Registry) item).registry.getId()));
                return Unit.INSTANCE;
            }
            default: {
                ShareTutorialScreen.State state = (ShareTutorialScreen.State) this.target;
                LazyListState listState = (LazyListState) this.value;
                // The index is read at click time, so it reflects the list's position when invoke
                // runs.
                state.eventSink.invoke(new ShareTutorialScreen.Event.Scrolled(listState.firstVisibleItemIndex()));
                return Unit.INSTANCE;
            }
        }
    }
}
