/*
 * Appends b, s, b2 and s2 to sb in that order, with the booleans written as "true" or "false".
 */
package unnamed;

public final class ReportBuilder
{
    public static void appendFields(final StringBuilder sb, final boolean b, final String s, final boolean b2, final String s2) {
        sb.append(b);
        sb.append(s);
        sb.append(b2);
        sb.append(s2);
    }
}
