/*
 * Abstract base whose subclasses each supply a NullableIntSource through create.
 */
package unnamed;

public abstract class ExternalPrivacyContext {
    public abstract NullableIntSource create();
}
