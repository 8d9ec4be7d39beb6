/*
 * Composable item content for one entry of the gift giver image list. It receives a scope, the
 * item index, the Composer and change flags. When recomposition is needed, it builds a sized,
 * bordered image tile with a placeholder drawable and a label from a string resource. The tile is
 * made clickable only when the success state allows navigating from a gift.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen;

public final class GiftGiverImageListContent implements Function4 {
    public final GiftGiverBottomSheetScreen.State.Success state;
    public final Function1 onSelect;

    public GiftGiverImageListContent(GiftGiverBottomSheetScreen.State.Success success, Function1 function1) {
        this.state = success;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // invoke only forwards to j.
        return j(obj, obj2, obj3, obj4);
    }

    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        ValueProvider valueProvider = (ValueProvider) obj;
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int intValue2 = (Integer) obj4;
        valueProvider.getClass();
        // When neither index bit (mask 48) is set, the caller gave no answer about the index, so
        // the composer is asked: 32 marks it changed and 16 marks it unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The body runs unless flags under mask 145 equal 144, that is index unchanged (16) with
        // bit 128 set and bit 1 clear. For example, 144 skips and 160 runs, and bit 1 is passed on
        // as the second argument.
        if (composer.shouldExecute((intValue2 & 145) != 144, intValue2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(642379407, intValue2, -1, "st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.ImageList.<anonymous>.<anonymous>.<anonymous> (GiftGiverBottomSheetOverlay.kt:264)");
            }
            GiftGiverBottomSheetScreen.State.Success success = this.state;
            Modifier modifier2 = Modifier.Companion;
            Modifier clickModifier;
            if (success.canNavigateFromGift) {
                composer.startReplaceableGroup(-1249278948);
                Function1 function1 = this.onSelect;
                // The click action is rebuilt when onSelect or the state changed, or when the
                // index bits equal 32, meaning the index changed.
                boolean changed = composer.changed(function1) | composer.changed(success) | ((intValue2 & 112) == 32);
                Object rememberedValue = composer.rememberedValue();
                // A new GiftGiverSelectionAction is also built on first composition, when nothing
                // has been remembered yet.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new GiftGiverSelectionAction(intValue, function1, success);
                    composer.updateRememberedValue(rememberedValue);
                }
                clickModifier = ClickableModifier.clickable(modifier2, 0.0f, null, null, 0L, null, (Function0) rememberedValue, composer, 6, 127);
                composer.endReplaceableGroup();
            } else {
                // This empty group keeps both branches emitting a group, so the slot layout stays
                // the same when canNavigateFromGift toggles, and the tile gets no click handling.
                composer.startReplaceableGroup(-1249126645);
                composer.endReplaceableGroup();
                clickModifier = modifier2;
            }
            String str = (String) CollectionsKt.K((Iterable) success.gifts.values(), intValue);
            String stringResource = StringResources_androidKt.stringResource(R.string.string_resource_01af, composer, 0);
            ImageConfig.ImageResourceId imageResourceId = new ImageConfig.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder);
            Shape shape = ColorsHolder.shape;
            Modifier sized = SizeModifier.size(modifier2, 128.0f);
            // Modifiers apply in order: a 128 size, ValueUtils.withBrush with the shape, the
            // default brush background, a 1.0 border in the theme background color, and last the
            // click modifier or the plain one.
            Modifier then = BorderKt.borderColor(BackgroundModifiers.background(ValueUtils.withBrush(sized, shape), ThemeColors.DEFAULT.brush, shape), 1.0f, ThemeColors.colors.background, shape).then(clickModifier);
            Button3.show(str, stringResource, then, null, PackedFloatOp.PackedFloatOps.min, 0.0f, null, imageResourceId, composer, 24576, 1896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the stored output of this group is reused.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
