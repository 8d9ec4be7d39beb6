/*
 * A three-argument function whose behaviour is fixed by kind at construction. For kind 0 it runs
 * as a composable body that, when the composer executes the group, shows a string resource through
 * eog.c with a style from la1.c, inside optional trace events. For other kinds it returns a new
 * BirthAnnouncementNavigation and touches no composer.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaHolder implements Function3 {

    public final int kind;
    public ComposableLambdaHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tag, Object reportedTag, Object composingReason){
        // kind 0 emits the debug text. Every other kind treats the arguments as a DeeplinkParser,
        // an EventLocation and a String.
        switch (kind) {

            case 0:
            {
                by9 provider = (by9)tag;
                Composer composer = (Composer)reportedTag;
                int valueChangedBits = (Integer)composingReason;

                // getClass acts as a null check and throws NullPointerException for a null
                // provider; the provider is not used after that.
                provider.getClass();

                // Only bits 4 and 0 matter here: 16 gives false, while 0, 1 and 17 give true.
                boolean isTraceable = (valueChangedBits & 0x11) != 16;


                if (composer.shouldExecute(isTraceable, valueChangedBits & 1)) {

                    if (ComposerKt.isTraceInProgress()) {

                        ComposerKt.traceEventStart(-1958560146, valueChangedBits, -1, "st.babyli.babylist.feature.menu.child.debug.contactsimport.ComposableSingletons$DebugContactsImportUiKt.lambda$-1958560146.<anonymous> (DebugContactsImportUi.kt:78)");
                    }

                    eog.c(
                            kp9.f(
                                    R.string.composable_lambda_holder,
                                    0,
                                    composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            la1.c(ka1.g, ga1.b.d),
                            composer,
                            0, 0,
                            131070);

                    if (ComposerKt.isTraceInProgress()) {

                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the group need not run, skipping it leaves its earlier output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:

            DeeplinkParser parser = (DeeplinkParser)tag;
            AnalyticsEvents.EventLocation eventLocation = (AnalyticsEvents.EventLocation)reportedTag;
            String argument = (String)composingReason;
            // These getClass calls throw NullPointerException on any null argument before anything
            // is built; only the event location reaches the result.
            parser.getClass();
            eventLocation.getClass();
            argument.getClass();

            return new BirthAnnouncementNavigation(eventLocation);
        }

    }
}
