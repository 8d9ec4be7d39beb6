/*
 * No-argument callback whose kind, fixed at construction, selects what to do with the target: send
 * BackPressed to a birth announcement state, Dismiss to communication preferences, Resend to a
 * one-time password state, SearchClicked to registry params, or read a MutableState. The target
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen;
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;
import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class ScreenActionInvoker2 implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenActionInvoker2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // Error, CreateAnnouncementState and ViewAnnouncementState each hold their own
                // onEvent, and all three get the same BackPressed event; Loading falls through and
                // returns Unit without sending anything.
                BirthAnnouncementScreen.ScreenState screenState = (BirthAnnouncementScreen.ScreenState) obj;
                if (screenState instanceof BirthAnnouncementScreen.ScreenState.Error) {
                    ((BirthAnnouncementScreen.ScreenState.Error) screenState).onEvent.invoke(BirthAnnouncementScreen.ScreenEvent.BackPressed.INSTANCE);
                } else if (screenState instanceof BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) {
                    ((BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) screenState).onEvent.invoke(BirthAnnouncementScreen.ScreenEvent.BackPressed.INSTANCE);
                } else if (screenState instanceof BirthAnnouncementScreen.ScreenState.ViewAnnouncementState) {
                    ((BirthAnnouncementScreen.ScreenState.ViewAnnouncementState) screenState).onEvent.invoke(BirthAnnouncementScreen.ScreenEvent.BackPressed.INSTANCE);
                } else if (!(screenState instanceof BirthAnnouncementScreen.ScreenState.Loading)) {
                    // Any other state subtype goes to Unreachable.noWhenBranchMatched, and null is
                    // returned only if that call returns.
                    Unreachable.noWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
            }
            // Kinds 1 to 3 each send one singleton event to the target's onEvent and return Unit.
            case 1:
                ((CommunicationPreferencesScreen.Event) obj).onEvent.invoke(CommunicationPreferencesScreen.Action.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((OneTimePasswordScreen.State) obj).onEvent.invoke(OneTimePasswordScreen.Event.Resend.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((RegistryScreen.RegistryScreenParams) obj).onEvent.invoke(RegistryScreen.RegistryEvent.RegistryListEvent.SearchClicked.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 ends here and returns the current value of an
            // MutableState target.
            default:
                return (IntrinsicsScope) ((MutableState) obj).getValue();
        }
    }
}
