/*
 * Holds a fixed two-entry array, PRIMARY then SECONDARY. The final field fixes the reference, not
 * the entries.
 */
package unnamed;

public final class TypeArrays {
    public static final TypeInfo[] types = {TypeInfos.PRIMARY, TypeInfos.SECONDARY};
}
