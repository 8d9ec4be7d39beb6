/*
 * Keeps one animation; each a(...) call builds a gje from the drawable, the layer and this
 * factory. The name and composition arguments are not kept.
 */
package unnamed;

public final class FloatAnimatableFactory implements p64 {
    public final ry<Float, Float> animation;

    public FloatAnimatableFactory(String name, zx animation) {
        this.animation = animation;
    }

    @Override // unnamed.p64
    public final w54 a(qka drawable, vja composition, jg1 layer) {
        return new gje(drawable, layer, this);
    }
}
