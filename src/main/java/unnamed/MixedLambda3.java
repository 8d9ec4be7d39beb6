/*
 * Holds three unrelated three-argument functions selected by switchId. Id 0 is a composable body
 * that draws an error icon aligned within the given scope; id 1 maps a deeplink registry, event
 * location and URL to an intent factory, using the third path segment of store-item URLs as a
 * brand name; any other id returns a dropdown option's label from inside a replace group. Each
 * branch casts its arguments, so callers must pass the types that branch expects.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class MixedLambda3 implements Function3 {
    public final int switchId;

    public MixedLambda3(int n) {
        switchId = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int switchId = this.switchId;
        // Flag written into changed when the scope is not a changed instance.
        int unchangedFlag = 2;
        switch (switchId) {
            case 0: {
                AppBarScope scope = (AppBarScope) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                scope.getClass();
                // When the caller left the scope bits (mask 6) unset, bit 4 or bit 2 is set from
                // composer.changedInstance(scope).
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(scope) ? 4 : unchangedFlag;
                }
                // The first argument is false only when changed & 0x13 is 18, e.g. changed = 18
                // (scope flag 2 plus bit 16, bit 1 clear) gives false, while scope flag 4 gives 20
                // & 0x13 = 16 and true.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(882964694, changed, -1, "st.babyli.babylist.feature.menu.child.editaddress.ComposableSingletons$EditAddressInteropFragmentKt.lambda$882964694.<anonymous> (EditAddressInteropFragment.kt:881)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier aligned = scope.align(AlignmentConstants.Companion.iconAlignment, modifier);
                    AppIcons.instance.ErrorExclamationFilled(aligned, 0L, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DeeplinkRegistry registry = (DeeplinkRegistry) object;
                AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) object2;
                String url = (String) object3;
                registry.getClass();
                location.getClass();
                url.getClass();
                // Throws NullPointerException if the registry's dependency is null, before the URL
                // is examined.
                registry.dependency.getClass();
                boolean isStoreItem = DeepLinkParser.INSTANCE.isStoreItemPath(url);
                String brandName = null;
                Object found = null;
                // A URL that is not a store-item path leaves found null and leads to the fallback
                // factory.
                if (isStoreItem) {
                    // Third path segment, or null when the URL cannot be parsed
                    Object segment;
                    try {
                        Result.Companion companion = Result.Companion;
                        List<String> pathSegments = DeepLinkParser.INSTANCE.parseUri(url).getPathSegments();
                        pathSegments.getClass();
                        segment = (String) CollectionsKt.P(2, pathSegments);
                    } catch (Throwable throwable) {
                        Result.Companion companion = Result.Companion;
                        segment = new Result.Failure(throwable);
                    }
                    // A failure leaves found null, so parse errors also end in the fallback
                    // factory.
                    if (!(segment instanceof Result.Failure)) {
                        found = segment;
                    }
                    brandName = (String) found;
                    found = brandName;
                }
                // A non-null segment yields BrandFromNameIntentFactory with it as the brand name;
                // null from any path above yields FallbackIntentFactory.
                return found != null ? new BrandFromNameIntentFactory(location, brandName) : new FallbackIntentFactory(location);
            }
            default: {
                DropdownOption option = (DropdownOption) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                option.getClass();
                // The replace group opens before tracing and closes after it, keeping it balanced;
                // changed is used only for the trace call.
                composer.startReplaceGroup(-163298274);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-163298274, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.AdditionalGuestsRow.<anonymous>.<anonymous> (RsvpSettingsUi.kt:100)");
                }
                String label = option.label;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return label;
            }
        }
    }
}
