package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueFactory2 implements Function1 {
    public final int kind;

    public ValueFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            obj.getClass();
            long defaultDuration = BackgroundModifiers.defaultDuration(4);
            return new ElapsedTime(defaultDuration);
        }
        obj.getClass();
        int intValue = (Integer) obj;
        IntValue value = new IntValue(intValue);
        return value;
    }
}
