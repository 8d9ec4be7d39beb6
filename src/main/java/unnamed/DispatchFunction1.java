package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int id;

    public DispatchFunction1(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                FlexItem.DrawScope drawScope = (FlexItem.DrawScope) obj;
                return Unit.INSTANCE;
            default:
                ScreenEventHandler8.update((TypedValueSetter) obj, 0);
                return Unit.INSTANCE;
        }
    }
}
