/*
 * A no-argument callback shared by three screens, where kind picks which event target receives.
 * Kinds 0 and 1 send a fixed event through a screen state's eventSink. Any other kind treats
 * target as the sink itself and submits an invite.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;

public final class ScreenActionAdapter implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenActionAdapter(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // A target that does not match the type expected for its kind fails with
        // ClassCastException at the cast.
        switch (i) {
            // Sends FavoriteColorUpdated with a null value through the preferences state's sink.
            case 0:
                ((EditWishlistPreferencesScreen.State) obj).eventSink.invoke(new EditWishlistPreferencesScreen.Event.FavoriteColorUpdated(null));
                return Unit.INSTANCE;
            // Sends the singleton RefreshClicked event, so no new event object is created on each
            // click.
            case 1:
                ((HealthValidatorScreen.HealthValidatorUiState.SelectState) obj).eventSink.invoke(HealthValidatorScreen.HealthValidatorEvent.RefreshClicked.INSTANCE);
                return Unit.INSTANCE;
            // Target is a Function1 here, and it receives SubmitInvite with false.
            default:
                ((Function1) obj).invoke(new InviteCollaboratorScreen.Event.SubmitInvite(false));
                return Unit.INSTANCE;
        }
    }
}
