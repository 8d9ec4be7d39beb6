package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedRunner implements Function1 {

    public final ResolvedOutline.GenericOutline scope;
    public final Brush content;

    public ScopedRunner(ResolvedOutline.GenericOutline scope, Brush content) {
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o) {
        RefreshCallback refresh = (RefreshCallback) o;
        refresh.onRefresh();
        DrawScope2.drawPath(refresh, scope.path, content, 0.0f, null, null, 60);
        return Unit.INSTANCE;
    }
}
