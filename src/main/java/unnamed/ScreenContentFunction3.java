package unnamed;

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

/**
 * Content lambda chosen by caseIndex. arg1 is the composer and arg2 carries the change bits. No
 * case reads arg0.
 */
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
                lw3 composer = (lw3) arg1;
                int i4 = (Integer) arg2;
                // The bits decide whether F() skips the body. With bits 16, (16 & 17) == 16 passes
                // false; with bits 17 it passes true.
                if (!composer.q(i4 & 1, (i4 & 17) != 16)) {
                    composer.F();
                } else {
                    // Tracing calls run only while tracing is on, and each traceStart is paired
                    // with the traceEnd below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-123182435, i4, -1, "com.example.app.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerUi.<anonymous> (DateTimePickerUi.kt:56)");
                    }
                    Modifier2 scrolling = qse.f(Modifier2.ModifierCompanion.Background, qse.e(0, 0, 1, composer), true);
                    k83 measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
                    int keyHash = Long.hashCode(utb.b(composer));
                    ItemFactory2 itemFactory = composer.o();
                    Modifier2 modifier = ModifierLayout.resolveModifier(composer, scrolling);
                    NodeChangeListener.presets.getClass();
                    ComposeNodeFactory composeNodeFactory = NodeChangeListener.Presets.NodeFactoryRef;
                    // A null k() stops composition here, before any node is entered.
                    if (composer.k() == null) {
                        utb.d();
                        throw null;
                    }
                    composer.C();
                    if (composer.g()) {
                        composer.E(composeNodeFactory);
                    } else {
                        composer.p();
                    }
                    // These property setters run after the node is entered above and before the
                    // spacer, rows and switch are emitted. t() closes the node afterwards.
                    ComposerSetters.set(composer, measurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2);
                    ComposerSetters.set(composer, itemFactory, NodeChangeListener.Presets.PointerSetterLambda2);
                    ComposerSetters.set(composer, keyHash, NodeChangeListener.Presets.DepthSetterLambda2);
                    ComposerSetters.update(composer, NodeChangeListener.Presets.ApplyCheckLambda2);
                    ComposerSetters.set(composer, modifier, NodeChangeListener.Presets.SemanticsSetterLambda2);
                    SpacerLayout.spacer(8.0F, composer, 0);
                    LocalDateTimeValue LocalDateTimeValue = state.startDateTime;
                    String startLabel = state.startDateText;
                    String endLabel = state.startTimeText;
                    DateTimePickerScreen.State.Picker.DateLimits dateLimits = DateTimePickerScreen.State.Picker.DateLimits.Start;
                    DateTimePickerScreen.State.Picker.TimeLimits timeLimits = DateTimePickerScreen.State.Picker.TimeLimits.Start;
                    JsonFormat.Companion.getClass();
                    JsonFormat organizer = JsonFormat.Companion.getDefault();
                    SerializableInstant.Companion.getClass();
                    // Start row. Its date bound is the current UTC instant converted with the
                    // default JsonFormat, and it always passes false as its error flag.
                    DateTimePickerUiKt.DateTimeSelectorRow(2132018040, LocalDateTimeValue, startLabel, endLabel, dateLimits, timeLimits, DateJsonUtils.atZone(new SerializableInstant(v33.utcNow()), organizer).getDate(), state, false, composer, 100884480);
                    // The end row is shown only while end is enabled. Its date bound is the start
                    // date, and it shows state.endError.
                    if (state.endEnabled) {
                        // Both branches open and close a group, each with its own key, so the
                        // group structure stays the same whichever branch runs.
                        composer.N(-597749438);
                        DateTimePickerUiKt.DateTimeSelectorRow(2132018037, state.endDateTime, state.endDateText, state.endTimeText, DateTimePickerScreen.State.Picker.DateLimits.End, DateTimePickerScreen.State.Picker.TimeLimits.End, state.startDateTime.getDate(), state, state.endError, composer, 221184);
                        composer.G();
                    } else {
                        composer.N(-597110373);
                        composer.G();
                    }
                    String label = StringResources.getString(2132018335, 0, composer);
                    boolean isChecked = state.endEnabled;
                    // A new toggle lambda is stored only when state changed or nothing is
                    // remembered yet (lw3.a.a); otherwise the stored one is reused.
                    boolean changed = composer.M(state);
                    Object rememberedValue = composer.y();
                    if (changed || rememberedValue == lw3.a.a) {
                        rememberedValue = new DispatchingLambda(state, 0);
                        composer.r(rememberedValue);
                    }
                    SettingsRowKt.switchSettingsRow(null, label, null, isChecked, (Function1) rememberedValue, composer, 0, 13);
                    composer.t();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                lw3 composer = (lw3) arg1;
                int i2_ = (Integer) arg2;
                if (!composer.q(i2_ & 1, (i2_ & 17) != 16)) {
                    composer.F();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1356299185, i2_, -1, "com.example.app.feature.menu.child.shower.collection.LegacyShowersList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LegacyShowerCollectionUi.kt:69)");
                    }
                    // The image banner gets padding values of 16 and 8 around it.
                    Modifier2 modifier = PaddingModifiers.padding(Modifier2.ModifierCompanion.Background, 16.0F, 8.0F);
                    ImageBannerAdUiKt.imageBannerAdUi(modifier, ((ImageBannerAdScreen.ImageBannerAdState) captured), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Every index other than 0 and 1 renders the captured shop banner section's state.
            default: {
                lw3 composer = (lw3) arg1;
                int i2 = (Integer) arg2;
                if (!composer.q(i2 & 1, (i2 & 17) != 16)) {
                    composer.F();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(341989344, i2, -1, "com.example.app.feature.shop.category.categorySections.<anonymous>.<anonymous> (ShopCategoryUi.kt:106)");
                    }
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
