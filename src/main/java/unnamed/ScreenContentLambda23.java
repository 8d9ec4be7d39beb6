/*
 * Implements one three-argument function whose behaviour is chosen by an integer fixed at
 * construction, with a single captured object reinterpreted per branch. Branch 0 draws a header
 * sized by a list count. Branch 1 builds a modifier that reports visibility into remembered state
 * and runs a captured callback through a remembered effect block. Every other id draws a banner.
 * The captured object's type must match the id, or the cast at the top of the branch throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.shower.collection.LegacyShowerCollectionUiKt;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.feature.placements.BannerUi;
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen;
import androidx.compose.runtime.MutableState;

public final class ScreenContentLambda23 implements Function3 {
    /**
     * Selects the branch in invoke; 0 and 1 have their own cases and any other value falls to the
     * banner branch.
     */
    public final int classId;
    public final Object capturedValue;

    public ScreenContentLambda23(Object obj, int i) {
        this.classId = i;
        this.capturedValue = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.capturedValue;
        switch (this.classId) {
            case 0:
                ShowerCollectionScreen.ShowerCollectionState.LoadedState.LegacyState legacyState = (ShowerCollectionScreen.ShowerCollectionState.LoadedState.LegacyState) obj4;
                by9 valueProvider = (by9) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                valueProvider.getClass();
                // The flags are a bitmask. Bit 0 (value 1) is passed to shouldExecute, and z
                // becomes false only when bit 4 (value 16) is set and bit 0 is clear. For example,
                // 16 & 17 = 16 gives z false, while 17 & 17 = 17 and 0 & 17 = 0 both keep z true.
                int i = intValue & 1;
                if ((intValue & 17) == 16) {
                    z = false;
                }
                if (composer.shouldExecute(z, i)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2084389627, intValue, -1, "st.babyli.babylist.feature.menu.child.shower.collection.LegacyShowersList.<anonymous>.<anonymous>.<anonymous> (LegacyShowerCollectionUi.kt:64)");
                    }
                    LegacyShowerCollectionUiKt.manageShowersHeader(legacyState.showers.size(), 0, composer);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer declines to execute, the group's previous output is kept
                    // unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Function0 function0 = (Function0) obj4;
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                // The key 574263266 passed here is the same key used for the trace section that
                // starts just below.
                int updateChangedFlags = ComposeRuntimeHelper.updateChangedFlags((Integer) obj3, modifier, composer2, 574263266);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(574263266, updateChangedFlags, -1, "st.babyli.babylist.design.util.onFirstVisible.<anonymous> (ModifierExtensions.kt:321)");
                }
                Object rememberedValue = composer2.rememberedValue();
                Object composerCompanion = Composer.Companion.getEmpty();
                // The Empty sentinel is only seen before anything is stored at this slot, so the
                // state starts as false once and is reused on later recompositions.
                if (rememberedValue == composerCompanion) {
                    rememberedValue = x1e.g(Boolean.FALSE);
                    composer2.updateRememberedValue(rememberedValue);
                }
                MutableState observableState2 = (MutableState) rememberedValue;
                // A snapshot of the current boolean is passed with the effect block to ke6.f.
                Boolean valueOf = Boolean.valueOf(((Boolean) observableState2.getValue()).booleanValue());
                boolean changed = composer2.changedInstance(function0);
                Object rememberedValue2 = composer2.rememberedValue();
                // The block is rebuilt when the callback instance changes, so a newly supplied
                // callback is not hidden behind a stale remembered block.
                if (changed || rememberedValue2 == composerCompanion) {
                    rememberedValue2 = new VisibilityEffectBlock(function0, observableState2, null);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                ke6.f(valueOf, (Function2) rememberedValue2, composer2, 0);
                Object rememberedValue3 = composer2.rememberedValue();
                // Unlike the effect block, this handler is created once and not keyed on the
                // callback. It shares the same state object.
                if (rememberedValue3 == composerCompanion) {
                    rememberedValue3 = new ChecklistActionHandler(observableState2, 1);
                    composer2.updateRememberedValue(rememberedValue3);
                }
                Function1 function1 = (Function1) rememberedValue3;
                function1.getClass();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-543987095, 54, -1, "st.babyli.babylist.design.util.onVisibilityChanged (ModifierExtensions.kt:292)");
                }
                VisibilityModifierNode visibilityModifierNode = new VisibilityModifierNode(function1);
                b79.a inspectorInfo2 = b79.a_5;
                Modifier modifier2 = Modifier.Companion;
                // The result starts from the empty Modifier.Companion. The incoming modifier is
                // only passed to updateChangedFlags.
                Modifier layout = kw3.a(modifier2, inspectorInfo2, visibilityModifierNode);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The two traceEventEnd calls close the inner and outer trace sections in reverse
                // order of their starts.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // No matching start call for this replace group appears in this branch.
                composer2.endReplaceGroup();
                // This branch returns the built Modifier, while the other branches return Unit.
                return layout;
            default:
                ShopCategoryScreen.CategorySection.BannerAdSection bannerAdSection = (ShopCategoryScreen.CategorySection.BannerAdSection) obj4;
                qw9 lazyListScope = (qw9) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                lazyListScope.getClass();
                int i2 = intValue3 & 1;
                // The skip test is the same as in branch 0.
                if ((intValue3 & 17) == 16) {
                    z = false;
                }
                if (composer3.shouldExecute(z, i2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1043293975, intValue3, -1, "st.babyli.babylist.feature.shop.category.categorySections.<anonymous>.<anonymous> (ShopCategoryUi.kt:105)");
                    }
                    // The banner state is rendered with change flags of 0.
                    BannerUi.renderBanner(bannerAdSection.state, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
