/*
 * Zero-argument UI callbacks that each send one event into a screen state's eventSink, with kind
 * picking the screen type and the event. Kind 0 sends ShowAddPhotoModal to a birth announcement
 * state, and kind 2 sends SkipAddingPartnerClicked to a partner screen state. Kind 1 targets
 * EditProductInfo and any other kind targets ResumeEmails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final CircuitUiState screen;

    /**
     * The caller chooses kind, so uiState must be of the type that branch casts to, or invoke
     * throws ClassCastException before any event is sent.
     */
    public ScreenActionLambda(CircuitUiState uiState, int i) {
        this.kind = i;
        this.screen = uiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CircuitUiState uiState = this.screen;
        switch (i) {
            case 0:
                ((BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) uiState).eventSink.invoke(BirthAnnouncementScreen.ScreenEvent.ShowAddPhotoModal.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // reads a field through a null reference and so throws NullPointerException
                ((EditProductInfoScreen.State) uiState).eventSink.invoke(((EditProductInfoScreen.Event.Relay) null).event);
                return Unit.INSTANCE;
            case 2:
                ((PartnerAndCollaboratorsScreen.State) uiState).eventSink.invoke(PartnerAndCollaboratorsScreen.Event.SkipAddingPartnerClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                // reads a field through a null reference and so throws NullPointerException
                ((ResumeEmailsScreen.State) uiState).eventSink.invoke(((ResumeEmailsScreen.Event.PushDisabledDialogIgnored) null).event);
                return Unit.INSTANCE;
        }
    }
}
