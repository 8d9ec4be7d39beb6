/*
 * Mutable text buffer paired with a nesting depth that starts at zero.
 */
package unnamed;

public final class CodeWriter {
    public final StringBuilder builder = new StringBuilder();
    public int depth = 0;
}
