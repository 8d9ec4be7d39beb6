/*
 * Estimates a yearly cost from how far the input value lies from ScaleDefaults.reference.
 */
package unnamed;

public final class AnnualCostEstimator extends ScaleBase {
    public AnnualCostEstimator(ActionContext actionContext0) {
        super(actionContext0);
    }

    @Override
    public final double estimate(ScaleInput scaleInput0) {
        // With value 30 and reference 25, the distance 5 is raised to the floor of 20, giving
        // 7300.0; a non-empty note quadruples that to 29200.0.
        double f = 365.0 * ((double)Math.max(Math.abs(scaleInput0.value - ScaleDefaults.reference), 20));
        String s1 = scaleInput0.note;
        if(s1 == null || s1.isEmpty()) {
            return f;
        }
        return f * 4.0;
    }
}
