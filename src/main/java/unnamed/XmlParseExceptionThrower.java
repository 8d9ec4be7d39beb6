/*
 * Throws an XmlParseException with the given message; never returns normally.
 */
package unnamed;

public final class XmlParseExceptionThrower
{
    public static void fail(String message) throws XmlParseException
    {
        throw new XmlParseException(message);
    }
}
