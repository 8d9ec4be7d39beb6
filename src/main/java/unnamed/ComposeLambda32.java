/*
 * Packs four unrelated three-argument functions into one class and picks the body by the switchId
 * given at construction. Ids 0 and 1 are composable bodies that take a scope, the Composer and a
 * changed-flags int: 0 draws a spacer of 16 and 1 renders a string resource as text with a
 * symmetric padding modifier. Id 2 maps a deeplink registry, event location and URL to a share
 * intent factory or null, and every other id returns an ElapsedTime. Each branch casts its
 * arguments, so callers must pass the types that branch expects.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.feed.items.FeedItemsScreen;

public final class ComposeLambda32 implements Function3 {
    /**
     * Selects the branch of invoke; any value other than 0, 1 or 2 runs the default branch.
     */
    public final int switchId;

    public ComposeLambda32(int n) {
        this.switchId = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int switchId = this.switchId;
        boolean executeDefault = true;
        switch (switchId) {
            case 0: {
                AppBarScope scope = (AppBarScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // getClass() here and in the other branches throws NullPointerException for a null
                // argument before any work is done.
                scope.getClass();
                // The first argument is false only when changed & 0x11 equals 16, e.g. changed =
                // 16 gives false while 0 or 17 gives true; changed & 1 goes alongside, and a false
                // result skips the group.
                if (composer.shouldExecute((changed & 0x11) == 16 ? false : executeDefault, changed & 1)) {
                    // Trace start and end sit under the same isTraceInProgress check, so a started
                    // trace is always ended on this path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-834362185, changed, -1, "st.babyli.babylist.feature.feed.items.ComposableSingletons$FeedItemsUiKt.lambda$-834362185.<anonymous> (FeedItemsUi.kt:286)");
                    }
                    SpacerLayout.spacer(16.0F, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppBarScope scope = (AppBarScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) == 16 ? false : executeDefault, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(861570040, changed, -1, "st.babyli.babylist.feature.registry.wishlist.ComposableSingletons$WishlistUiKt.lambda$861570040.<anonymous> (WishlistUi.kt:96)");
                    }
                    String string2 = StringResources_androidKt.stringResource(R.string.string_08a8, composer, 0);
                    TextStyle2 style = TextStyles.text;
                    ThemeColors.INSTANCE.getClass();
                    long color = ColorTokens.INSTANCE.textColor;
                    Text.render(string2, PaddingModifiers.symmetric(Modifier.Companion, 8.0F, 0.0F, 2), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                            0, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DeeplinkRegistry registry = (DeeplinkRegistry) object;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) object2;
                String url = (String) object3;
                registry.getClass();
                location.getClass();
                url.getClass();
                // Returns a factory only when the registry's parser has a current value, otherwise
                // null; the URL is only checked for null.
                return registry.parser.getCurrent() != null ? new ShareRegistryIntentFactory(location) : null;
            }
            default: {
                ClockSource source = (ClockSource) object;
                ((Integer) object2).intValue();
                FeedItemsScreen.ItemModel item = (FeedItemsScreen.ItemModel) object3;
                source.getClass();
                item.getClass();
                // The result depends on neither source nor item: every call wraps the same
                // SystemClockSource.pack(4) value.
                long packed = SystemClockSource.pack(4);
                return new ElapsedTime(packed);
            }
        }
    }
}
