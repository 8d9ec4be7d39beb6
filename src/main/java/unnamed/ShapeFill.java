/*
 * Describes a shape fill, made of a color name, enabled flag, path fill type, color and alpha
 * sources and anti-alias flag, and turns it into drawable content. createContent passes the draw
 * context, scope and this fill to ShapeContentImpl; the composition state argument is not used.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements FillFactory {
    public final String color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorSource colorSource;
    public final AlphaSource alphaSource;
    public final boolean antiAlias;
    
    public ShapeFill(final String color, final boolean fillEnabled, final Path.FillType fillType, final ColorSource colorSource, final AlphaSource alphaSource, final boolean antiAlias) {
        this.color = color;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.colorSource = colorSource;
        this.alphaSource = alphaSource;
        this.antiAlias = antiAlias;
    }
    
    @Override
    public final ShapeContent createContent(final DrawContext2 drawContext, final LottieCompositionData shapeState, final ContentScope contentScope) {
        return new ShapeContentImpl(drawContext, contentScope, this);
    }
    
    @Override
    public final String toString() {
        // The literal prefix leaves color blank; only fillEnabled and a closing brace are handed
        // over for appending.
        return StringBuilderHelper.appendAndClose(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
