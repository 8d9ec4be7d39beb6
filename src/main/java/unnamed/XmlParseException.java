/*
 * SAXException subclass built from a message, or from a message with a wrapped exception; both go
 * straight to SAXException.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException
{
    public XmlParseException(final String s) {
        super(s);
    }
    
    public XmlParseException(final String s, final Exception ex) {
        super(s, ex);
    }
}
