/*
 * Declares an abstract type that adds no members to ZeroContentsParcelable.
 */
package unnamed;

public abstract class AbstractParcelableBase extends ZeroContentsParcelable {
}
