/*
 * A three-argument function selected by index. Index 0 builds a LocationEvent from an event
 * location and ignores the parser and text arguments. Any other index resolves the localized label
 * for a guest's RSVP status. The label branch opens a replace group, optionally starts a trace,
 * picks a group key and string resource for the status, reads the string, then ends the trace and
 * closes the group in reverse order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.hostedevents.EventGuest;

public final class RsvpStatusLabelLambda implements Function3 {
    public final int index;

    /**
     * Any index other than 0 selects the RSVP label branch.
     */
    public RsvpStatusLabelLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
                AnalyticsEvents.EventLocation eventLocation = (AnalyticsEvents.EventLocation) obj2;
                String text = (String) obj3;
                return new LocationEvent(eventLocation);
            default:
                EventGuest.RsvpStatus status = (EventGuest.RsvpStatus) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // This group is opened before tracing and closed only after the label is read, so
                // the string lookup happens inside it.
                composer.startReplaceGroup(1950298996);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1950298996, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.DropdownRows.<anonymous> (GuestDetailsUi.kt:114)");
                }
                int groupKey;
                int stringRes;
                // Each status uses its own group key, so the reads for YES, MAYBE and NO occupy
                // distinct composer groups; a status outside these three throws through
                // ComposeErrors.noBranch.
                switch (status) {
                    case YES:
                        groupKey = 1631597348;
                        stringRes = R.string.string_id_0578;
                        break;
                    case MAYBE:
                        groupKey = 1631600294;
                        stringRes = R.string.string_id;
                        break;
                    case NO:
                        groupKey = 1631603203;
                        stringRes = R.string.string_id_0577;
                        break;
                    default:
                        throw ComposeErrors.noBranch(1631595773, composer);
                }
                // The same composer is passed twice, once to hold the group and once for the
                // resource lookup.
                String label = ComposeGroups.readString(composer, groupKey, stringRes, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return label;
        }
    }
}
