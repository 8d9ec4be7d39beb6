package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache holding one Schema per message class, built on first request and reused
 * afterwards.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final MessageInfoSource messageInfoFactory;

    public SchemaRegistry() {
        this.messageInfoFactory = new MessageInfoSource();
    }

    /**
     * Two threads can both miss the cache and build a schema, but putIfAbsent below makes every
     * caller get the first one stored.
     */
    public final <T> Schema<T> schemaFor(Class<T> cls) {
        MessageInfo info;
        Schema newSchema;
        NullChecks.checkNotNull(cls, "messageType");
        Schema schema = (Schema) this.schemaCache.get(cls);
        if (schema != null) {
            return schema;
        }
        MessageInfoSource source = this.messageInfoFactory;
        Class<?> fullMessageClass = SchemaUtil.FULL_MESSAGE_CLASS;
        // Lite classes are always accepted. Other classes are accepted only when the full-runtime
        // base class is absent or is their supertype. Anything else reaches the argument failure
        // at the end.
        if (LiteMessage.class.isAssignableFrom(cls) || (fullMessageClass = SchemaUtil.FULL_MESSAGE_CLASS) == null || fullMessageClass.isAssignableFrom(cls)) {
            info = source.factory.messageInfoFor(cls);
            // Message-set types use a dedicated wire schema built from the default instance, not a
            // field table.
            if (info.isMessageSet()) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    LiteUnknownFieldSchema unknownFieldSchema = SchemaUtil.LITE_UNKNOWN_FIELDS;
                    LiteExtensionSchema extensionSchema = ExtensionSchemas.LITE;
                    ProtoMessage defaultInstance = info.getDefaultInstance();
                    newSchema = new MessageSetWireSchema(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    FullUnknownFieldSchema unknownFieldSchema = SchemaUtil.FULL_UNKNOWN_FIELDS;
                    ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                    // The full extension schema can be null when the full runtime is absent, so
                    // building stops with a state failure.
                    if (extensionSchema == null) {
                        StateFailure.raise("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    ProtoMessage defaultInstance = info.getDefaultInstance();
                    newSchema = new MessageSetWireSchema(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else if (LiteMessage.class.isAssignableFrom(cls)) {
                // Only proto2 lite classes get an extension schema; other syntaxes pass null.
                if (info.getSyntax() == SyntaxVersion.PROTO2) {
                    newSchema = FieldTableSchema.newSchema(info, NewInstanceSchemas.LITE, ListFieldSchemas.LITE, SchemaUtil.LITE_UNKNOWN_FIELDS, ExtensionSchemas.LITE, MapFieldSchemas.LITE);
                } else {
                    newSchema = FieldTableSchema.newSchema(info, NewInstanceSchemas.LITE, ListFieldSchemas.LITE, SchemaUtil.LITE_UNKNOWN_FIELDS, null, MapFieldSchemas.LITE);
                }
            } else if (info.getSyntax() == SyntaxVersion.PROTO2) {
                FullNewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL;
                ListFieldSchemas.Full listFieldSchema = ListFieldSchemas.FULL;
                FullUnknownFieldSchema unknownFieldSchema = SchemaUtil.FULL_UNKNOWN_FIELDS;
                ExtensionSchema extensionSchema = ExtensionSchemas.FULL;
                if (extensionSchema == null) {
                    StateFailure.raise("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                newSchema = FieldTableSchema.newSchema(info, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, MapFieldSchemas.FULL);
            } else {
                // Non-proto2 full classes use the proto3 unknown-field schema and no extension
                // schema.
                newSchema = FieldTableSchema.newSchema(info, NewInstanceSchemas.FULL, ListFieldSchemas.FULL, SchemaUtil.PROTO3_UNKNOWN_FIELDS, null, MapFieldSchemas.FULL);
            }
            // putIfAbsent returns the earlier value if another thread stored one first; that value
            // is returned, so the cache keeps exactly one schema per class.
            schema = (Schema) this.schemaCache.putIfAbsent(cls, newSchema);
            return schema == null ? newSchema : schema;
        }
        ArgumentFailure.raise("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
        return null;
    }
}
