/*
 * Contract for creating, finding, getting, releasing and looking up Link objects, with a root link
 * and a detached check.
 */
package unnamed;

public interface LinkRegistry {
    Link createLink(Object link, Object instruction);

    void release(Object link);

    Link findLink(Object link);

    Object lookup(Object instruction);

    int indexOf(int link, Object instruction, Object value);

    Link getLink(Object link);

    Link getRoot();

    boolean isDetached(Object link);
}
