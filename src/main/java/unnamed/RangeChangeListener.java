/*
 * Callback with one method that receives two ints, from and to.
 */
package unnamed;

public interface RangeChangeListener
{
    void onRangeChanged(final int from, final int to);
}
