package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1 {
    public final int type;
    public final Object captured;

    public ActionDispatcher2(Object obj, int i) {
        this.type = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Function0 function0 = (Function0) this.captured;
                ((Boolean) obj).booleanValue();
                function0.invoke();
                return Unit.INSTANCE;
            default:
                TypedValueSetter typedValueSetter = (TypedValueSetter) this.captured;
                ValueSource valueSource = (ValueSource) obj;
                valueSource.getClass();
                ListenerNode listenerNode = (ListenerNode) valueSource;
                listenerNode.invalidated = true;
                listenerNode.onValue.invoke(typedValueSetter);
                LayoutInvalidator.requireOwner(listenerNode).requestUpdate();
                return Boolean.FALSE;
        }
    }
}
