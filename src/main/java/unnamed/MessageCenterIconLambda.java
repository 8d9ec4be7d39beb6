/*
 * Composable body that draws a fixed drawable at size 64 with no content description, or skips
 * when the composer declines to run it.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageCenterIconLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // Here the changed flags are masked with 3 and compared with 2, and bit 0 goes to
        // shouldExecute as well. A false result takes the skipToGroupEnd path.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1078680277, $changed, -1, "st.babyli.babylist.feature.messagecenter.ComposableSingletons$MessageCenterUiKt.lambda$-1078680277.<anonymous> (MessageCenterUi.kt:135)");
            }
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.message_center_icon_lambda, $composer, 0), null, SizeModifier.size(Modifier.Companion, 64.0f), null, null, 0.0f, null, $composer, 56, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
