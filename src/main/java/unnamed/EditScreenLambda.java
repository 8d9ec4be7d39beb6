/*
 * Holds one of two composable bodies, chosen by kind, each run against a Circuit UI state captured
 * at construction. Kind 0 casts the state to the edit-category screen state and emits a top-start
 * column with the title field, a 16-unit spacer and the private section. Any other kind casts it
 * to the manage-guests state and emits a circular plus icon button. Both bodies first ask the
 * composer whether they may skip, wrap their work in optional trace events, and remember their
 * handler keyed on the state, so the handler is rebuilt only when the state changes.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class EditScreenLambda implements Function3 {
    /**
     * 0 selects the edit-category column; every other value selects the manage-guests button.
     */
    public final int kind;

    /**
     * Cast to the screen state that matches kind; a mismatched pair fails with a
     * ClassCastException inside invoke.
     */
    public final CircuitUiState argument;

    public EditScreenLambda(CircuitUiState obj, int n) {
        this.kind = n;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                EditCategoryScreen.State state = (EditCategoryScreen.State) this.argument;
                FloatSource animBuf = (FloatSource)obj;
                Composer $composer = (Composer)obj2;
                int i = (Integer)obj3;
                animBuf.getClass();

                // The first argument is false only when bit 0x10 is set and bit 0x01 is clear. For
                // example, i = 16 gives 16 & 17 = 16, which is false and lets the composer skip; i
                // = 17 or i = 0 gives true, so the body runs.
                if ($composer.shouldExecute((i & 0x11) == 16 ? false : true, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(750004775, i, -1, "st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryUi.<anonymous> (EditCategoryUi.kt:50)");
                    }

                    // Children are stacked from the top and aligned to the start edge.
                    LayoutMeasurer columnPolicy =
                            ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);

                    int groupHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap localFactory = $composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier($composer, Modifier.Companion);

                    ComposeUiNode.Companion.getClass();

                    ComposeNodeFactory factory =
                            NodeChangeListener.presetsInstance.nodeFactoryRef;

                    // Without an applier the node cannot be emitted; the call to invalidApplier
                    // and the throw that follows end this path.
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // startNode must be paired with the endNode further down. On first composition
                    // a new node is created from the factory; on later passes the existing node is
                    // reused.
                    $composer.startNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }

                    // These setters push the measure policy, composition locals, key hash and
                    // modifier onto the node that startNode opened, so they must run before the
                    // children are emitted.
                    ComposerSetters.set($composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set($composer, localFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set($composer, groupHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile($composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set($composer, materialized, ComposeUiNode.Companion.getSetModifier());

                    String title = state.title;
                    boolean isEditable = state.isEditable;
                    boolean hasError = state.titleHasError;
                    // A TitleChangedLambda is built on first composition, or when the composer
                    // reports the state changed; otherwise the remembered instance is reused.
                    boolean changed = $composer.changed(state);
                    Object value = $composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (changed || value == composerCompanion.empty) {
                        value = new TitleChangedLambda(state);
                        $composer.updateRememberedValue(value);
                    }

                    EditCategoryUiKt.CategoryTitleField(
                            title,
                            isEditable,
                            hasError,
                            (Function1) value,
                            $composer,
                            0
                    );
                    LayoutResource2.Spacer(16.0F, $composer, 0);
                    EditCategoryUiKt.PrivateSection(state, $composer, 0);
                    // Closes the column node, so the field, spacer and private section above
                    // become its children.
                    $composer.endNode();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when shouldExecute allows skipping; the group's previous output is
                    // kept.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ManageGuestsScreen.State state = (ManageGuestsScreen.State)this.argument;
                AppBarScope scope = (AppBarScope)obj;
                Composer composer = (Composer)obj2;
                int i = (Integer)obj3;
                // getClass acts only as a null check on the scope, which the body does not
                // otherwise use.
                scope.getClass();

                if (composer.shouldExecute((i & 0x11) == 16 ? false : true, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(384805068, i, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUi.<anonymous> (ManageGuestsUi.kt:96)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    // The modifier is padded, sized to 40 units square, and given the circular
                    // rounded-corner shape through ValueUtils.withBrush.
                    Modifier circularButton = ValueUtils.withBrush(
                            SizeModifier.size(
                                    PaddingModifiers.paddingWithMask(modifier, 0.0F, 0.0F, 4.0F, 0.0F, 11),
                                    40.0F
                            ),
                            RoundedCornerShapes.circular
                    );
                    boolean changed = composer.changed(state);
                    Object value = composer.rememberedValue();
                    // ScreenActionLambda3 with kind 0 becomes the click handler; it is rebuilt
                    // only when the state changes or nothing is remembered yet.
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new ScreenActionLambda3(state, 0);
                        composer.updateRememberedValue(value);
                    }
                    // The circular modifier is made clickable, with the remembered lambda as the
                    // click action and 127 as the mask argument, then padded by 8 units so the
                    // icon sits inside the circle.
                    Modifier iconModifier = PaddingModifiers.padding(
                            ClickableModifier.clickable(
                                    circularButton,
                                    0.0F, null, null, 0L, null,
                                    (Function0) value,
                                    composer, 0, 127
                            ),
                            8.0F
                    );
                    long textColor = ButtonDefaults.textColors.value;
                    // The localized content description comes from string resources, so assistive
                    // tools can announce the plus button.
                    String contentDescription = StringResources_androidKt.stringResource(st.babyli.babylist.R.string.batching_cd_plus, composer, 0);
                    BLIcons.instance.Plus(iconModifier, textColor, contentDescription, composer, 0, 0);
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
