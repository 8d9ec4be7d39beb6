package unnamed;

public final class VersionedConfig extends GeneratedMessage2<VersionedConfig, VersionedConfig.Builder> implements MessageOrBuilder {
   public static final int PARAMS_FIELD_NUMBER = 2;
   private static final VersionedConfig DEFAULT_INSTANCE;
   private static volatile Parser<VersionedConfig> PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private ConfigParams params_;
   private int version_;

   static {
      VersionedConfig instance = new VersionedConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage2.registerDefaultInstance(VersionedConfig.class, instance);
   }

   public static VersionedConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void clearVersion(VersionedConfig config) {
      config.version_ = 0;
   }

   public static void setParams(VersionedConfig config, ConfigParams params) {
      params.getClass();
      config.params_ = params;
   }

   public static VersionedConfig.Builder newBuilder() {
      return (VersionedConfig.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static VersionedConfig parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBuffer {
      return GeneratedMessage2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public final ConfigParams getParams() {
      ConfigParams params = this.params_;
      ConfigParams result = params;
      if (params == null) {
         result = ConfigParams.getDefaultInstance();
      }

      return result;
   }

   public final int getVersion() {
      return this.version_;
   }

   @Override
   public final GeneratedMessage2.GeneratedMessageLiteBuilder newBuilderForType() {
      return this.newBuilderInstance();
   }

   @Override
   public final GeneratedMessage2 getDefaultInstanceForType() {
      return this.getTypedDefaultInstance();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessage2.MethodToInvoke method) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] fieldNames = new Object[]{"version_", "params_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
         case 3:
            return new VersionedConfig();
         case 4:
            return new VersionedConfig.Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<VersionedConfig> parser = PARSER;
            Parser<VersionedConfig> result = parser;
            if (parser == null) {
               synchronized (VersionedConfig.class) {
                  result = PARSER;
                  if (result == null) {
                     result = new GeneratedMessage2.MessageParser<>();
                     PARSER = result;
                  }
               }
            }

            return result;
         default:
            Errors.throwUnsupported();
            return null;
      }
   }

   public static final class Builder extends GeneratedMessage2.GeneratedMessageLiteBuilder<VersionedConfig, VersionedConfig.Builder> implements MessageOrBuilder {
      public Builder() {
         super(VersionedConfig.getDefaultInstance());
      }

      @Override
      public final GeneratedMessage2 getDefaultInstanceForType() {
         return this.defaultInstance;
      }

      @Override
      public final GeneratedMessage2 buildMessage() {
         return this.buildPartial();
      }
   }
}
