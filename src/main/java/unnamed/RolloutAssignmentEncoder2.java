/*
 * Singleton encoder that writes a crash report's rollout assignment onto a DataEncoder as two
 * fields, rolloutId then variantId.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder2 implements Encoder2 {

    public static final RolloutAssignmentEncoder2 INSTANCE = new RolloutAssignmentEncoder2();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object rolloutAssignment, Object dataEncoder) throws IOException {
        // Both arguments are cast first, so inputs of the wrong type throw ClassCastException
        // before anything is written.
        CrashlyticsReport.Session.Event.RolloutAssignment ra = (CrashlyticsReport.Session.Event.RolloutAssignment) rolloutAssignment;
        DataEncoder de = (DataEncoder) dataEncoder;
        de.add(ROLLOUT_ID_KEY, ra.getRolloutId());
        de.add(VARIANT_ID_KEY, ra.getVariantId());
    }
}
