/*
 * Stateless encoder, used through its single INSTANCE, that writes a crash-report stack frame into
 * a data encoder as five named fields in the fixed order pc, symbol, file, offset, importance. Pc
 * and offset go through addLong, importance through addInt and the other two through the generic
 * add. The field descriptors are static and shared by every call.
 */
package unnamed;

import java.io.IOException;

public final class NativeFrameEncoder implements Encoder2 {
   public static final NativeFrameEncoder INSTANCE = new NativeFrameEncoder();
   public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
   public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");
   public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
   public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
   public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      CrashReport.Session.Event.Application.Execution.Thread.Frame frame = (CrashReport.Session.Event.Application.Execution.Thread.Frame)value;
      DataEncoder encoder = (DataEncoder)context;
      encoder.addLong(pcKey, frame.getPc());
      encoder.add(symbolKey, frame.getSymbol());
      encoder.add(fileKey, frame.getFile());
      encoder.addLong(offsetKey, frame.getOffset());
      encoder.addInt(importanceKey, frame.getImportance());
   }
}
