/*
 * Converts a source value, which must be a VersionedKeyValue3, into a ResultValue wrapping its key
 * value's value.
 */
package unnamed;

public final class ValueConverter extends KeyPrimitiveFactory {
    @Override
    public final Object convert(final SourceValue sourceValue) {
        VersionedKeyValue3 versionedKey = (VersionedKeyValue3) sourceValue;
        return new ResultValue(versionedKey.getKeyValue().getValue());
    }

    public ValueConverter(final Class primitiveClazz) {
        super(primitiveClazz);
    }
}
