/*
 * Immutable pair of a text label and a float weight; the constructor takes the weight first.
 */
package unnamed;

public final class LabeledWeight {
    public final String label;
    public final float weight;

    public LabeledWeight(float weight, String label) {
        this.label = label;
        this.weight = weight;
    }
}
