/*
 * Composable lambdas chosen by the constructor index: index 0 draws a 24-unit icon aligned inside
 * an app bar scope, index 1 draws an icon with the modifier it is given, and any other index
 * returns the given modifier padded by 8. The first two skip their work when the composer allows
 * it, and all three wrap their bodies in trace events only while a trace is running.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Alignment;

public final class ThreeArgDispatcher implements Function3 {
	public final int index;

	public ThreeArgDispatcher(int index) {
		this.index = index;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		switch (this.index) {
			case 0:
				AppBarScope appBarScope = (AppBarScope) first;
				Composer composer = (Composer) second;
				int flags = ((Integer) third).intValue();
				appBarScope.getClass();
				// When bits 1 and 2 of the flags are both clear, the argument's change state is
				// asked for here: 4 if the composer saw it change, 2 if not.
				if ((flags & 6) == 0) {
					flags |= composer.changed(appBarScope) ? 4 : 2;
				}
				// The first argument to shouldExecute is false only when (flags & 19) == 18, that
				// is bits 1 and 4 set and bit 0 clear: 18 gives false, while 2 or 20 give true.
				if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-1623078282, flags, -1, "st.babyli.babylist.feature.gifttracker.giftdetails.ComposableSingletons$BabylistGiftDetailsUiKt.lambda$-1623078282.<anonymous> (BabylistGiftDetailsUi.kt:260)");
					}
					IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.three_arg_dispatcher_icon, composer, 0), null, appBarScope.align(Alignment.AlignmentConstants.iconAlignment, SizeModifier.size(Modifier.Companion, 24.0f)), ColorTokens3.Defaults.iconTint, composer, 56, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					// skipToGroupEnd must run when the body is skipped, so the composer keeps the
					// earlier output for this group.
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			case 1:
				boolean shouldCompose = true;
				Modifier modifier = (Modifier) first;
				Composer composer2 = (Composer) second;
				int flags2 = ((Integer) third).intValue();
				modifier.getClass();
				if ((flags2 & 6) == 0) {
					flags2 |= composer2.changed(modifier) ? 4 : 2;
				}
				if ((flags2 & 19) == 18) {
					shouldCompose = false;
				}
				if (composer2.shouldExecute(shouldCompose, flags2 & 1)) {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1169168117, flags2, -1, "st.babyli.babylist.feature.registry.filter.ComposableSingletons$RegistryFilterUiKt.lambda$1169168117.<anonymous> (RegistryFilterUi.kt:108)");
					}
					IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.three_arg_dispatcher, composer2, 0), null, modifier, Color.iconTint, composer2, ((flags2 << 6) & 896) | 0xc38, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				} else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			default:
				Modifier modifier2 = (Modifier) first;
				Composer composer3 = (Composer) second;
				// startReplaceGroup opens a group and returns the change flags used for tracing;
				// endReplaceGroup must close it before the padded modifier is returned.
				int changed = ComposeRuntimeHelper.startReplaceGroup((Integer) third, modifier2, composer3, -771777449);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventStart(-771777449, changed, -1, "st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryRow.<anonymous>.<anonymous> (SwitchRegistryUi.kt:157)");
				}
				Modifier padded = PaddingModifiers.padding(modifier2, 8.0f);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				composer3.endReplaceGroup();
				return padded;
		}
	}
}
