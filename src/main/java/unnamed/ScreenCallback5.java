/*
 * Callback whose mode picks between handlers on the captured owner. Mode 0 unboxes the Boolean
 * argument and treats the owner as the email-host state, calling its onToggle; any other mode
 * requires a non-null query string and sends it wrapped in OnQueryChanged to the gift-tracker
 * state's onEvent. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.SearchSortEvent;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;

public final class ScreenCallback5 implements Function1 {
    public final Object owner;
    public final int mode;

    public ScreenCallback5(Object obj, int mode) {
        this.mode = mode;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                ((Boolean) obj).booleanValue();
                ((EmailHostScreen.EmailHostState) obj2).onToggle.invoke(((EmailHostScreen.GiftFlowEvent.ToggleCopyMe) null).value);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                str.getClass();
                ((GiftTrackerScreen.GiftTrackerState) obj2).onEvent.invoke(new SearchSortEvent.OnQueryChanged(str));
                return Unit.INSTANCE;
        }
    }
}
