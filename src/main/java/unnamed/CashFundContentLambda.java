/*
 * Serves two unrelated three-argument functions chosen by kind. Kind 0 resolves a deeplink string
 * into a DeeplinkResult. Any other kind returns the display label for a cash fund payment method,
 * read inside its own replace group.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import st.babyli.babylist.model.registry.CashFundPaymentMethod;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class CashFundContentLambda implements Function3 {
    /**
     * Chooses the branch. 0 means deeplink parsing, and anything else means the payment method
     * label.
     */
    public final int kind;

    public CashFundContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    DeeplinkRegistry registry = (DeeplinkRegistry) p1;
                    AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) p2;
                    String uri = (String) p3;
                    // All three arguments and registry.handler are checked for null and throw if
                    // missing. location is never used beyond this check.
                    registry.getClass();
                    location.getClass();
                    uri.getClass();
                    registry.handler.getClass();
                    // A null target means the uri did not parse, and the branch then returns null
                    // rather than a result object.
                    Destinations.Target target = DeeplinkParser.parse(uri);
                    return target != null ? new DeeplinkResult.Resolved(target) : null;
                }
            default:
                {
                    CashFundPaymentMethod method = (CashFundPaymentMethod) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    method.getClass();
                    // The start and end replace group calls bracket the string read. They must
                    // stay paired, or the composer's group structure breaks.
                    composer.startReplaceGroup(1981262869);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1981262869, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.CashFundBottomSheetContent.<anonymous>.<anonymous> (MarkAsPurchasedCashFundOverlayUi.kt:93)");
                    }
                    // The label is looked up from the resource id that the payment method reports,
                    // so it follows the current locale.
                    String label = StringResources_androidKt.stringResource(method.getStringRes(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return label;
                }
        }
    }
}
