/*
 * Two-argument function whose caseIndex selects one of four bodies over a single captured object.
 * Index 1 forwards a String and a Bundle to k66.A and returns its result. Indices 0 and 2, and any
 * other index, are Compose content calls that take a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerWelcomeUiKt;
import st.babyli.babylist.model.home.HomeItem;

public final class MultiCaseLambda3 implements Function2 {
    public final int caseIndex;
    public final Object captured;

    /**
     * The first int is ignored and the second becomes caseIndex; the other constructor takes the
     * captured object first and the index second.
     */
    public MultiCaseLambda3(int i, int i1, Object o) {
        this.caseIndex = i1;
        this.captured = o;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0:
                c07 state = (c07) this.captured;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // The Integer is only null-checked; bz2.b always gets updateChangedFlags(1).
                bz2.b(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                return k66.A((k66) this.captured, (String) object, (Bundle) object2);
            case 2:
                HomeItem.HomeNotices.Notice notice = (HomeItem.HomeNotices.Notice) this.captured;
                Composer composer2 = (Composer) object;
                int iIntValue2 = (Integer) object2;
                // When the two low bits of the flags equal 2, shouldExecute receives false as its
                // first argument and may skip to the group end instead of drawing. The notice must
                // be a MultiStep, or the cast fails with ClassCastException.
                if (composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2081693014, iIntValue2, -1, "st.babyli.babylist.feature.notices.ForYouNoticeImage.<anonymous> (ForYouNotice.kt:202)");
                    }
                    HomeItem.HomeNotices.Notice.MultiStep multiStep = (HomeItem.HomeNotices.Notice.MultiStep) notice;
                    // Shows progress as completed over total, so 2 of 5 steps reads "2/5".
                    eog.c(multiStep.getStepsCompleted() + "/" + multiStep.getStepsTotal(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ka1.i, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function1 function = (Function1) this.captured;
                Composer composer3 = (Composer) object;
                ((Integer) object2).getClass();
                // The Integer is again only null-checked, and CenterContent gets
                // updateChangedFlags(1).
                GiftTrackerWelcomeUiKt.CenterContent(function, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public MultiCaseLambda3(Object o, int i) {
        this.caseIndex = i;
        this.captured = o;
    }
}
