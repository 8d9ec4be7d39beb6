/*
 * Packs three composable content bodies into one Function3 picked by caseIndex. Index 0 lays out
 * the date-time picker column, index 1 a padded image banner ad, and any other index a shop
 * category banner. Every branch takes the Composer from the second argument and the changed flags
 * from the third, ignores the first, and returns Unit. Each branch first calls shouldExecute with
 * those flags; when told not to run, it skips to the end of its group and keeps the earlier
 * output. Trace events are opened and closed in pairs, and only while tracing is in progress.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerUiKt;
import st.babyli.babylist.feature.placements.BannerUi;
import st.babyli.babylist.feature.placements.ImageBannerAdScreen;
import st.babyli.babylist.feature.placements.ImageBannerAdUiKt;
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen;

public final class ScreenContentFunction3 implements Function3 {
    public final int caseIndex;
    public final Object captured;

    public ScreenContentFunction3(Object obj, int i) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int i = this.caseIndex;
        Object captured = this.captured;
        switch (i) {
            case 0: {
                DateTimePickerScreen.State state = (DateTimePickerScreen.State) captured;
                Composer composer = (Composer) arg1;
                int i4 = (Integer) arg2;
                if (!composer.shouldExecute((i4 & 17) != 16, i4 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-123182435, i4, -1, "com.example.app.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerUi.<anonymous> (DateTimePickerUi.kt:56)");
                    }
                    Modifier scrolling = qse.f(Modifier.Companion, qse.e(0, 0, 1, composer), true);
                    k83 measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are gathered before the node is emitted, then written into it by
                    // the setters below.
                    int keyHash = Long.hashCode(utb.b(composer));
                    CompositionLocalMap itemFactory = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, scrolling);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Node emission cannot go on without an applier; this path ends in throw null,
                    // so nothing after it runs.
                    if (composer.getApplier() == null) {
                        utb.d();
                        throw null;
                    }
                    // The first composition creates a new node from the ComposeUiNode constructor,
                    // and later recompositions reuse the node at this position.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters write into the node opened above, and everything composed from
                    // here until endNode becomes that node's content.
                    ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(composer, itemFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                    // An 8.0F spacer comes before the rows.
                    SpacerLayout.spacer(8.0F, composer, 0);
                    LocalDateTimeValue LocalDateTimeValue = state.startDateTime;
                    String startLabel = state.startDateText;
                    String endLabel = state.startTimeText;
                    DateTimePickerScreen.State.Picker.DateLimits dateLimits = DateTimePickerScreen.State.Picker.DateLimits.Start;
                    DateTimePickerScreen.State.Picker.TimeLimits timeLimits = DateTimePickerScreen.State.Picker.TimeLimits.Start;
                    JsonFormat.Companion.getClass();
                    JsonFormat organizer = JsonFormat.Companion.getDefault();
                    SerializableInstant.Companion.getClass();
                    // Where the end row passes the start date, the start row passes the date of
                    // v33.utcNow() through DateJsonUtils.atZone with the default JsonFormat. Where
                    // the end row passes endError, the start row passes false.
                    DateTimePickerUiKt.DateTimeSelectorRow(R.string.screen_content_function_0378, LocalDateTimeValue, startLabel, endLabel, dateLimits, timeLimits, DateJsonUtils.atZone(new SerializableInstant(v33.utcNow()), organizer).getDate(), state, false, composer, 100884480);
                    // The end row is composed only when endEnabled. Each branch opens a replace
                    // group with its own key, so toggling swaps the group instead of leaving a
                    // stale row behind.
                    if (state.endEnabled) {
                        composer.startReplaceGroup(-597749438);
                        DateTimePickerUiKt.DateTimeSelectorRow(R.string.screen_content_function, state.endDateTime, state.endDateText, state.endTimeText, DateTimePickerScreen.State.Picker.DateLimits.End, DateTimePickerScreen.State.Picker.TimeLimits.End, state.startDateTime.getDate(), state, state.endError, composer, 221184);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-597110373);
                        composer.endReplaceGroup();
                    }
                    // The switch's label comes from a string resource, and its checked state is
                    // endEnabled, the same flag that shows the end row.
                    String label = StringResources_androidKt.stringResource(R.string.screen_content_function3_label, composer, 0);
                    boolean isChecked = state.endEnabled;
                    // A new toggle lambda is stored only when state changed or nothing is
                    // remembered yet (Composer.Companion.getEmpty()); otherwise the stored one is reused.
                    boolean changed = composer.changedInstance(state);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DispatchingLambda(state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    SettingsRowKt.switchSettingsRow(null, label, null, isChecked, (Function1) rememberedValue, composer, 0, 13);
                    // Closes the node opened by startReusableNode; this pairing must hold whether
                    // or not the end row was composed.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                int i2_ = (Integer) arg2;
                if (!composer.shouldExecute((i2_ & 17) != 16, i2_ & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1356299185, i2_, -1, "com.example.app.feature.menu.child.shower.collection.LegacyShowersList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LegacyShowerCollectionUi.kt:69)");
                    }
                    // Padding values 16.0F and 8.0F wrap the banner, and the captured object must
                    // be an ImageBannerAdState.
                    Modifier modifier = PaddingModifiers.padding(Modifier.Companion, 16.0F, 8.0F);
                    ImageBannerAdUiKt.imageBannerAdUi(modifier, ((ImageBannerAdScreen.ImageBannerAdState) captured), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                int i2 = (Integer) arg2;
                if (!composer.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(341989344, i2, -1, "com.example.app.feature.shop.category.categorySections.<anonymous>.<anonymous> (ShopCategoryUi.kt:106)");
                    }
                    // Only the section's state reaches renderBanner; a captured object of any
                    // other type fails with ClassCastException.
                    BannerUi.renderBanner(((ShopCategoryScreen.CategorySection.ShopBannerSection) captured).state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
