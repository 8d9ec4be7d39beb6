/*
 * Lays the referenced widgets out as a chain in a constraint state. apply first clears each
 * widget's constraints and then walks the references in order. The first widget attaches to the
 * chain's start target, or to the parent, and each neighbouring pair is linked both ways. The last
 * widget attaches to the chain's end target or to the parent. Per-widget weights are applied
 * during the walk, and the bias and chain style are then written onto the head widget only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import com.slack.circuit.runtime.CircuitUiEvent;

public final class ConstraintChainApplier extends FlexLayoutConfig {
    public ConstraintChainApplier(ConstraintState state, ConstraintState.HelperType type) {
        super(state, type);
    }

    @Override
    public final void apply() {
        // CircuitUiEvent used for the parent when neither explicit start nor end target is set.
        Integer parent = 0;
        ArrayList<Object> references = this.references;
        Iterator<Object> it = references.iterator();
        ConstraintState state = this.state;
        // Drop the earlier constraints of every chained widget
        while (it.hasNext()) {
            state.reference(it.next()).clearConstraints();
        }
        Iterator<Object> it2 = references.iterator();
        WidgetReference previous = null;
        WidgetReference first = null;
        while (it2.hasNext()) {
            Object ref = it2.next();
            WidgetReference currentWidget = state.reference(ref);
            if (first == null) {
                // The head of the chain attaches to the chain's own start
                Object startToStart = this.startToStartTarget;
                // A start-to-start target wins over a start-to-end target. With neither, the head
                // aligns to the parent and takes margins computed from its key by preMargin and
                // preGoneMargin.
                if (startToStart != null) {
                    currentWidget.alignStart(startToStart);
                    currentWidget.withMargin(this.marginStart).withGoneMargin(this.marginStartGone);
                } else {
                    Object startToEnd = this.startToEndTarget;
                    if (startToEnd != null) {
                        // Start-to-end is recorded by setting the constraint kind and the target
                        // field directly, unlike the alignStart call used for start-to-start.
                        currentWidget.lastConstraint = ConstraintState.Constraint.TOP_TO_BOTTOM;
                        currentWidget.startToEndTarget = startToEnd;
                        currentWidget.withMargin(this.marginStart).withGoneMargin(this.marginStartGone);
                    } else {
                        String tag = currentWidget.key.toString();
                        currentWidget.alignStart(parent);
                        currentWidget.withComputedMargin(preMargin(tag)).withComputedGoneMargin(preGoneMargin(tag));
                    }
                }
                // first is assigned only once, so later iterations skip the head branch.
                first = currentWidget;
            }
            if (previous != null) {
                // Link the previous widget and this one to each other
                String prevId = previous.key.toString();
                String nextId = currentWidget.key.toString();
                Object currentId = currentWidget.key;
                // The previous widget's end attaches to this widget's start with post margins
                // keyed by its own id, and this widget's start attaches back to the previous end
                // with pre margins. This sets both sides of every link.
                previous.lastConstraint = ConstraintState.Constraint.BOTTOM_TO_TOP;
                previous.endToStartTarget = currentId;
                previous.withComputedMargin(postMargin(prevId)).withComputedGoneMargin(postGoneMargin(prevId));
                Object previousId = previous.key;
                currentWidget.lastConstraint = ConstraintState.Constraint.TOP_TO_BOTTOM;
                currentWidget.startToEndTarget = previousId;
                currentWidget.withComputedMargin(preMargin(nextId)).withComputedGoneMargin(preGoneMargin(nextId));
            }
            // Weights are looked up by the reference's string form, and -1 means absent, so the
            // widget's weight is left untouched. Example: with weights {"a"=2.0}, widget a gets
            // 2.0 and the others keep theirs. A stored weight of exactly -1 is treated the same as
            // a missing one.
            String infoStr = ref.toString();
            HashMap<String, Float> weights = this.weights;
            float weight;
            if (weights.containsKey(infoStr)) {
                weight = weights.get(infoStr).floatValue();
            } else {
                weight = -1.0f;
            }
            if (weight != -1.0f) {
                currentWidget.horizontalWeight = weight;
            }
            previous = currentWidget;
        }
        // previous now holds the tail. It is null only when there are no references, and then
        // nothing is attached.
        if (previous != null) {
            // The tail of the chain attaches to the chain's own end
            Object endToStart = this.endToStartTarget;
            // As at the head, an end-to-start target takes precedence over end-to-end, and the
            // parent is the fallback with margins from postMargin and postGoneMargin.
            if (endToStart != null) {
                previous.lastConstraint = ConstraintState.Constraint.BOTTOM_TO_TOP;
                previous.endToStartTarget = endToStart;
                previous.withMargin(this.marginEnd).withGoneMargin(this.marginEndGone);
            } else {
                Object endToEnd = this.endToEndTarget;
                if (endToEnd != null) {
                    previous.alignEnd(endToEnd);
                    previous.withMargin(this.marginEnd).withGoneMargin(this.marginEndGone);
                } else {
                    String tag2 = previous.key.toString();
                    previous.alignEnd(parent);
                    previous.withComputedMargin(postMargin(tag2)).withComputedGoneMargin(postGoneMargin(tag2));
                }
            }
        }
        if (first != null) {
            float bias = this.bias;
            // A bias of exactly 0.5 is not written to the head.
            if (bias != 0.5f) {
                first.horizontalBias = bias;
            }
            // The style's enum ordinal 0, 1 or 2 is copied as the same int to the head. Any other
            // ordinal leaves the head's style as it was.
            int ordinal = this.chainStyle.ordinal();
            if (ordinal == 0) {
                first.horizontalChainStyle = 0;
                return;
            }
            if (ordinal == 1) {
                first.horizontalChainStyle = 1;
                return;
            }
            if (ordinal == 2) {
                first.horizontalChainStyle = 2;
                return;
            }
        }
    }
}
