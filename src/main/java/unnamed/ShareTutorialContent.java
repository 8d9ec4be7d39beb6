/*
 * A composable lambda that renders PageIndicator for the stored TutorialState with the given
 * Composer and returns Unit.INSTANCE. The int constructor argument is accepted but not stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.STradeAddressLookupKt;

public final class ShareTutorialContent implements Function2 {
    public final TutorialState tutorial;

    public ShareTutorialContent(TutorialState tutorial, int i) {
        this.tutorial = tutorial;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags are always RecomposeScopeImplKt.updateChangedFlags(7); obj2 is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // The same tutorial object is passed on every invocation, so the indicator reflects
        // whatever state that object holds at call time.
        STradeAddressLookupKt.PageIndicator(this.tutorial, composer, changed);
        return Unit.INSTANCE;
    }
}
