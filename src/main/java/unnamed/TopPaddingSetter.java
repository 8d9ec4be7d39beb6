package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopPaddingSetter implements Function1 {
    public final int padding;

    public TopPaddingSetter(int padding) {
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj) {
        wye.q((zye) obj, 12.0f + padding);
        return Unit.INSTANCE;
    }
}
