package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final int type;

    public ValueFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new SolidColorBrush(ColorUtils.color(1308617531));
            default:
                return FlowBuilders.mutableFlowOf(Boolean.FALSE);
        }
    }
}
