/*
 * Composable column content for the similar-items details screen, driven entirely by the stored
 * State. It emits a first layout node holding either a default message or the state's annotated
 * message, followed by the replaced-product row and a 16.0F xsf.d call. It then closes that node,
 * calls cx5.a, and opens a second node with an xsf.d call and body text from string_07af. Both
 * nodes are built the same way: an i83.a measure policy from the shared arrangement and alignment,
 * the current composition locals, a key hash, and a modifier derived from a 16.0F yt3.h modifier.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsUiKt;

/* compiled from: RegItemSimilarItemsDetailsUi.kt */
public final class SimilarItemsDetailsContent implements Function3 {
    public final RegItemSimilarItemsDetailsScreen.State state;

    public SimilarItemsDetailsContent(RegItemSimilarItemsDetailsScreen.State state) {
        this.state = state;
    }

    /**
     * Builds the similar-items details column. The body runs only when composer.shouldExecute accepts the
     * changed flags; otherwise the else branch calls composer.skipToGroupEnd() to skip, and Unit is still
     * returned.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        by9 columnScope = (by9) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1024862593, changed, -1, "st.babyli.babylist.feature.registry.similaritems.SimilarItemsList.<anonymous>.<anonymous>.<anonymous> (RegItemSimilarItemsDetailsUi.kt:122)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier padding = yt3.h(modifierCompanion, 16.0F, 0.0F, 2);
            zd0$k verticalArrangement = zd0.c;
            um1.a horizontal = pj.a.m;
            k83 measurePolicy = i83.a(verticalArrangement, horizontal, composer, 0);
            // The key hash is the int hash of the long from utb.b(composer), and it is written to
            // the node along with the other properties.
            int compositeKeyHash = Long.hashCode(utb.b(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = kw3.c(composer, padding);
            ew3.m.getClass();
            qu9$a factory = ew3.a.b_4;
            // Nodes are emitted only when the applier is non-null; otherwise utb.d() is called and
            // the body goes no further.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            // A new node is created from factory while the composer is inserting; on recomposition
            // the existing node is reused, and the setters below then update its properties.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These property writes must come after the node is created or reused and before
            // endNode, or they would apply to the wrong node.
            ew3$a$c setMeasurePolicy = ew3.a.f_3;
            xch.f(composer, measurePolicy, setMeasurePolicy);
            ew3$a$e setLocalMap = ew3.a.e_3;
            xch.f(composer, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            ew3$a$b setCompositeKeyHash = ew3.a.g;
            xch.f(composer, keyHash, setCompositeKeyHash);
            ew3$a$a applyNode = ew3.a.h;
            xch.e(composer, applyNode);
            ew3$a$d setModifier = ew3.a.d_3;
            xch.f(composer, modifier, setModifier);
            RegItemSimilarItemsDetailsScreen.State state = this.state;
            if (state.showDefaultMessage) {
                // Each branch opens its own replace group with a distinct key, so a change in
                // showDefaultMessage replaces the emitted text instead of matching old slots
                // against new content.
                composer.startReplaceGroup(-1155670646);
                String string = kp9.f(R.string.similar_items_details_content_string, 0, composer);
                opg bodyMedium = ka1.d;
                eog.c(string, null, ga1.a.a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066);
                xsf.d(8.0F, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1155308349);
                t10 annotatedText = state.message;
                // A null message still opens and closes an empty group under its own key, so the
                // null and non-null cases stay apart and the 8.0F spacing call is skipped.
                if (annotatedText == null) {
                    composer.startReplaceGroup(-1155308350);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1155308349);
                    eog.d(annotatedText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 524286);
                    xsf.d(8.0F, composer, 0);
                    composer.endReplaceGroup();
                    Unit unit = Unit.INSTANCE;
                }
                composer.endReplaceGroup();
            }
            String str = state.title;
            String subtitle = state.subtitle;
            // A null subtitle is passed as the empty string.
            RegItemSimilarItemsDetailsUiKt.replacedProductRow(str, subtitle == null ? "" : subtitle, composer, 0);
            xsf.d(16.0F, composer, 0);
            // Closes the first node; cx5.a and everything after it are emitted outside that node.
            composer.endNode();
            cx5.a(rlf.e(modifierCompanion, 1.0F), 1.0F, f48.d.a, composer, 6, 0);
            Modifier padding2 = yt3.h(modifierCompanion, 16.0F, 0.0F, 2);
            // The second node reuses the arrangement, alignment, factory and setters obtained for
            // the first node and recomputes only the policy, locals, key hash and modifier.
            k83 measurePolicy2 = i83.a(verticalArrangement, horizontal, composer, 0);
            int compositeKeyHash2 = Long.hashCode(utb.b(composer));
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = kw3.c(composer, padding2);
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            xch.f(composer, measurePolicy2, setMeasurePolicy);
            xch.f(composer, localMap2, setLocalMap);
            // su0.a takes the key hash along with the same hash setter and apply-node value that
            // the first node used in two separate steps.
            su0.a(compositeKeyHash2, composer, setCompositeKeyHash, composer, applyNode);
            xch.f(composer, modifier2, setModifier);
            xsf.d(16.0F, composer, 0);
            String string2 = kp9.f(R.string.string_07af, 0, composer);
            opg bodyLarge = ka1.d;
            eog.c(string2, null, ga1.a.a, 0L, null, 0L, null, 0L, 2, false, 0, 0, null, bodyLarge, composer, 0, 384, 126970);
            // traceEventEnd is called only when lo1.a returns true.
            if (lo1.a(8.0F, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
