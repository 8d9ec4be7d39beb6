/*
 * Composable lambda whose body depends on variant. Variant 0 wraps navigation content: it
 * remembers an AnimatedContentDecoration built from the owner, task source, target and inner
 * lambda, then provides it inside the default shared element transition scope. Any other variant
 * lays out the partner and collaborators screen as a vertically scrolling column. The column shows
 * an illustration when the state is empty, then the partner section, then a divider and the
 * collaborator list when it is not empty, and finally an invite button when showInvite is set. The
 * screen path skips all of its work when the composer reports unchanged inputs.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi;
import st.babyli.babylist.model.registry.Collaborator;
import kotlinx.collections.immutable.ImmutableList;

public final class ContentLambda10 implements Function4 {
    /**
     * Chooses the body that invoke runs: 0 for the decorated navigation content, any other value
     * for the partner and collaborators screen.
     */
    public final int variant;
    /**
     * For variant 0 this is a DecorationOwner; otherwise it is the Modifier applied to the
     * scrolling column.
     */
    public final Object first;
    /**
     * For variant 0 this is the inner ComposableLambda; otherwise it is the
     * PartnerAndCollaboratorsScreen.State that decides which sections appear.
     */
    public final Object second;

    public ContentLambda10(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * The third argument is always the Composer and the fourth is the changed bit mask boxed as an
     * Integer; the types of the first two depend on variant.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                decoratedContent((DecorationOwner) this.first, (ComposableLambda) this.second, (TaskSource) obj, (ContentTarget) obj2, (Composer) obj3, (Integer) obj4);
                return Unit.INSTANCE;
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    PartnerAndCollaboratorsScreen.State state = (PartnerAndCollaboratorsScreen.State) this.second;
                    ComposeScope scope = (ComposeScope) obj;
                    FloatSource padding = (FloatSource) obj2;
                    Composer composer = (Composer) obj3;
                    int changed = (Integer) obj4;
                    // These getClass calls are null checks: a null scope or padding throws
                    // NullPointerException before anything is composed.
                    scope.getClass();
                    padding.getClass();
                    // (changed & 0x81) != 128 is false only when bit 7 is set and bit 0 is clear.
                    // For example, changed 128 gives 128, so the composer may skip the body; 129
                    // or 0 gives a different value, so the body runs.
                    if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1735126967, changed, -1, "st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsUi.<anonymous> (PartnerAndCollaboratorsUi.kt:83)");
                        }
                        // The column fills the bounds of the given modifier and scrolls
                        // vertically, using a scroll state remembered across recompositions.
                        Modifier scrollModifier = ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(modifier, 1.0F), ScrollModifiers.rememberScrollState(0, 0, 1, composer), true);
                        Arrangements.Vertical arrangement = Arrangements.top;
                        LayoutAlignment.Horizontal alignment = Alignment.Companion.getStart();
                        // Children stack from the top and align to the start; the same alignment
                        // is used again below to place the illustration.
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 0);
                        int keyHash = Long.hashCode(CompositionHelpers.currentKeyHash(composer));
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // A layout node can only be emitted when the composer has an applier;
                        // otherwise invalidApplier reports the error, and the throw null stops the
                        // method either way.
                        if (composer.getApplier() == null) {
                            CompositionHelpers.invalidApplier();
                            throw null;
                        }
                        // On first composition a node is created from the factory, and on
                        // recomposition the existing node is reused; the setters that follow push
                        // the measure policy, locals, key hash and modifier onto it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy);
                        NodeUpdater.set(composer, localMap, UiNode.Companion.setLocalMap);
                        NodeUpdater.set(composer, keyHash, UiNode.Companion.setKeyHash);
                        NodeUpdater.reconcile(composer, UiNode.Companion.nodeUpdate);
                        NodeUpdater.set(composer, materialized, UiNode.Companion.setModifier);
                        // Each branch opens a replace group under its own key, even when the group
                        // is empty, so the composer can tell the two layouts apart across
                        // recompositions.
                        if (state.isEmpty) {
                            composer.startReplaceGroup(-541096666);
                            // Illustration of size 64 with 16 of padding, positioned with the
                            // column's start alignment.
                            Modifier imageModifier = SizeModifiers.size(PaddingModifiers.paddingWithDefaults(new HorizontalAlignModifier(alignment), 16.0F, 0.0F, 0.0F, 0.0F, 14), 64.0F);
                            ImageRenderer.image(Illustration.PartnerAdd.painter(composer), null, imageModifier, null, null, 0.0F, null, composer, 56, 120);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-540797361);
                            composer.endReplaceGroup();
                        }
                        // A fixed 16 spacer comes before the partner section, which is shown in
                        // both the empty and non-empty states.
                        Spacers.vertical(16.0F, composer, 0);
                        PartnerAndCollaboratorsUi.PartnerSection(state, composer, 0);
                        boolean isEmpty = state.isEmpty;
                        // Composer.Companion.getEmpty() is the sentinel that rememberedValue
                        // returns for a slot that has not been filled yet.
                        Object empty = Composer.Companion.getEmpty();
                        if (!isEmpty) {
                            composer.startReplaceGroup(-540659442);
                            Dividers.divider(null, 8.0F, ColorTokens.DEFAULT.border.subtle, composer, 0, 1);
                            ImmutableList<Collaborator> collaborators = state.collaborators;
                            // The item callback is rebuilt only when state has changed or nothing
                            // is stored yet, so CollaboratorList gets the same instance across
                            // recompositions with an unchanged state.
                            boolean stateChanged = composer.changed(state);
                            Object onItem = composer.rememberedValue();
                            if (stateChanged || onItem == empty) {
                                onItem = new ItemLambda(state, 3);
                                composer.updateRememberedValue(onItem);
                            }
                            Function1 function = (Function1) onItem;
                            // Same remember pattern for the click callback. Each rememberedValue
                            // call reads the next slot, so these remember blocks must keep their
                            // order.
                            boolean stateChanged1 = composer.changed(state);
                            Object onClick = composer.rememberedValue();
                            if (stateChanged1 || onClick == empty) {
                                onClick = new ClickLambda(state, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            PartnerAndCollaboratorsUi.CollaboratorList(collaborators, function,
                                    (Function0) onClick, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-540104945);
                            composer.endReplaceGroup();
                        }
                        // With showInvite set, a weighted spacer takes up the remaining height
                        // before a full-width invite button that has 16 of padding.
                        if (state.showInvite) {
                            composer.startReplaceGroup(-540040279);
                            Spacers.weighted(1.0F, composer, 54);
                            String s = TextResources.string(R.string.content_lambda10_s, 0, composer);
                            Modifier buttonModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F);
                            // The invite callback is remembered the same way and is rebuilt only
                            // when state changes.
                            boolean stateChanged = composer.changed(state);
                            Object onInvite = composer.rememberedValue();
                            if (stateChanged || onInvite == empty) {
                                onInvite = new ButtonLambda(state, 2);
                                composer.updateRememberedValue(onInvite);
                            }
                            Buttons.primary(s, (Function0) onInvite, buttonModifier, false, false, null, null, null, null, null, composer, 0, 1016);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-539665489);
                            composer.endReplaceGroup();
                        }
                        // Closes the node opened by startReusableNode; the trace end is emitted
                        // only when a trace is in progress.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // The inputs are unchanged, so the composer keeps this group's previous
                        // output.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Remembers an AnimatedContentDecoration under a fixed key and passes it, together with the
     * task source, to SharedElementTransitionKt.provideScope using the default scope holder. The
     * changed mask is shifted left 3 and masked with 112 before 384 is or-ed in; for example, i =
     * 6 gives (48 & 112) | 384 = 432.
     */
    private final void decoratedContent(DecorationOwner owner, ComposableLambda composeLambda, TaskSource taskSource, ContentTarget target, Composer composer, int i) {
        // Null checks: a null task source or target throws NullPointerException before any tracing
        // or composition happens.
        taskSource.getClass();
        target.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-975061680, i, -1, "com.slack.circuit.foundation.animation.AnimatedNavDecoration.DecoratedContent.<anonymous>.<anonymous> (AnimatedNavDecoration.kt:115)");
        }
        ComposableLambda b = ComposableLambdaKt.rememberComposableLambda(-1717903982, true, new AnimatedContentDecoration(owner, taskSource, target, composeLambda), composer, 54);
        SharedElementTransitionKt.provideScope(SharedElementTransitionScopeHolder.Defaults.DEFAULT.scope, taskSource, b, composer, ((i << 3) & 112) | 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
