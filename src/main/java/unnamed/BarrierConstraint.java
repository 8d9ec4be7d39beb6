/*
 * Configures a barrier helper from a chosen side and a margin. The setters only store the margin,
 * and setMarginDp converts dp to pixels first. apply then creates the BarrierWidget on first use
 * and copies the mapped type and the margin onto it.
 */
package unnamed;

public final class BarrierConstraint extends PendingBuilder {
    public ConstraintBuilder.BarrierSide barrierSide;
    public BarrierWidget helper;
    public int margin;

    public BarrierConstraint(ConstraintBuilder parentBuilder) {
        super(parentBuilder, ConstraintBuilder.HelperType.BARRIER);
    }

    @Override
    public final void apply() {
        // Ensures helper is non-null before its fields are written below.
        createNode();
        int ordinal = this.barrierSide.ordinal();
        // Maps the side's ordinal to the widget's barrier type; ordinals 1 and 3 share type 1.
        int type = ordinal != 1 && ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? 0 : 3 : 2 : 1;
        BarrierWidget barrierWidget = this.helper;
        barrierWidget.barrierType = type;
        barrierWidget.barrierMargin = this.margin;
    }

    @Override
    public final MarginBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public final MarginBuilder setMarginDp(Float margin) {
        this.margin = Dimens.dpToPx(margin);
        return this;
    }

    @Override
    public final ConstraintNode createNode() {
        // The widget is built once and reused, so repeated apply calls update the same instance.
        if (this.helper == null) {
            this.helper = new BarrierWidget();
        }
        return this.helper;
    }
}
