/*
 * Composable mapping that turns a guest's RSVP status into its localized option label. Yes, maybe
 * and no each select a string resource and their own group key, and the string is read through the
 * composer. The whole lookup runs inside a replaceable group, with trace events around it when
 * tracing is on.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.hostedevents.EventGuest;

public final class RsvpOptionText implements Function3 {
    @Override
    public final Object invoke(Object statusArg, Object composerArg, Object changedArg) {
        EventGuest.RsvpStatus rsvpStatus = (EventGuest.RsvpStatus) statusArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        rsvpStatus.getClass();
        // Must be paired with the endReplaceableGroup call before the return, so that the
        // composer's group nesting stays balanced on the normal path.
        composer.startReplaceableGroup(-106084302);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-106084302, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.RsvpDropdownField.<anonymous> (GuestDetailsEditForm.kt:143)");
        }
        // Keeps only bits 1 to 3 of the changed mask (value & 14) for the inner trace start.
        int changed = intValue & 14;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-395234319, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.rsvpOptionText (GuestDetailsEditForm.kt:197)");
        }
        int groupKey;
        int stringId;
        switch (rsvpStatus) {
            case YES:
                groupKey = -1863054975;
                stringId = R.string.string_id_0578;
                break;
            case MAYBE:
                groupKey = -1863052285;
                stringId = R.string.string_id;
                break;
            case NO:
                groupKey = -1863049632;
                stringId = R.string.string_id_0577;
                break;
            default:
                // Any status other than YES, MAYBE and NO throws from the no-branch helper, which
                // is passed its own group key.
                throw WhenErrors.noWhenBranch(-1863056326, composer);
        }
        String stringResource = Unreachable.stringResource(composer, groupKey, stringId, composer, 0);
        // Two trace ends close the two trace starts, inner first, and each runs only while tracing
        // is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }
}
