/*
 * One function class whose behaviour is picked by kind, with target cast to match: kind 0 forwards
 * an input event to a node's onEvent together with a composition-local value read from that node,
 * kind 1 wraps new note text in a NoteUpdated event for the screen's event sink, and any other
 * kind stores the argument into a mutable state. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

public final class BirthAnnouncementCallback implements Function1 {
    public final int kind;
    public final Object target;

    public BirthAnnouncementCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                EventNode rememberedValue = (EventNode) obj2;
                InputEvent event = (InputEvent) obj;
                rememberedValue.onEvent.invoke(event, CompositionLocalUtils.readCompositionLocal(rememberedValue, ComposeLocals.eventLocal));
                return Unit.INSTANCE;
            case 1:
                BirthAnnouncementScreen.ScreenState.CreateAnnouncementState state = (BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) obj2;
                String updatedNote = (String) obj;
                state.eventSink.invoke(new BirthAnnouncementScreen.ScreenEvent.NoteUpdated(updatedNote));
                return Unit.INSTANCE;
            default:
                ((MutableState) obj2).setValue((IntrinsicsScope) obj);
                return Unit.INSTANCE;
        }
    }
}
