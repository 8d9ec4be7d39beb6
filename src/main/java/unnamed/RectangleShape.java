/*
 * Named rectangle layer made of an animatable position and size, a corner radius value and a
 * hidden flag; createShapeContent turns it into a RectangleShapeContent bound to the given draw
 * context and content scope.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleShape implements ShapeContentFactory {
    public final String name;
    public final AnimatablePointValue<PointF, PointF> position;
    public final AnimatablePointValue<PointF, PointF> size;
    public final EmptyListState cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, AnimatablePointValue position, AnimatableSizeValue size, EmptyListState cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public final ShapeContent createShapeContent(DrawContext2 drawContentFactory2, ShapeState shapeState, ContentScope contentScope) {
        return new RectangleShapeContent(drawContentFactory2, contentScope, this);
    }

    @Override
    public final String toString() {
        // Only position and size appear in the text; name, corner radius and the hidden flag are
        // left out.
        return "RectangleShape{position=" + this.position + ", size=" + this.size + '}';
    }
}
