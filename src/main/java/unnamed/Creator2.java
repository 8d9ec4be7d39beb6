/*
 * Factory contract that turns an arbitrary input object into a GeneratedMessageLite.
 */
package unnamed;

public interface Creator2 {
    GeneratedMessageLite create(Object inputObject);
}
