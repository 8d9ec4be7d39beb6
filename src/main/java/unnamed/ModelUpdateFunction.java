package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelUpdateFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UpdatableModel updateModel = (UpdatableModel) obj;
        updateModel.getClass();
        AnimatedValueHolder primary = updateModel.primary;
        ModelTargets targets = updateModel.targets;
        ValueAnimations.animateTo(primary, targets.primaryTarget, 0.0f, 6);
        FloatAnimations.animateTo(updateModel.secondary, targets.secondaryTarget, 0.0f, 6);
        FloatAnimations.animateTo(updateModel.tertiary, targets.tertiaryTarget, 0.0f, 6);
        return Unit.INSTANCE;
    }
}
