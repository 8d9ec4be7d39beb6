/*
 * Exception subtype that only forwards its message to ValidationException4.
 */
package unnamed;

public final class MessageException6 extends ValidationException4 {
    public MessageException6(String paramString) {
        super(paramString);
    }
}
