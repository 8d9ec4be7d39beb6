/*
 * Abstract mapping from a cancel listener to a task builder, supplied by subclasses.
 */
package unnamed;

public abstract class RequestMapper {
    public abstract TaskBuilder map(CancelListener cancelListener);
}
