package unnamed;

public final class Dimensions {

    public float height;
    public float width;

    /**
     * Defaults to a 1x1 size, with width and height both 1.0.
     */
    public Dimensions() {
        this(1.0f, 1.0f);
    }

    public Dimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
