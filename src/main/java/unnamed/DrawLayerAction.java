/*
 * Draw callback that, on each call, triggers onRefresh on the given scope and then draws a
 * rectangle with the stored brush, offset, size and style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLayerAction implements Function1 {
    public final Brush painter;
    public final DrawStyle shape;
    public final long offset;
    public final long size;

    public DrawLayerAction(Brush painter, long offset, long size, DrawStyle shape) {
        this.painter = painter;
        this.offset = offset;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        RefreshCallback scope = (RefreshCallback) obj;
        scope.onRefresh();
        // Offset and size are passed as the packed long values given to the constructor, and the
        // style is passed as the stored shape.
        DrawScope2.drawRect(scope, this.painter, this.offset, this.size, 0.0f, this.shape, null, 0, 104);
        return Unit.INSTANCE;
    }
}
