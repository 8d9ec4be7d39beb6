/*
 * Function3 whose type field picks one of two unrelated behaviours inside invoke. Type 0 is a
 * composable body that draws a drawable resource through pv8.b and wraps that call in trace events
 * while tracing is on. Any other type takes a deeplink string and tries to turn it into a Uri. It
 * then returns a pa that holds the event location and the link's entry_point query value.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.net.Uri;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableThunk implements Function3 {
    public final int type;

    public ComposableThunk(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0: {
                pje scope = (pje) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // The body runs only when composer.shouldExecute accepts the flags; otherwise F() skips it.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1550678338, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.ComposableSingletons$GuestDetailsUiKt.lambda$-1550678338.<anonymous> (GuestDetailsUi.kt:355)");
                    }
                    pv8.b(s6c.a(R.drawable.composable_thunk, 0, composer), null, rlf.m(yt3.j(Modifier.Companion, 0.0F, 0.0F, 4.0F, 0.0F, 11), 16.0F),
                            0L, composer, 56, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the composer's group position in step when the body does not
                    // run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ed5 deeplinkParser = (ed5) obj;
                cr0.m eventLocation = (cr0.m) obj2;
                String str = (String) obj3;
                // These getClass calls throw NullPointerException on a null argument before any
                // parsing starts.
                deeplinkParser.getClass();
                eventLocation.getClass();
                str.getClass();
                deeplinkParser.a_5.getClass();
                Object parsed;
                // Any Throwable from ydh.t is caught and stored as a Result.Failure, so a bad
                // string yields a null Uri rather than an exception.
                try {
                    Result.Companion companion = Result.Companion;
                    parsed = ydh.t(str);
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    parsed = new Result.Failure(e);
                }
                Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
                // A query entry_point=menu gives "menu"; a missing parameter or a failed parse
                // gives null, and a pa is still returned.
                String entryPoint = uri != null ? uri.getQueryParameter("entry_point") : null;
                return new pa(eventLocation, entryPoint);
            }
        }
    }
}
