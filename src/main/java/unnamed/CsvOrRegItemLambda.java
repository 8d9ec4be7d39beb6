/*
 * Two-mode Function2 chosen by kind. Kind 0 composes the bottom sheet's drag handle with 8 units
 * of top padding. Any other kind decides whether a deep link opens a registry item for editing,
 * returning true only when the link is a list path, edit_reg_item is true and reg_item_id is
 * present.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.net.Uri;

public final class CsvOrRegItemLambda implements Function2 {

    public final int kind;

    public CsvOrRegItemLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        boolean result = true;
        boolean result2 = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int i = (Integer) p2;
                // result2 turns true when the low two changed bits are not 2, e.g. i = 6 (binary
                // 110) gives 6 & 3 = 2, so false and the group may be skipped.
                if ((i & 3) != 2) {
                    result2 = result;
                }
                if (composer.shouldExecute(result2, i & 1)) {
                    // Trace start and end run only while a composition trace is recorded, and must
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1890418266, i, -1, "st.babyli.babylist.feature.gifttracker.csvbottomsheet.ComposableSingletons$CsvBottomSheetOverlayKt.lambda$-1890418266"
                                        + ".<anonymous> (CsvBottomSheetOverlay.kt:83)");
                    }
                    BottomSheetDragHandleKt.BottomSheetDragHandle(
                            PaddingKt.padding(
                                    Modifier.Companion,
                                    0.0f, 8.0f, 0.0f, 0.0f, 13),
                            0L,
                            composer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DeeplinkParser this2 = (DeeplinkParser) p1;
                String uri = (String) p2;
                // These getClass() calls act as null checks on the parser, the link and the
                // parser's URL builder.
                this2.getClass();
                uri.getClass();
                this2.urlBuilder.getClass();
                Object result3;
                // Any throw while parsing or reading parameters is caught and kept as a failure,
                // which ends as false instead of propagating.
                try {
                    Result.Companion companion = Result.Companion;
                    android.net.Uri uri2 = DeepLinkUtils.parseUri(uri);
                    boolean isListPath = DeepLinkUtils.isListPath(uri);
                    boolean hasEditFlag = uri2.getBooleanQueryParameter("edit_reg_item", false);
                    // Only presence is tested, so an empty reg_item_id value still counts.
                    int hasItemId = uri2.getQueryParameter("reg_item_id") != null ? 1 : 0;
                    if (isListPath && hasEditFlag && hasItemId != 0) {
                        result3 = true;
                    } else {
                        result3 = false;
                    }
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    result3 = new Result.Failure(th);
                }
                // A failure maps to false; otherwise the computed Boolean is returned.
                return (Boolean) (result3 instanceof Result.Failure ? false : result3);
            }
        }
    }
}
