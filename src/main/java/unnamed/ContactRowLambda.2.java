/*
 * Modifier lambda that returns the result of l9b.d applied to the incoming modifier and the
 * captured $onClick callback, wrapped in trace events that are sent only while tracing.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContactRowLambda implements Function3 {
    public final Function0 $onClick;

    public ContactRowLambda(Function0 function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // ws0.b receives the raw Integer mask, the modifier, the composer, and the same group key
        // used for tracing. Its int result serves as the mask from here on.
        int packBits = ws0.b(((Integer) obj3).intValue(), modifier, composer, -1278266128);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1278266128, packBits, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ContactRow.<anonymous>.<anonymous>.<anonymous> (InviteContactsUi.kt:270)");
        }
        // & 14 keeps only the change bits of the first argument, the modifier. For example, a mask
        // of 0b10110 becomes 0b0110.
        int i = packBits & 14;
        Modifier clickable = l9b.d(modifier, 0.0f, null, null, 0L, null, this.$onClick, composer, i, 127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This endReplaceGroup needs a matching group start before it, and this method itself
        // makes none.
        composer.endReplaceGroup();
        return clickable;
    }
}
