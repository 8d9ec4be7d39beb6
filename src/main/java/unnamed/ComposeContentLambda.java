/*
 * Both branches follow the same sequence. They combine the changed flags and skip when the
 * composer allows it. Otherwise they emit one layout node by hand, set its measure policy,
 * composition locals, key hash and modifier, add the children, and close the node. Trace events
 * wrap the work only while a trace is in progress.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import st.babyli.babylist.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationScreen;
import st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationUiKt;

/**
 * Compose content lambda selected by lambdaId: 0 builds the debug text-format validation column
 * from a captured screen State, and any other id builds the email-sent column from a captured
 * Modifier.
 */
public final class ComposeContentLambda implements Function4 {
    /**
     * 0 selects the validation column; every other value selects the email-sent column.
     */
    public final int lambdaId;
    /**
     * Cast by the chosen branch to a screen State for 0 or a Modifier otherwise; a mismatched
     * object fails with ClassCastException.
     */
    public final Object captured;

    public ComposeContentLambda(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.lambdaId;
        Object obj5 = this.captured;
        switch (i) {
            case 0: {
                DebugTextFormatValidationScreen.State state = (DebugTextFormatValidationScreen.State) obj5;
                ComposeScope scope = (ComposeScope) obj;
                FloatSource source = (FloatSource) obj2;
                Composer composer = (Composer) obj3;
                // Merges the passed flags with checks on the scope and source, giving the bits
                // tested just below.
                int intValue = LambdaArgs.changedFlags((Integer) obj4, scope, source);
                // When shouldExecute returns false, the group is skipped and its earlier output is
                // kept.
                if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(144786936, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationUi.<anonymous> (DebugTextFormatValidationUi.kt:51)");
                    }
                    // The chain runs fill width, then vertical scroll with a remembered scroll
                    // state, then 16 dp padding, so the padding sits inside the scrolled content
                    // rather than around the viewport.
                    Modifier modifier = PaddingModifiers.padding(ScrollModifiers.verticalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ScrollModifiers.rememberScrollState(0, 0, 1, composer), true), 16.0f);
                    LayoutMeasurer measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignment.Companion.getStart(), composer, 0);
                    // The long key hash is reduced to an int with Long.hashCode before it is set
                    // on the node.
                    int keyHash = Long.hashCode(ComposerHelpers.currentKeyHash(composer));
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // A null applier means there is no node tree to emit into. invalidApplier is
                    // called, and throw null raises NullPointerException if it returns.
                    if (composer.getApplier() == null) {
                        ComposerHelpers.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    // On first composition a new node is built from the factory; on later passes
                    // the existing node is reused and updated by the setters below.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Properties are set between startNode and the first child, so the node is
                    // configured before any child is added to it.
                    ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // Children come in a fixed order: phone, then email, then the combined
                    // section. Each pair is separated by a 16 dp spacer, a divider and another 16
                    // dp spacer.
                    DebugTextFormatValidationUiKt.PhoneSection(state, composer, 0);
                    Spacers.verticalSpacer(16.0f, composer, 0);
                    DebugUiKt.DebugDivider(0, composer);
                    Spacers.verticalSpacer(16.0f, composer, 0);
                    DebugTextFormatValidationUiKt.EmailSection(state, composer, 0);
                    Spacers.verticalSpacer(16.0f, composer, 0);
                    DebugUiKt.DebugDivider(0, composer);
                    Spacers.verticalSpacer(16.0f, composer, 0);
                    DebugTextFormatValidationUiKt.PhoneOrEmailSection(state, composer, 0);
                    // Pairs with startNode above; everything emitted in between belongs to this
                    // column.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The caller's modifier gets fillMaxWidth appended, so the column is stretched to
                // full width on top of whatever the modifier already sets.
                Modifier modifier2 = (Modifier) obj5;
                ComposeScope scope2 = (ComposeScope) obj;
                FloatSource source2 = (FloatSource) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue = LambdaArgs.changedFlags((Integer) obj4, scope2, source2);
                if (composer2.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(4556274, intValue, -1, "st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentUi.<anonymous> (EmailSentUi.kt:43)");
                    }
                    Modifier filled = SizeKt.fillMaxWidth(modifier2, 1.0f);
                    // Children are centred both vertically, through Arrangements.center, and
                    // horizontally.
                    LayoutMeasurer measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, Alignment.Companion.getCenterHorizontally(), composer2, 54);
                    int hashCode = Long.hashCode(ComposerHelpers.currentKeyHash(composer2));
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, filled);
                    ComposeUiNode.Companion.getClass();
                    Function0 described = ComposeUiNode.Companion.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposerHelpers.invalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(described);
                    } else {
                        composer2.useNode();
                    }
                    ComposerSetters.set(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer2, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer2, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                    // Shows an animation from the composition remembered for this spec, then one
                    // line of text in the title style with the default colour.
                    LottieAnimations.show((LottieCompositionData) LottieCompositions.remember(new CompositionSpec.RawResource(R.string.api_key), composer2).getValue(), null, 0, null, null, false, composer2, 0, 0, 4194302);
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.string_resource_034b, composer2, 0);
                    TextStyle6 style = TypographyStyles.styleFor(TypographyTokens.title);
                    TextViews.text(stringResource3, null, ThemeColors.Companion.defaultColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 131066);
                    // Adds the trailing spacer, closes the column and reports whether tracing is active
                    if (ColumnTail.finishWithSpacer(56.0f, composer2, 0)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped pass emits nothing new, and the column from the previous pass
                    // stays in place.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
