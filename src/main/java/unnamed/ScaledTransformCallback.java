/*
 * A function called with a DrawCacheScope. It registers drawBehind with a ProgressDrawLambda built
 * from the captured source, path holder and scale, and returns drawBehind's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScaledTransformCallback implements Function1 {
    public final ShapeSource source;
    public final PathHolder pathHolder;
    public final float scale;


    @Override
    public final Object invoke(Object input) {
        DrawCacheScope scope = (DrawCacheScope) input;
        return scope.drawBehind(new ProgressDrawLambda(source, pathHolder, this.scale));
    }

    public ScaledTransformCallback(ShapeSource source, PathHolder pathHolder, float scale) {
        this.source = source;
        this.pathHolder = pathHolder;
        this.scale = scale;
    }
}
