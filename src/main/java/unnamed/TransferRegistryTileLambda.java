/*
 * Composable content in two variants, picked by which constructor built it. Variant 0 draws a
 * transfer registry home tile: an outer layout node holds an image, a 16 horizontal spacer and a
 * weighted inner node. The inner node stacks the title, the teaser and a text button, with spacers
 * of 6 and 8 between them. The teaser and the button label fall back to string resources when the
 * item gives null, and the button's click action is remembered across recompositions. Variant 1
 * forwards an Instagram feed item and its no-argument callback to InstagramTile.content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.model.feed.InstagramFeedItem;
import st.babyli.babylist.model.home.HomeItem;
import androidx.compose.ui.Alignment;

public final class TransferRegistryTileLambda implements Function2 {
    /**
     * 0 means item is a TransferRegistry and callback is a Function1; 1 means item is an
     * InstagramFeedItem and callback is a Function0. invoke casts by this value, so the pair must
     * match.
     */
    public final int variant;
    public final Object item;
    public final Function callback;

    public TransferRegistryTileLambda(Function1 function1, HomeItem.HomeFeedItem.TransferRegistry transferRegistry) {
        this.variant = 0;
        this.item = transferRegistry;
        this.callback = function1;
    }

    public TransferRegistryTileLambda(InstagramFeedItem instagramFeedItem, Function0 function0, int i) {
        this.variant = 1;
        this.item = instagramFeedItem;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function function = this.callback;
        Object obj3 = this.item;
        switch (i) {
            case 0: {
                HomeItem.HomeFeedItem.TransferRegistry transferRegistry = (HomeItem.HomeFeedItem.TransferRegistry) obj3;
                Function1 function1 = (Function1) function;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the incoming int decide the first shouldExecute argument: a
                // value of 2 in those bits gives false, and any other value gives true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(507166933, intValue, -1, "st.babyli.babylist.feature.home.transferRegistriesTile.<anonymous>.<anonymous> (HomeItemsUi.kt:206)");
                    }
                    AppTheme.instance.getClass();
                    long backgroundColor = ThemePalette.DEFAULT.primary.value;
                    RectShape rectShape = Shapes.RECTANGLE;
                    // In call order, the modifier chain applies a background of the theme's
                    // primary color with a rectangle shape, then 16 padding, then full width at
                    // fraction 1.0, and then withBrush with ColorsHolder.outline.
                    Modifier modifier2B = ValueUtils.withBrush(SizeKt.fillMaxWidth(PaddingModifiers.padding(Backgrounds.background(Modifier.Companion, backgroundColor, rectShape), 16.0f), 1.0f), ColorsHolder.outline);
                    MeasurePolicy2 measurePolicyA = ColumnAlignment.measurePolicy(Arrangement.a, Alignment.a.j, composer, 0);
                    // The long composite key hash is folded to an int with Long.hashCode and later
                    // stored on the node through setCompositeKeyHash.
                    int iL = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap itemFactoryO = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2C = ComposedModifierKt.materializeModifier(composer, modifier2B);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A null from k() goes to ComposablesKt.invalidApplier(). The throw is reached only if d()
                    // returns.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // startReusableNode opens the outer node. While inserting, a new node is
                    // created from the ComposeUiNode constructor; otherwise the existing node is
                    // reused and only updated by the setters below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeChangeListener.Presets.ModifierSetterLambda2 modifierSetterLambda2 = NodeChangeListener.Presets.modifierSetter;
                    // The setters run in order: measure policy, composition locals, key hash, a
                    // reconcile step for deactivated nodes, and then the materialized modifier.
                    ComposerSetters.set(composer, measurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy());
                    NodeChangeListener.Presets.PointerSetterLambda2 pointerSetterLambda2 = NodeChangeListener.Presets.pointerSetter;
                    ComposerSetters.set(composer, itemFactoryO, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Integer keyHash = iL;
                    NodeChangeListener.Presets.DepthSetterLambda2 depthSetterLambda2 = NodeChangeListener.Presets.depthSetter;
                    ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeChangeListener.Presets.ApplyCheckLambda2 applyCheckLambda2 = NodeChangeListener.Presets.applyCheck;
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeChangeListener.Presets.SemanticsSetterLambda2 semanticsSetterLambda2 = NodeChangeListener.Presets.semanticsSetter;
                    ComposerSetters.set(composer, modifier2C, ComposeUiNode.Companion.getSetModifier());
                    AlignmentBias.Vertical verticalAlignment;
                    SpacerModifier spacerModifier = new SpacerModifier(verticalAlignment = Alignment.a.k);
                    // The image has a null content description and uses a SpacerModifier built
                    // from vertical alignment k; the same alignment object also starts the inner
                    // node's modifier.
                    ImageKt.a(PainterResources_androidKt.painterResource(R.drawable.transfer_registry_tile_lambda, composer, 0), null, spacerModifier, null, null, 0.0f, null, composer, 56, 120);
                    SpacerLayout.horizontalSpace(16.0f, composer, 0);
                    Modifier modifier2B2 = new SpacerModifier(verticalAlignment);
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // With the constant weight 1.0, the positivity check passes and the value is
                    // below Float.MAX_VALUE, so RowWeightModifier gets 1.0 and true.
                    Modifier modifier2B3 = modifier2B2.then(new RowWeightModifier(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true));
                    // The inner node gets its measure policy from ColumnKt.a with top arrangement
                    // and alignment m. It is then created or reused the same way as the outer
                    // node, with KeyHashUpdater.update handling its key hash.
                    MeasurePolicy3 measurePolicy3C = ColumnKt.a(Arrangement.INSTANCE.getTop(), Alignment.a.m, composer, 0);
                    int iL2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap itemFactoryO2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2C2 = ComposedModifierKt.materializeModifier(composer, modifier2B3);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(composer, measurePolicy3C, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, itemFactoryO2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    KeyHashUpdater.update(iL2, composer, depthSetterLambda2, composer, applyCheckLambda2);
                    ComposerSetters.set(composer, modifier2C2, ComposeUiNode.Companion.getSetModifier());
                    // The title uses ColorTokens2.titleStyle passed through
                    // VigresImpressionEvent.emphasized.
                    Text.render(transferRegistry.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, VigresImpressionEvent.emphasized(ColorTokens2.titleStyle), composer, 0, 0, 131070);
                    SpacerLayout.verticalSpace(6.0f, composer, 0);
                    String string = transferRegistry.getTeaser();
                    if (string == null) {
                        // A null teaser is replaced by a string resource read under group key
                        // -33596330; the other branch opens and closes an empty replace group with
                        // its own key, so it still leaves a keyed group.
                        string = Unreachable.groupedString(composer, -33596330, R.string.transfer_registry_tile_lambda, composer, 0);
                    } else {
                        composer.startReplaceGroup(-33598159);
                        composer.endReplaceGroup();
                    }
                    TextStyle2 bodyStyle = ColorTokens2.bodyStyle;
                    // The teaser is drawn in the secondary text color with the body style.
                    Text.render(string, null, TextColors.secondary.value, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                    SpacerLayout.verticalSpace(8.0f, composer, 0);
                    String string2 = transferRegistry.getCta();
                    if (string2 == null) {
                        // The button label follows the same pattern: a null CTA reads a string
                        // resource under key -33585330, and a present one leaves an empty group
                        // keyed -33586198.
                        string2 = Unreachable.groupedString(composer, -33585330, R.string.transfer_registry_tile_lambda_048d, composer, 0);
                    } else {
                        composer.startReplaceGroup(-33586198);
                        composer.endReplaceGroup();
                    }
                    ButtonSize.Regular buttonSize = ButtonSize.Regular.INSTANCE;
                    ButtonDefaults2.Tertiary buttonStyle = ButtonDefaults2.Tertiary.INSTANCE;
                    // Uses | rather than ||, so both M checks always run. The stored click action
                    // is rebuilt only when a check is true or the slot holds Composer.Companion.getEmpty();
                    // otherwise it is reused.
                    boolean zM = composer.changedInstance(function1) | composer.changedInstance(transferRegistry);
                    Object objY = composer.rememberedValue();
                    if (zM || objY == Composer.Companion.getEmpty()) {
                        // The click action is a HomeItemClickAction of kind 2 holding the
                        // Function1 and this tile's item.
                        objY = new HomeItemClickAction(2, function1, transferRegistry);
                        composer.updateRememberedValue(objY);
                    }
                    BLButtonKt.BLTextButton(string2, buttonSize, buttonStyle, (Function0) objY, null, false, null, null, null, composer, 432, 496);
                    // The first endNode closes the inner node and the second closes the outer one;
                    // each must match a startReusableNode above.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the tile composed earlier is kept as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                InstagramFeedItem instagramFeedItem = (InstagramFeedItem) obj3;
                Function0 function0 = (Function0) function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 1 does not use the incoming int and always passes updateChangedFlags(1)
                // to InstagramTile.content.
                InstagramTile.content(instagramFeedItem, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
