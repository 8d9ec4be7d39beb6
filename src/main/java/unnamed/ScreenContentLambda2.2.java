/*
 * Supplies slot content for four screens as one three-argument composable, choosing the branch by
 * kind: a cancel-order bottom sheet row, a registry title text field, a home list item card and an
 * order summary. Each branch casts the shared state to its screen's state, checks the scope
 * argument for null, and runs only when the changed flags or force bit allow, otherwise skipping
 * to the group end. Each branch brackets its work with trace start and end when tracing is on.
 * Cases 0 and 1 remember their callbacks against the state.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.orders.details.OrderDetailsScreen;
import st.babyli.babylist.feature.orders.details.OrderDetailsUiKt;
import st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetScreen;
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda2 implements Function3 {
    /**
     * 0 is the cancel sheet, 1 the title editor, 2 the home item, and anything else the order
     * details. This must match the runtime type of state, or the branch's cast throws.
     */
    public final int kind;
    public final CircuitUiState state;

    public ScreenContentLambda2(CircuitUiState uiState, int kind) {
        this.kind = kind;
        this.state = uiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // This is the composer's Empty sentinel. A remembered slot equal to it was never written,
        // so the callback must be created and stored.
        Object empty = Composer.Companion.getEmpty();
        Modifier.Companion companion = Modifier.Companion;
        CircuitUiState state = this.state;
        // Always true. The home and order branches use it as the true side of their skip test,
        // which makes that test equal to the != 16 test in the title branch.
        boolean z = true;
        switch (kind) {
            case 0:
                {
                    CancelOrderBottomSheetScreen.State cancelState = (CancelOrderBottomSheetScreen.State) state;
                    RowScope rowScope = (RowScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    rowScope.getClass();
                    // Bits 1 and 2 carry the row scope's change state. When both are zero, the
                    // composer is asked and the bits are set to 4 if the scope changed or 2 if it
                    // is the same.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(rowScope) ? 4 : 2;
                    }
                    // Skips only when the scope bits say same (2), bit 4 is set and bit 0 is
                    // clear. For example, 16 with an unchanged scope becomes 18, and 18 & 0x13 =
                    // 18, so it may skip. With a changed scope it becomes 20, and 20 & 0x13 = 16,
                    // so the body runs.
                    if (composer.shouldExecute((intValue & 0x13) != 18, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2067219334, intValue, -1, "st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetUi.<anonymous> (CancelOrderBottomSheetUi.kt:40)");
                        }
                        // The close button is aligned to the row's end through the row scope, the
                        // only place the scope is read.
                        Modifier closeModifier = rowScope.align(companion, Alignment2.Companion.end);
                        // Each of the three callbacks is remembered. It is rebuilt only when
                        // cancelState changed or nothing was stored yet (Empty). So close, cancel
                        // and keep always act on the current state.
                        boolean closeChanged = composer.changed(cancelState);
                        Object onClose = composer.rememberedValue();
                        if (closeChanged || onClose == empty) {
                            onClose = new CloseActionLambda(cancelState, 1);
                            composer.updateRememberedValue(onClose);
                        }
                        // The close button receives the remembered close callback and the
                        // end-aligned modifier.
                        IconButtonKt.iconButton((Function0) onClose, closeModifier, false, null, null, null, CancelOrderIcons.closeIcon, composer, 1572864, 60);
                        String title = StringResources_androidKt.stringResource(R.string.screen_content_lambda2_title, composer, 0);
                        // The title uses an emphasized copy of the shared title style.
                        TextStyle2 titleStyle = ColorSchemes.emphasized(ColorTokens2.titleStyle);
                        Text.text(title, PaddingKt.paddingDefault(companion, 16.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                                0, 0, 131068);
                        // 16 of vertical space separates the title from the message.
                        Spacer.verticalSpace(16.0F, composer, 0);
                        String message = StringResources_androidKt.stringResource(R.string.screen_content_lambda2_message, composer, 0);
                        TextStyle2 bodyStyle = ColorTokens2.bodyStyle;
                        // Only the message passes an explicit color, the secondary content color.
                        // The title call passes 0L in that position.
                        long secondary = ThemeColors.Content.secondary;
                        Text.text(message, PaddingKt.paddingDefault(companion, 16.0F, 0.0F, 2), secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                                0, 0, 131064);
                        // 32 of vertical space sits between the message and the two buttons.
                        Spacer.verticalSpace(32.0F, composer, 0);
                        String cancelLabel = StringResources_androidKt.stringResource(R.string.cancel_label, composer, 0);
                        BannerCtaStyle.Filled filled = BannerCtaStyle.Filled.INSTANCE;
                        ButtonColors.Medium medium = ButtonColors.Medium.INSTANCE;
                        // Both buttons fill the full width after the same padding call used for
                        // the texts.
                        Modifier cancelModifier = SizeModifiers.fillWidth(PaddingKt.paddingDefault(companion, 16.0F, 0.0F, 2), 1.0F);
                        // Remembered values are read by position, so the close, cancel and keep
                        // rememberedValue calls must keep this order on every pass.
                        boolean cancelChanged = composer.changed(cancelState);
                        Object onCancel = composer.rememberedValue();
                        if (cancelChanged || onCancel == empty) {
                            onCancel = new ConfirmCancelLambda(cancelState, 0);
                            composer.updateRememberedValue(onCancel);
                        }
                        // The filled medium primary button confirms the cancellation through
                        // ConfirmCancelLambda.
                        OrderTracking2.primaryButton(cancelLabel, filled, medium, (Function0) onCancel, cancelModifier, false, null, null, null, composer, 432, 480);
                        String keepLabel = StringResources_androidKt.stringResource(R.string.keep_label, composer, 0);
                        Modifier keepModifier = SizeModifiers.fillWidth(PaddingKt.paddingDefault(companion, 16.0F, 0.0F, 2), 1.0F);
                        TextStyle2 buttonTextStyle = ButtonColors.Medium.textStyle;
                        float minHeight = ButtonColors.Medium.minHeight;
                        float verticalPadding = ButtonColors.Medium.verticalPadding;
                        float horizontalPadding = ButtonColors.Medium.horizontalPadding;
                        // The padding is built from the medium button metrics, with the horizontal
                        // value first and third and the vertical value second and fourth.
                        PaddingValuesImpl contentPadding = new PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        BannerCtaStyle.Outlined.INSTANCE.getClass();
                        // The keep button's text style is copied from the outlined style, with the
                        // primary main color.
                        SpanStyle keepStyle = SpanStyle.copyDefault(BannerCtaStyle.Outlined.spanStyle, ColorPalette.Primary.main, 0L, 0L, 14);
                        boolean keepChanged = composer.changed(cancelState);
                        Object onKeep = composer.rememberedValue();
                        if (keepChanged || onKeep == empty) {
                            onKeep = new KeepOrderLambda(cancelState, 0);
                            composer.updateRememberedValue(onKeep);
                        }
                        // The keep button gets the same minimum height and text style as a medium
                        // button, plus the remembered KeepOrderLambda.
                        OrderTracking2.secondaryButton(keepLabel, (Function0) onKeep, keepStyle, minHeight, buttonTextStyle, contentPadding, keepModifier, false, null, null, null, null, composer, 0, 0, 3968);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // On a skip, none of the three callbacks is rebuilt and the previous
                        // output of the group stays.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // In the title editor, the PaddingValues argument is only checked for null.
                    // The field uses fixed padding of 16 and 32 instead.
                    EditRegistryTitleScreen.State titleState = (EditRegistryTitleScreen.State) state;
                    PaddingValues paddingValues = (PaddingValues) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    paddingValues.getClass();
                    // For example, intValue 16 gives 16 & 0x11 = 16, so it may skip. 17 (force) or
                    // 0 give a result other than 16, so it runs.
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(363762021, intValue, -1, "st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleUi.<anonymous> (EditRegistryTitleUi.kt:35)");
                        }
                        Modifier fieldModifier = PaddingKt.padding(companion, 16.0F, 32.0F);
                        String title = titleState.title;
                        String error = titleState.error;
                        // hasError is taken before error is replaced. A missing error still shows
                        // the default message text, but the field is not marked as in error.
                        boolean hasError = error != null;
                        // The fallback string is read through a helper that takes a group key, so
                        // the lookup sits in its own group.
                        if (error == null) {
                            error = GroupStrings.stringInGroup(composer, 1682961428, R.string.error_message, composer, 0);
                        } else {
                            // This branch opens and closes an empty group with a different key, so
                            // both sides of the if emit one group and the composer can tell which
                            // side ran.
                            composer.startReplaceGroup(1682960808);
                            composer.endReplaceGroup();
                        }
                        // The title-change callback is rebuilt only when titleState changed or the
                        // slot is still Empty.
                        boolean titleChanged = composer.changed(titleState);
                        Object onTitleChange = composer.rememberedValue();
                        if (titleChanged || onTitleChange == empty) {
                            onTitleChange = new TitleChangedLambda(titleState, 0);
                            composer.updateRememberedValue(onTitleChange);
                        }
                        // Passes the title, the remembered change callback, hasError and the
                        // chosen error text. The other positions stay at null, false or zero.
                        TextFields.textField(title, (Function1) onTitleChange, fieldModifier, null, null, null, hasError, error, null, false, null, null, null, false,
                                null, 0, 0, false, null, null, null, 55, null, null, 0.0F, composer, 0, 0, 48, 31457080);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // In the home item, itemScope is only checked for null. The card's body is a
                    // separate composable lambda over homeState.
                    HomeScreen.State homeState = (HomeScreen.State) state;
                    ItemScope itemScope = (ItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    itemScope.getClass();
                    if (composer.shouldExecute((intValue & 0x11) == 16 ? false : z, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(616458261, intValue, -1, "st.babyli.babylist.feature.home.itemUi.<anonymous> (HomeUi.kt:325)");
                        }
                        // The content lambda is remembered under its own key at this position and
                        // handed to the card container.
                        CardContainer.container(ComposableLambdas.rememberComposableLambda(-155164915, new HomeItemContentLambda(homeState, 2), composer), composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In the order details, the ValueProvider argument is only checked for null.
                    // Everything drawn comes from detailsState.summary.
                    OrderDetailsScreen.State detailsState = (OrderDetailsScreen.State) state;
                    ValueProvider valueProvider = (ValueProvider) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    valueProvider.getClass();
                    if (composer.shouldExecute((intValue & 0x11) == 16 ? false : z, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1631469667, intValue, -1, "st.babyli.babylist.feature.orders.details.OrderDetailsContent.<anonymous>.<anonymous>.<anonymous> (OrderDetailsUi.kt:105)");
                        }
                        // 32 of vertical space comes before the summary text.
                        Spacer.verticalSpace(32.0F, composer, 0);
                        OrderDetailsScreen.Summary summary = detailsState.summary;
                        // summary is read without a null check, so a null summary throws here.
                        OrderDetailsUiKt.orderSummary(summary.title, summary.subtitle, 0, composer);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
