/*
 * Writes a process description to a DataEncoder as four named fields: process name, pid,
 * importance and whether it is the default process. The single shared INSTANCE and the static
 * descriptors are reused for every call.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements Encoder2 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldDescriptor processNameDescriptor = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidDescriptor = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceDescriptor = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessDescriptor = FieldDescriptor.of("defaultProcess");

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) throws IOException {
        ProcessDetails processDetails = (ProcessDetails) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        // The arguments must be a ProcessDetails and a DataEncoder, or the casts throw.
        dataEncoder.add(processNameDescriptor, processDetails.processName);
        dataEncoder.addInt(pidDescriptor, processDetails.pid);
        dataEncoder.addInt(importanceDescriptor, processDetails.importance);
        dataEncoder.addBoolean(defaultProcessDescriptor, processDetails.isDefaultProcess);
    }
}
