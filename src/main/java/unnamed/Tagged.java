/*
 * Marker interface with a nested Tag marker interface; neither declares any methods.
 */
package unnamed;

public interface Tagged {

    public interface Tag {
    }
}
