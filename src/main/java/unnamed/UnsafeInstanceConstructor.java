/*
 * Creates objects of one stored class through InstanceAllocator's shared allocator. Any exception
 * during allocation becomes a RuntimeException that names the type and suggests ways to make it
 * constructible.
 */
package unnamed;

public final class UnsafeInstanceConstructor implements InstanceFactory<Object> {
    public final Class type;

    public UnsafeInstanceConstructor(Class type) {
        this.type = type;
    }

    @Override
    public final Object create() {
        Class type = this.type;
        try {
            return InstanceAllocator.allocator.allocate(type);
        } catch (Exception e) {
            // The original exception is kept as the cause, so the allocator's own failure stays
            // visible.
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }
}
