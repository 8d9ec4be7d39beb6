/*
 * Holds four hash maps (constructors, serializers, deserializers and type resolvers), filled from
 * a Builder. The registry constructor copies each map out of the Builder, and a Builder seeded
 * from a registry copies that registry's maps. Adding entries to a Builder therefore never reaches
 * a registry already built from it or used to seed it. TypeIdentifierKey and TypeSerializationKey
 * are two-field keys whose equality and hash cover both fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class SerializerRegistry2 {
    public final HashMap constructors;
    public final HashMap serializers;
    public final HashMap deserializers;
    public final HashMap typeResolvers;

    public static final class Builder {
        public final HashMap constructors;
        public final HashMap serializers;
        public final HashMap deserializers;
        public final HashMap typeResolvers;

        /**
         * Seeds the builder with copies of an existing registry's maps, so entries can be added or
         * replaced without touching that registry; only the maps are copied, and the stored values
         * are shared.
         */
        public Builder(SerializerRegistry2 serializerRegistry) {
            this.constructors = new HashMap<>(serializerRegistry.constructors);
            this.serializers = new HashMap<>(serializerRegistry.serializers);
            this.deserializers = new HashMap<>(serializerRegistry.deserializers);
            this.typeResolvers = new HashMap<>(serializerRegistry.typeResolvers);
        }

        public Builder() {
            this.constructors = new HashMap<>();
            this.serializers = new HashMap<>();
            this.deserializers = new HashMap<>();
            this.typeResolvers = new HashMap<>();
        }
    }

    /**
     * Key that pairs a class with an object identifier. equals calls equals on the argument's
     * fields, and toString calls getSimpleName on type, so a key with a null type throws in both.
     */
    public static final class TypeIdentifierKey {
        public final Class<Object> type;
        public final ByteArrayWrapper identifier;

        public TypeIdentifierKey(Class cls, ByteArrayWrapper byteArrayWrapper) {
            this.type = cls;
            this.identifier = byteArrayWrapper;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof TypeIdentifierKey)) {
                return false;
            }
            TypeIdentifierKey typeIdentifierKey = (TypeIdentifierKey) obj;
            return typeIdentifierKey.type.equals(this.type) && typeIdentifierKey.identifier.equals(this.identifier);
        }

        @Override
        public final int hashCode() {
            // Objects.hash covers the same two fields that equals compares, so equal keys always
            // produce the same hash.
            return Objects.hash(this.type, this.identifier);
        }

        @Override
        public final String toString() {
            Class<Object> cls = this.type;
            // String.valueOf prints "null" when there is no identifier, instead of throwing.
            return cls.getSimpleName() + ", object identifier: " + String.valueOf(this.identifier);
        }
    }

    /**
     * Key that pairs a key class with the class it is serialized as; both fields are compared with
     * Class.equals.
     */
    public static final class TypeSerializationKey {
        public final Class<?> keyType;
        public final Class<Object> serializationType;

        public TypeSerializationKey(Class cls, Class cls2) {
            this.keyType = cls;
            this.serializationType = cls2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof TypeSerializationKey)) {
                return false;
            }
            TypeSerializationKey typeSerializationKey = (TypeSerializationKey) obj;
            return typeSerializationKey.keyType.equals(this.keyType) && typeSerializationKey.serializationType.equals(this.serializationType);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.keyType, this.serializationType);
        }

        @Override
        public final String toString() {
            Class<?> cls = this.keyType;
            String simpleName = cls.getSimpleName();
            Class<Object> cls2 = this.serializationType;
            // For example, String and Integer give "String with serialization type: Integer".
            return simpleName + " with serialization type: " + cls2.getSimpleName();
        }
    }

    /**
     * Each map is copied, so changing the Builder later has no effect on this registry.
     */
    public SerializerRegistry2(Builder builder) {
        this.constructors = new HashMap<>(builder.constructors);
        this.serializers = new HashMap<>(builder.serializers);
        this.deserializers = new HashMap<>(builder.deserializers);
        this.typeResolvers = new HashMap<>(builder.typeResolvers);
    }
}
