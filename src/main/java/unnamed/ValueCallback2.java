/*
 * Callback chosen by kind that forwards a UI value. Kind 0 sends a String as an EmailUpdated event
 * to the stored event sink, and kind 1 sends a Month as a BirthMonthSelected action to the state's
 * eventSink. Any other kind writes a Boolean into a TextSelectionLayout's toggleState. A null or
 * wrong-typed value throws before anything is sent.
 */
package unnamed;

import java.time.Month;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen;

public final class ValueCallback2 implements Function1
{
    public final int kind;
    public final Object target;
    
    /**
     * The constructor takes target first and kind second.
     */
    public ValueCallback2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final TextSelectionLayout textSelectionLayout = (TextSelectionLayout)target;
                ((Boolean)o).booleanValue();
                textSelectionLayout.toggleState.setValue(o);
                break;
            }
            case 1: {
                final NameAndBirthdayScreen.State state = (NameAndBirthdayScreen.State)target;
                ((Month)o).getClass();
                state.eventSink.invoke((Object)new NameAndBirthdayScreen.Action.BirthMonthSelected((Month)o));
                break;
            }
            case 0: {
                final Function1 eventSink = (Function1)target;
                ((String)o).getClass();
                eventSink.invoke((Object)new InviteCollaboratorScreen.Event.EmailUpdated((String)o));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
