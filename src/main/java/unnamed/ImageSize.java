/*
 * An immutable width and height pair, each a Dimension made of a float value and a unit string,
 * with readable toString forms for both types.
 */
package unnamed;

public final class ImageSize {

    public final Dimension width;
    public final Dimension height;
    // Nested Dimension class
    public static final class Dimension {
        public final float value;
        public final String unit;

        public Dimension(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            // For example, value 12.5 with unit dp prints as Dimension{value=12.5, unit='dp'}.
            return "Dimension{" +
                    "value=" + value +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }

    public ImageSize(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Nests each Dimension's own toString, giving ImageSize{width=Dimension{...},
        // height=Dimension{...}}.
        return "ImageSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
