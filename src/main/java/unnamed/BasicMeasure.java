/*
 * Measures constraint widgets through a caller-supplied Measurer and runs a container's layout
 * pass. One reusable Measure object carries a widget's behaviours, current size and pass number
 * into the Measurer. The same object brings back the measured size, the baseline and whether a
 * solver pass is needed, and measure copies these onto the widget. setLayoutFrame sizes the given
 * container, then sets the pass on the owned layout and lays it out. collectMatchConstraintWidgets
 * gathers children that stretch on either axis and flags the container's dependency graph for a
 * rebuild.
 */
package unnamed;

import java.util.ArrayList;

public final class BasicMeasure {

    /**
     * Container whose pass is set and whose layout() is run by setLayoutFrame; it is fixed at
     * construction.
     */
    public final ConstraintWidgetContainer layout;

    /**
     * Refilled on each collectMatchConstraintWidgets call with the children that are
     * MATCH_CONSTRAINT on at least one axis, in child order.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();

    /**
     * A single scratch object that every measure call overwrites, so its contents describe only
     * the latest call.
     */
    public final Measure measure = new Measure();

    public BasicMeasure(ConstraintWidgetContainer layout) {
        this.layout = layout;
    }

    /**
     * Fills the shared Measure from the widget and asks the measurer for a size. It then writes
     * the results back onto the widget and returns whether the measurer requested another solver
     * pass.
     */
    public final boolean measure(int layoutPass, Measurer measurer, ConstraintWidget constraintWidget) {
        ConstraintWidget.DimensionBehaviour[] pairs = constraintWidget.dimensionBehaviors;
        ConstraintWidget.DimensionBehaviour horizontal = pairs[0];
        int[] defaults = constraintWidget.matchConstraintDefaults;
        ConstraintWidget.DimensionBehaviour vertical = pairs[1];
        Measure measure = this.measure;
        measure.horizontalBehavior = horizontal;
        measure.verticalBehavior = vertical;
        measure.width = constraintWidget.getWidth();
        measure.height = constraintWidget.getHeight();
        // Cleared before the measurer runs, so a true left by an earlier call cannot leak into
        // this result.
        measure.measuredNeedsSolverPass = false;
        measure.layoutPass = layoutPass;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontal == matchConstraint;
        boolean verticalMatch = vertical == matchConstraint;
        // A ratio counts only when that axis is MATCH_CONSTRAINT and dimensionRatio is positive; a
        // ratio of zero or below leaves the behaviour as it is.
        boolean horizontalRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0f;
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        // Example: horizontal MATCH_CONSTRAINT, ratio 1.5 and matchConstraintDefaults[0] == 4 make
        // the measurer see FIXED with the current width. Only the Measure copy changes; the
        // widget's dimensionBehaviors array is untouched.
        if (horizontalRatio && defaults[0] == 4) {
            measure.horizontalBehavior = fixed;
        }
        if (verticalRatio && defaults[1] == 4) {
            measure.verticalBehavior = fixed;
        }
        // Whatever the measurer leaves in the measured fields is copied onto the widget unchecked,
        // including values from an earlier call if it skips a field.
        measurer.measure(constraintWidget, measure);
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.hasBaseline = measure.measuredHasBaseline;
        constraintWidget.setBaselineDistance(measure.measuredBaseline);
        // Reset so the shared object does not carry this pass number into a later use.
        measure.layoutPass = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * The size parameter is the pass number given to the owned layout, while h and i are the width
     * and height applied to the container.
     */
    public final void setLayoutFrame(ConstraintWidgetContainer container, int size, int h, int i) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        // Minimums are zeroed while width and height are set and restored afterwards, so the new
        // sizes are applied with no minimum in place.
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(h);
        container.setHeight(i);
        // A negative saved minimum comes back as 0; for example -5 becomes 0 while 12 stays 12.
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        layout.pass = size;
        layout.layout();
    }

    /**
     * Rebuilds matchConstraintWidgets from op's children and marks op's dependency graph for
     * rebuild, even when no child qualifies.
     */
    public final void collectMatchConstraintWidgets(ConstraintWidgetContainer op) {
        ArrayList<ConstraintWidget> arrayList = this.matchConstraintWidgets;
        arrayList.clear();
        int size = op.children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = op.children.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviors = constraintWidget.dimensionBehaviors;
            // A FIXED width with a MATCH_CONSTRAINT height qualifies, and a child matching on both
            // axes is still added only once.
            if (behaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    || behaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                arrayList.add(constraintWidget);
            }
        }
        op.dependencyGraph.needsRebuild = true;
    }

    /**
     * Implemented by the host that does the real measuring. measure reads its inputs from the
     * passed Measure and writes its outputs back into it.
     */
    public interface Measurer {

        void didMeasures();

        void measure(ConstraintWidget widget, Measure measure);
    }

    /**
     * Mutable in/out record. The behaviours, width, height and layoutPass are inputs set by
     * BasicMeasure.measure, and the measured* fields are outputs written by the Measurer.
     */
    public static final class Measure {

        public ConstraintWidget.DimensionBehaviour horizontalBehavior;

        public int width;

        public int height;

        public ConstraintWidget.DimensionBehaviour verticalBehavior;

        public int measuredWidth;

        public int measuredHeight;

        public boolean measuredHasBaseline;

        public int measuredBaseline;

        public boolean measuredNeedsSolverPass;

        public int layoutPass;

        public Measure() {}
    }
}
