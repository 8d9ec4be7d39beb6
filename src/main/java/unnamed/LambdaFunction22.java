/*
 * Two-way lambda whose kind picks the behaviour. Kind 0 is composable content that draws the
 * vertical overflow icon, labelled with a localized string, inside trace markers. Any other kind
 * ignores its first argument and splits the 64-bit value of a BitUtils into a two-element list of
 * ints, high word first.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaFunction22 implements Function2 {
    public final int kind;

    public LambdaFunction22(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes whether the low two bits of the flags differ from 2, plus bit 0, to
                // shouldExecute; when that returns false the whole group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end events are guarded by the same check, so they are only emitted
                    // in pairs while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(700226069, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.invitereview.ComposableSingletons$HostInviteReviewUiKt.lambda$700226069.<anonymous> (HostInviteReviewUi.kt:146)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.clicks_and_taps__clicked_more_options__location__withdraw_invite, composer, 0);
                    BLIcons.instance.OverflowMoreVerticalDots(null, 0L, stringResource, composer, 0, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 falls here, so obj must be a Predicate and obj2 a BitUtils
            // or the casts throw.
            default:
                Predicate receiver = (Predicate) obj;
                Integer[] numArr = new Integer[2];
                BitUtils bitUtils = (BitUtils) obj2;
                // high and low 32 bits of the packed value
                numArr[0] = Integer.valueOf((int) (bitUtils.value >> 32));
                // The mask keeps the low 32 bits, and the int cast keeps bit 31 as the sign:
                // 0x0000000500000007 gives [5, 7], and a low word of 0xFFFFFFFF gives -1.
                numArr[1] = Integer.valueOf((int) (bitUtils.value & 4294967295L));
                return ArrayListFactory.asList(numArr);
        }
    }
}
