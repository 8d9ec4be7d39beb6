package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClassCheckAction implements Function1 {
    public ClassCheckAction() {
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope2 drawScope = (DrawScope2) scope;
        drawScope.getClass();
        return Unit.INSTANCE;
    }
}
