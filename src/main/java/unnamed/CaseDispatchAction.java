/*
 * One Function1 that runs one of four unrelated actions, chosen by caseId at construction, with
 * target and the invoke argument cast to the types that case expects. Case 0 places a node at the
 * origin, case 1 submits a search, and case 2 stores non-blank text under a content key. Every
 * other id forwards an RSVP status as a screen action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.model.hostedevents.EventGuest;

public final class CaseDispatchAction
    implements Function1
{

    public CaseDispatchAction(Object obj, int i)
    {
        caseId = i;
        target = obj;
    }

    public final Object invoke(Object obj)
    {
        int i = caseId;
        Object obj2 = target;
        // A target or argument of the wrong type for the chosen case fails with
        // ClassCastException.
        switch (i)
        {
        case 0:
            MeasuredNode node = (MeasuredNode)obj2;
            MeasuredNode.PlacementContext.placeAt((MeasuredNode.PlacementContext)obj, node, 0, 0);
            return Unit.INSTANCE;

        case 1:
            SearchScreenController controller = (SearchScreenController)obj2;
            TextSource textsource = (TextSource)obj;
            StateCell loading = controller.state.loading;
            Boolean flag = Boolean.TRUE;
            loading.setValue(flag);
            controller.state.submitted.setValue(flag);
            SearchState state = controller.state;
            CharSequence text = textsource.getText();
            // Throws NullPointerException when getText returns null, before the String cast.
            text.getClass();
            SearchScreenController.submitQuery(state, (String)text, controller.callbacks);
            // Unlike the other cases, this one returns Boolean.TRUE rather than Unit.
            return flag;

        case 2:
            StateReader reader = (MutableStateCell)obj2;
            PropertyReceiver receiver = (PropertyReceiver)obj;
            // Blank includes whitespace-only text such as "  ", which leaves the receiver
            // untouched.
            if (!StringsKt.isBlank((CharSequence)reader.getValue()))
            {
                String value = (String)reader.getValue();
                KProperty[] properties = PropertyAccessors.delegatedProperties;
                receiver.set(PropertyKeys.contentKey, value);
            }
            return Unit.INSTANCE;

        default:
            GuestDetailsScreen.Callbacks callbacks = (GuestDetailsScreen.Callbacks)obj2;
            EventGuest.RsvpStatus status = (EventGuest.RsvpStatus)obj;
            callbacks.onAction.invoke(new GuestDetailsScreen.Action.RsvpStatusSelected(status));
            return Unit.INSTANCE;
        }
    }

    public final int caseId;
    public final Object target;
}
