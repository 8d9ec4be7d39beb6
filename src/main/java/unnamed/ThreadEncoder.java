/*
 * Encodes a crash-report thread entry as three fields written in a fixed order: name, importance
 * and frames. The field descriptors are created once and shared through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ThreadEncoder implements Encoder2 {
    public static final ThreadEncoder INSTANCE = new ThreadEncoder();
    public static final EncoderField NAME_FIELD = EncoderField.named("name");
    public static final EncoderField IMPORTANCE_FIELD = EncoderField.named("importance");
    public static final EncoderField FRAMES_FIELD = EncoderField.named("frames");

    @Override // unnamed.Encoder2
    public final void encode(Object value, Object context) throws IOException {
        CrashReport.Session.Event.Application.Execution.ThreadInfo thread = (CrashReport.Session.Event.Application.Execution.ThreadInfo) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.addObject(NAME_FIELD, thread.getName());
        // Importance is written with addInt, while name and frames go through addObject.
        encoderContext.addInt(IMPORTANCE_FIELD, thread.getImportance());
        encoderContext.addObject(FRAMES_FIELD, thread.getFrames());
    }
}
