/*
 * Zero-argument callback whose kind selects the action. Kind 0 sends the invite-collaborator event
 * to a partner-and-collaborators screen state, and kind 1 sends the open-system-settings event to
 * a resume-emails screen state. Both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen;

public final class ActionLambda4 implements Function0 {
    public final int kind;
    public final Object owner;

    /**
     * owner must be the State type that the chosen kind casts to, or invoke throws
     * ClassCastException.
     */
    public ActionLambda4(Object paramState, int paramInt) {
        this.kind = paramInt;
        this.owner = paramState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PartnerAndCollaboratorsScreen.State) this.owner).onEvent.invoke(PartnerAndCollaboratorsScreen.Event.InviteCollaboratorClicked.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                ((ResumeEmailsScreen.State) this.owner).onEvent.invoke(((ResumeEmailsScreen.Event.OpenSystemSettings) null).INSTANCE);
                return Unit.INSTANCE;

            // Any kind other than 0 and 1 sends no event and returns owner itself, so the object
            // acts as a constant supplier.
            default:
                return this.owner;
        }
    }
}
