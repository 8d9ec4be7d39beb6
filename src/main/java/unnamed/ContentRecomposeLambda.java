/*
 * Restart lambda that calls AppIcons.Notification again with the captured receiver, modifier, tint
 * and content description. The composer passed to invoke is forwarded, and the result is Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeLambda implements Function2 {
    public final /* synthetic */ AppIcons tmp0_rcvr;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ long $tint;
    public final /* synthetic */ String $contentDescription;

    public ContentRecomposeLambda(AppIcons appIcons, Modifier modifier, long j, String str, int i) {
        this.tmp0_rcvr = appIcons;
        this.$modifier = modifier;
        this.$tint = j;
        this.$contentDescription = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is just bit 1 run through updateChangedFlags. Nothing from the captured
        // state feeds into it.
        this.tmp0_rcvr.Notification(this.$modifier, this.$tint, this.$contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
