/*
 * Restarts SurpriseRevealedAnimation with the draw scope and spring animator it was created with,
 * as the recompose callback Compose invokes with a Composer and an unused changed-flags int.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerGiftGiversUiKt;

public final class GiftTrackerRecomposer implements Function2 {
    public final DrawScope drawScope;
    public final SpringAnimator springAnimator;
    public final int flags;

    public GiftTrackerRecomposer(DrawScope drawScope, SpringAnimator springAnimator, int flags) {
        this.drawScope = drawScope;
        this.springAnimator = springAnimator;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags; flags 6 becomes 7, so bit 0
        // is always set on re-entry.
        GiftTrackerGiftGiversUiKt.SurpriseRevealedAnimation(this.drawScope, this.springAnimator, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
