/*
 * Packs three separate one-argument handlers into one class, chosen by kind. Kind 0 handles
 * email-sent screen events, 1 registers a ResultListener on a ResultSource, and any other value
 * sends text changes to a VisibilityPrivacyScreen state. target must have the type that kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentScreen;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ScreenEventHandler12 implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ScreenEventHandler12(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter presenter = (st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter) this.target;
                EmailSentScreen.Event event = (EmailSentScreen.Event) obj;
                event.getClass();
                // Only DoneClicked returns Unit; any other event reaches Unreachable.fail() and
                // the case returns null.
                boolean isDone = event instanceof EmailSentScreen.Event.DoneClicked;
                Unit u = null;
                if (isDone) {
                    NavigationTargets navigationTargets = presenter.navigator;
                    AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.PDP;
                    ShowerCollectionNavigator.ensureShowerCollectionOnTop(navigationTargets);
                    u = Unit.INSTANCE;
                } else {
                    Unreachable.fail();
                }
                return u;
            case 1:
                ((ResultSource) this.target).addListener((ResultListener) obj);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, such as 2 or -1, lands here.
            default:
                VisibilityPrivacyScreen.State state = (VisibilityPrivacyScreen.State) this.target;
                TextFieldValue params = (TextFieldValue) obj;
                params.getClass();
                // Only params.field.text reaches the TextChanged event; nothing else from the
                // TextFieldValue is passed on.
                state.eventSink.invoke(new VisibilityPrivacyScreen.Event.TextChanged(params.field.text));
                return Unit.INSTANCE;
        }
    }
}
