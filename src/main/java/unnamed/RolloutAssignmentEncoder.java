/*
 * Writes one rollout assignment to a DataEncoder as four named fields. The rollout variant,
 * parameter key and parameter value are written as objects, and the template version as a long.
 * The class is used through the shared INSTANCE and keeps no state of its own.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder2 {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor rolloutVariantDescriptor = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor parameterKeyDescriptor = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor parameterValueDescriptor = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor templateVersionDescriptor = FieldDescriptor.of("templateVersion");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        ExperimentsRoot.ExperimentsModel.ExperimentsConfig.RolloutAssignment rolloutAssignment = (ExperimentsRoot.ExperimentsModel.ExperimentsConfig.RolloutAssignment) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        // An IOException from the encoder reaches the caller and stops the remaining fields from
        // being written.
        dataEncoder.add(rolloutVariantDescriptor, rolloutAssignment.getRolloutVariant());
        dataEncoder.add(parameterKeyDescriptor, rolloutAssignment.getParameterKey());
        dataEncoder.add(parameterValueDescriptor, rolloutAssignment.getParameterValue());
        dataEncoder.addLong(templateVersionDescriptor, rolloutAssignment.getTemplateVersion());
    }
}
