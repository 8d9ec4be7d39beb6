/*
 * Marker interface joining Cloneable and MarkerBase; declares no methods itself.
 */
package unnamed;

public interface CopyableMarker extends Cloneable, MarkerBase {
}
