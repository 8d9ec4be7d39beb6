/*
 * Zero-argument callback whose id picks the screen-state type it casts event to and the single
 * event it sends to that state's eventSink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class NavigationEventLambda implements Function0 {
    /**
     * Fixed at construction; it alone selects which branch invoke takes.
     */
    public final int id;
    public final CircuitUiState event;

    public NavigationEventLambda(CircuitUiState state, int i) {
        this.id = i;
        this.event = state;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 send email-host back, invite-contacts back and checklist banner
        // dismissed; any other id sends share-registry dismissed. The event must be the state type
        // for its id, or the cast throws.
        switch (this.id) {
            case 0: {
                ((EmailHostScreen.EmailHostState) this.event).eventSink.invoke(((EmailHostScreen.EmailHostEvent.OnBackPressed) null).INSTANCE);
                return Unit.a;
            }
            case 1: {
                ((InviteContactsScreen.State) this.event).eventSink.invoke(InviteContactsScreen.Event.OnBackPressed.INSTANCE);
                return Unit.a;
            }
            case 2: {
                ((RegistryChecklistLandingScreen.State) this.event).eventSink.invoke(RegistryChecklistLandingScreen.Event.CyoaBannerDismissed.INSTANCE);
                return Unit.a;
            }
            default: {
                ((ShareRegistryScreen.State) this.event).eventSink.invoke(ShareRegistryScreen.Event.Dismissed.INSTANCE);
                return Unit.a;
            }
        }
    }
}
