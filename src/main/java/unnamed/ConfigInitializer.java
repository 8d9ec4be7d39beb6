/*
 * A one-argument callback that configures a TypedValueSetter. It optionally sets its index to 0,
 * attaches a labeled action that wraps the handler, and sets the tag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ConfigInitializer implements Function1 {
    public final boolean enabled;
    public final ActionTarget handler;
    public final String tag;

    public ConfigInitializer(boolean z, String str, ActionTarget actionTarget) {
        this.enabled = z;
        this.tag = str;
        this.handler = actionTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        TypedValueSetter append = (TypedValueSetter) obj;
        // When enabled is false, the receiver's index is left as it was.
        if (this.enabled) {
            ScreenEventHandler8.setIndex(append, 0);
        }
        ActionTarget actionTarget = this.handler;
        HandlerLambda handlerLambda = new HandlerLambda(actionTarget, 5);
        KProperty<Object>[] delegatedProperties = ScreenEventHandler8.delegatedProperties;
        // The action is stored under SemanticsActions.actionKey with a null label. Its only
        // payload is the HandlerLambda built above.
        append.setValue(SemanticsActions.actionKey, new LabeledAction<>(null, handlerLambda));
        ScreenEventHandler8.setTag(append, this.tag);
        return Unit.INSTANCE;
    }
}
