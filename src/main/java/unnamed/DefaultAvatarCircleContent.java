/*
 * Composable body of an avatar circle that shows either a gift icon or the label text, aligned in
 * the given scope and padded by 2. The showGiftIcon flag chooses the branch. Each branch runs in
 * its own replace group with a distinct key.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.R$drawable;

public final class DefaultAvatarCircleContent implements Function3 {
    public final String label;
    public final boolean showGiftIcon;

    public DefaultAvatarCircleContent(String str, boolean z) {
        this.showGiftIcon = z;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposeScope composeScope = (ComposeScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the caller left the scope's change bits unset, they are filled in: 4 if the scope
        // instance changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(composeScope) ? 4 : 2;
        }
        // shouldExecute decides from the masked flags whether to draw; when it declines,
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(169467083, intValue, -1, "st.babyli.babylist.feature.registry.details.header.DefaultAvatarCircle.<anonymous> (RegistryDetailsHeaderUi.kt:171)");
            }
            Modifier modifier = GraphicsLayerModifiers.padding(composeScope.align(Modifier.Companion, pj.a.e), 0.0f, 2.0f, 1);
            if (this.showGiftIcon) {
                composer.startReplaceGroup(2007476593);
                ImagePainting.draw(PainterResources_androidKt.painterResource(R$drawable.icon_gift_green_bow, composer, 0), null, modifier, null, null, 0.0f, null, composer, 56, 120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2007699855);
                TypefaceSpec typeface = FontWeights.primary;
                long spacing = TextUnits.scaled(8589934592L, 0.1f);
                WeightSpec weight = WeightSpec.STRONG;
                long size = TextUnits.fromInt(29);
                // The label style uses strong weight, a size built from 29 and a spacing value
                // scaled by 0.1, and the text is drawn in Palette.TEXT.
                TextStyle2 textStyle = new TextStyle2(0L, size, weight, typeface, spacing, 0L, 0, 0, 0L, 16777049);
                long color = Palette.TEXT;
                Text.show(this.label, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
