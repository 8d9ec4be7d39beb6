/*
 * Packs five callbacks into one class: kind picks the case, and captured must be of the type that
 * case expects. Kinds 0 and 2 reset a loading flag or focus. Kinds 1 and 3 wrap the argument in a
 * screen event and send it to the captured state's event sink. Any other kind applies the argument
 * function to captured.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.addphoto.AddPhotoPresenter;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.model.registry.Collaborator;

public final class MultiCaseAction implements Function1 {
    public final int kind;
    public final Object captured;

    /**
     * A mismatch between kind and the type of captured only shows up as a ClassCastException when
     * invoke runs.
     */
    public MultiCaseAction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        int inv = this.kind;
        Object target = this.captured;
        
        switch (inv) {
            case 0: {
                ((AddPhotoPresenter) target).isLoading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                LocalDate it = (LocalDate) p0;
                ((BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) target).
                        eventSink.invoke(new BirthAnnouncementScreen.ScreenEvent.ArrivalDateUpdated(it));
                return Unit.INSTANCE;
            }
            case 2: {
                ((FocusController) target).setFocused(false);
                return Unit.INSTANCE;
            }
            case 3: {
                Collaborator it = (Collaborator) p0;
                ((PartnerAndCollaboratorsScreen.State) target).eventSink
                        .invoke(new PartnerAndCollaboratorsScreen.Event.RemoveCollaborator(it));
                return Unit.INSTANCE;
            }
            default: {
                // Here the argument is the function and captured is its input, the reverse of the
                // other cases.
                Function1 it = (Function1) p0;
                it.invoke(target);
                return Unit.INSTANCE;
            }
        }
    }
}
