/*
 * Compose content lambda shared by two bottom sheets, chosen by the variant set in its
 * constructor. Variant 0 shows a titled image grid whose cells report the picked image through the
 * callback. Variant 1 shows a placement sheet: a basic overlay when the content carries one,
 * otherwise an optional loading indicator followed by the placement body. Both variants take a
 * layout scope, a composer and a changed mask, and skip recomposition when Compose reports no
 * change. payload and callback are untyped and cast per variant, so each constructor must pair
 * them as shown.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.basicoverlay.BasicOverlayContentKt;
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBodyKt;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;

public final class OverlayContentLambda3 implements Function3 {

    /**
     * Set to 0 by the image-list constructor and to 1 by the placement constructor. Any value
     * other than 0 takes the placement branch.
     */
    public final int variant;

    /**
     * A List of images for variant 0, or a PlacementBottomSheetScreen.Content for variant 1.
     */
    public final Object payload;

    /**
     * A Function1 that receives the selected image for variant 0, or a Function0 dismiss action
     * for variant 1.
     */
    public final Function callback;

    public OverlayContentLambda3(List images, Function1 onImageSelected) {
        variant = 0;
        this.payload = images;
        this.callback = onImageSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Function callback = this.callback;
        Object payload = this.payload;
        switch (variant) {
            case 0:
                {
                    List images = (List) payload;
                    Function1 onImageSelected = (Function1) callback;
                    LayoutScope $receiver = (LayoutScope) o;
                    Composer c = (Composer) o1;
                    int changed = (Integer) o2;
                    $receiver.getClass();
                    // (changed & 0x11) equals 16 only in the unchanged pattern; bit 1 is passed
                    // separately so a forced recomposition still runs.
                    if (c.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        if (ComposeTrace.isTraceInProgress()) {
                            ComposeTrace.traceEventStart("st.babyli.babylist.feature.registry.regitemdetails.ChooseImageContent.<anonymous> (ChooseImageBottomSheetOverlay.kt:73)",
                                    -1051745454, changed, -1);
                        }
                        UiModifier.Base modifier = UiModifier.Base.INSTANCE;
                        UiModifier titleModifier = Paddings.symmetric(modifier, 16.0F, 0.0F, 2);
                        TextComposables.text(StringResources_androidKt.stringResource(R.string.overlay_content_lambda, c, 0), titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                TextStyles.of(TypeTokens.SECTION_TITLE), c, 0, 0, 131068);
                        Spacers.vertical(24.0F, c, 0);
                        // Each grid cell is a remembered composable that receives both the full
                        // image list and the selection callback, keyed by a fixed group number.
                        ImageGrid.show(images, SizeModifiers.fillWidth(modifier, 1.0F), 0.0F, 0L,
                                ComposableLambdas.remember(-1416707398, new ChooseImageItemContent(images, onImageSelected), c), c,
                                24624);
                        Spacers.vertical(32.0F, c, 0);
                        if (ComposeTrace.isTraceInProgress()) {
                            ComposeTrace.traceEventEnd();
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlacementBottomSheetScreen.Content content = (PlacementBottomSheetScreen.Content) payload;
                    BasicOverlayScreen overlayScreen = content.overlayScreen;
                    Function0 onDismiss = (Function0) callback;
                    LayoutScope $receiver = (LayoutScope) o;
                    Composer c = (Composer) o1;
                    int changed = (Integer) o2;
                    $receiver.getClass();
                    // Uses the same change test as the image variant: the unchanged pattern skips
                    // unless bit 1 forces the body to run.
                    if (c.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        if (ComposeTrace.isTraceInProgress()) {
                            ComposeTrace.traceEventStart("st.babyli.babylist.feature.placements.bottomsheet.PlacementContent.<anonymous> (PlacementOverlay.kt:106)",
                                    1720607059, changed, -1);
                        }
                        // A non-null overlay screen replaces the whole sheet, and the loading
                        // indicator and placement body are not shown then.
                        if (overlayScreen != null) {
                            // Each branch opens its own replace group with a distinct key, so
                            // Compose keeps their slots apart when the branch flips between
                            // recompositions.
                            c.startReplaceGroup(-1829730916);
                            // The close action, a PlacementActions built with 2, is rebuilt only
                            // when the content changed or nothing is remembered yet.
                            boolean invalid = c.changed(content);
                            Object onClose = c.rememberedValue();
                            if (invalid || onClose == Composer.Companion.getEmpty()) {
                                onClose = new PlacementActions(content, 2);
                                c.updateRememberedValue(onClose);
                            }
                            BasicOverlayContentKt.BasicOverlayContent((Function0) onClose, overlayScreen, c, 0);
                            c.endReplaceGroup();
                        } else {
                            c.startReplaceGroup(-1829486884);
                            if (content.isLoading) {
                                c.startReplaceGroup(-1829455264);
                                LoadingIndicators.show(null, null, c, 0, 3);
                                c.endReplaceGroup();
                            } else {
                                // An empty group in the not-loading case keeps the group structure
                                // the same in both loading states.
                                c.startReplaceGroup(-1829410097);
                                c.endReplaceGroup();
                            }
                            // The placement body is composed in both loading states. While
                            // loading, it is placed after the indicator.
                            PlacementBodyKt.PlacementBody(content, onDismiss, c, 0);
                            c.endReplaceGroup();
                        }
                        if (ComposeTrace.isTraceInProgress()) {
                            ComposeTrace.traceEventEnd();
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Placement variant: payload holds the sheet content and callback holds the dismiss action.
     */
    public OverlayContentLambda3(PlacementBottomSheetScreen.Content content, Function0 onDismiss) {
        variant = 1;
        this.payload = content;
        this.callback = onDismiss;
    }
}
