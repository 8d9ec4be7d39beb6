package unnamed;

public final class ProtoMessage3 extends GeneratedMessage implements ProtoMessageOrBuilder {
   private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
   private int bitField;
   private EmbeddedMessage embedded;
   private String firstValue = "";
   private String secondValue = "";

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
   }

   // Handles the generated-message operations selected by ordinal.
   @Override
   public final Object dispatch(int i) {
      int operation = i - 1;
      if (operation != 0) {
         if (operation != 2) {
            if (operation != 3) {
               if (operation != 4) {
                  if (operation != 5) {
                     throw null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            }
            return new ProtoMessage3();
         }
         Object[] objects = {"", "", "", ""};
         return new MessageSchemaInfo(DEFAULT_INSTANCE,
                 "",
                 objects);
      }
      return (byte) 1;
   }
}
