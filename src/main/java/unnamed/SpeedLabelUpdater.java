/*
 * Fills the semantics for a progress track. It marks the track disabled unless initialPass is
 * true, and sets the content description from the track's current fraction. It also installs a
 * set-progress accessibility action backed by the range and the track state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SpeedLabelUpdater implements Function1 {
    public final boolean $initialPass;
    public final PositionState $trackState;
    /**
     * Passed only to the set-progress action, which gets the bounds from it.
     */
    public final FloatClosedRange range;

    public SpeedLabelUpdater(boolean initialPass, PositionState positionState, FloatClosedRange floatClosedRange) {
        this.$initialPass = initialPass;
        this.$trackState = positionState;
        this.range = floatClosedRange;
    }

    @Override
    public final Object invoke(Object obj) {
        TypedValueSetter typedValueSetter = (TypedValueSetter) obj;
        // Disabled is a flag-style key, so Unit is set as its value.
        if (!this.$initialPass) {
            KProperty[] kPropertyArr = ScreenEventHandler8.delegates;
            AccessibilityKey accessibilityKey = SemanticsProperties.Disabled;
            Unit unit = Unit.INSTANCE;
            typedValueSetter.setValue(accessibilityKey, unit);
        }
        PositionState positionState = this.$trackState;
        // The fraction is scaled by 100, passed through FloatFormatter.round, divided by 100 and
        // turned into text for the content description.
        String valueOf = String.valueOf(FloatFormatter.round(positionState.progress.getFraction() * 100.0f) / 100.0f);
        KProperty[] kPropertyArr2 = ScreenEventHandler8.delegates;
        AccessibilityKey accessibilityKey2 = SemanticsProperties.ContentDescription;
        KProperty kProperty2 = ScreenEventHandler8.delegates[0];
        typedValueSetter.setValue(accessibilityKey2, valueOf);
        SpeedLabelAction speedLabelAction = new SpeedLabelAction(this.range, positionState);
        // The label is null, so only the action from SpeedLabelAction is supplied for this
        // accessibility action.
        typedValueSetter.setValue(SemanticsActions.SET_PROGRESS, new AccessibilityAction<>(null, speedLabelAction));
        return Unit.INSTANCE;
    }
}
