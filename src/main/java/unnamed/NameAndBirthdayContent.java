package unnamed;

import androidx.compose.runtime.ComposerKt;

import java.time.Month;

import kotlin.Unit;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen;
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayUiKt;
import st.babyli.babylist.model.registry.WishlistType;

/**
 * Content lambda for the name-and-birthday form: a padded, scrolling column with header, optional
 * description, name field, date fields and a button.
 */
public final class NameAndBirthdayContent implements kotlin.jvm.functions.Function4 {
    public final NameAndBirthdayScreen.State screenData;

    public NameAndBirthdayContent(NameAndBirthdayScreen.State state) {
        this.screenData = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ku1 contentScope = (ku1) obj;
        FloatSource floatSource = (FloatSource) obj2;
        lw3 composer = (lw3) obj3;
        int intValue = ((Integer) obj4).intValue();
        // Both getClass calls only null-check their arguments; neither value is used after this.
        contentScope.getClass();
        floatSource.getClass();
        // The second argument is false only when bit 7 is set and bit 0 is clear. For example, 128
        // gives false, while 0 and 129 give true. The else branch calls composer.F().
        if (composer.q(intValue & 1, (intValue & 0x81) != 128)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(44623160, intValue, -1, "st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayUi.<anonymous> (NameAndBirthdayUi.kt:60)");
            }
            Modifier2.ModifierCompanion modifierCompanion = Modifier2.ModifierCompanion.a;
            // Applies 24 dp padding first, then the scroll modifier built from qse.e.
            Modifier2 scrollModifier = qse.f(yt3.f(modifierCompanion, 24.0f), qse.e(0, 0, 1, composer), true);
            LayoutMeasurer measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
            int hashCode = Long.hashCode(utb.b(composer));
            ItemFactory2 itemFactory = composer.o();
            Modifier2 materialized = ModifierLayout.c(composer, scrollModifier);
            NodeChangeListener.presets.getClass();
            ComposeNodeFactory composeNodeFactory = NodeChangeListener.Presets.NodeFactoryRef;
            NodeApplier applier = composer.k();
            Number number = null;
            // With no applier, utb.d() is called and the method never reaches the column.
            if (applier == null) {
                utb.d();
                throw null;
            }
            // Emits the column node and sets its measure policy, locals, key hash and modifier
            composer.C();
            if (composer.g()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            ComposerSetters.f(composer, measurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2);
            ComposerSetters.f(composer, itemFactory, NodeChangeListener.Presets.PointerSetterLambda2);
            ComposerSetters.f(composer, hashCode, NodeChangeListener.Presets.DepthSetterLambda2);
            ComposerSetters.e(composer, NodeChangeListener.Presets.ApplyCheckLambda2);
            ComposerSetters.f(composer, materialized, NodeChangeListener.Presets.SemanticsSetterLambda2);
            NameAndBirthdayScreen.State state = this.screenData;
            NameAndBirthdayUiKt.NameAndBirthdayHeader(state, composer, 6);
            WishlistType type = state.type;
            // Birthday leaves number null, so no description is drawn. Holiday supplies one. Any
            // other type returns null before the rest of the form is emitted.
            switch (type) {
                case Birthday:
                    break;
                case Holiday:
                    number = 2132018292;
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
            // Each branch passes its own constant to composer.N and ends with composer.G(), so
            // both paths make the same number of calls.
            if (number == null) {
                composer.N(-1760094449);
                composer.G();
            } else {
                composer.N(-1760094448);
                int descriptionRes = number.intValue();
                SpacerLayout.d(16.0f, composer, 0);
                NameAndBirthdayUiKt.DescriptionText(descriptionRes, 6, composer);
                composer.G();
            }
            SpacerLayout.d(16.0f, composer, 0);
            String firstName = state.firstName;
            // The name error shows only after canShowErrors is set and StringsKt.J(firstName)
            // holds.
            boolean nameError = state.canShowErrors && StringsKt.J(firstName);
            // A new callback is built and handed to composer.r only when composer.M(state) is true
            // or composer.y() returns lw3.a.a. Otherwise the object from composer.y() is reused.
            // The date and button callbacks below follow the same pattern.
            boolean nextSlot = composer.M(state);
            Object nextSlot2 = composer.y();
            if (nextSlot || nextSlot2 == lw3.a.a) {
                nextSlot2 = new s70(state, 2);
                composer.r(nextSlot2);
            }
            NameAndBirthdayUiKt.NameField(0, composer, firstName, (kotlin.jvm.functions.Function1) nextSlot2, nameError);
            SpacerLayout.d(16.0f, composer, 0);
            Month month = state.selectedMonth;
            Integer day = state.selectedDay;
            Integer year = state.selectedYear;
            String turningAge = state.turningAge;
            BLDropdownColors defaultTextStyle = NameAndBirthdayUiKt.birthdayFieldColors;
            boolean showErrors = state.canShowErrors;
            boolean nextSlot3 = composer.M(state);
            Object nextSlot4 = composer.y();
            if (nextSlot3 || nextSlot4 == lw3.a.a) {
                nextSlot4 = new m65(state, 1);
                composer.r(nextSlot4);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) nextSlot4;
            boolean nextSlot5 = composer.M(state);
            Object nextSlot6 = composer.y();
            if (nextSlot5 || nextSlot6 == lw3.a.a) {
                nextSlot6 = new fy7(state, 2);
                composer.r(nextSlot6);
            }
            kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) nextSlot6;
            boolean nextSlot7 = composer.M(state);
            Object nextSlot8 = composer.y();
            if (nextSlot7 || nextSlot8 == lw3.a.a) {
                nextSlot8 = new ValueCallback2(state, 1);
                composer.r(nextSlot8);
            }
            // Arguments are passed as day, month, year, then the three callbacks in build order,
            // then turningAge and showErrors.
            BirthdayDateFieldsKt.BirthdayDateFields(day, month, year, function1, function12, (kotlin.jvm.functions.Function1) nextSlot8, turningAge, showErrors, defaultTextStyle, composer, 6, 0);
            SpacerLayout.d(24.0f, composer, 0);
            String buttonText = StringResources.f(2132018721, 0, composer);
            ButtonSize.Large buttonSize = ButtonSize.Large.INSTANCE;
            ButtonDefaults2.Primary buttonStyle = ButtonDefaults2.Primary.INSTANCE;
            // Full width (1.0f), with padding taken from pj.a.n.
            Modifier2 buttonModifier = rlf.e(modifierCompanion, 1.0f).X(new PaddingValues2(pj.a.n));
            boolean nextSlot9 = composer.M(state);
            Object nextSlot10 = composer.y();
            if (nextSlot9 || nextSlot10 == lw3.a.a) {
                nextSlot10 = new hm(state, 3);
                composer.r(nextSlot10);
            }
            BLButtonKt.BLTextButton(buttonText, buttonSize, buttonStyle, (kotlin.jvm.functions.Function0) nextSlot10, buttonModifier, false, null, null, null, composer, 432, 480);
            // Every child of the column is emitted between composer.C() and this call.
            composer.t();
            // End is guarded by the same check as begin, so the trace calls stay paired only if
            // tracing is not toggled during the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
