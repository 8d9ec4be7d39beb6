/*
 * Builds a value from the ResolveTask handed to create.
 */
package unnamed;

public interface Creator<T> {
    Object create(ResolveTask reflectionHelper);
}
