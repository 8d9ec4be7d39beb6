/*
 * Holds one SharedObject, created when the class is initialized and read by every user of
 * instance.
 */
package unnamed;

public final class InstanceHolder {
    public static final SharedObject instance = new SharedObject();
}
