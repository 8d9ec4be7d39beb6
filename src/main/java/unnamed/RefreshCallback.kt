/*
 * Adds an onRefresh callback on top of DrawScope2.
 */
package unnamed

public interface RefreshCallback : DrawScope2 {
    public fun onRefresh()
}
