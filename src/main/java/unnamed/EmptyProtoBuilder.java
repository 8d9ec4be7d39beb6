package unnamed;

public final class EmptyProtoBuilder extends MessageBuilder implements ProtoMessageOrBuilder {
   public EmptyProtoBuilder() {
      super(failBeforeInit());
   }

   public EmptyProtoBuilder(GeneratedMessage message) {
      super(message);
   }

   // Always throws a NullPointerException before the superclass is built.
   private static GeneratedMessage failBeforeInit() {
      throw null;
   }
}
