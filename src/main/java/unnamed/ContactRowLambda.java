/*
 * Builds a composed modifier that adds a neutral light background with the default brush to the
 * incoming modifier. It returns that modifier inside the composition.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ContactRowLambda implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        // beginComposed takes the raw changed flags, the modifier and the composer. It returns the
        // flags used for the trace call.
        int changed = ComposedModifiers.beginComposed((Integer) p3, modifier, composer, 469683687);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(469683687, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ContactRow.<anonymous> (InviteContactsUi.kt:255)");
        }
        Modifier background = BackgroundModifiers.background(modifier, ColorPalette.Neutral.light, BrushColor.DEFAULT);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This replace group is not started in this method. It is ended last, after tracing ends,
        // so groups stay balanced with whatever opened it.
        composer.endReplaceGroup();
        return background;
    }
}
