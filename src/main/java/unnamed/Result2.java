/*
 * Outcome value holding a success flag, an optional message and an optional error. SUCCESS is one
 * shared instance with both left null.
 */
package unnamed;

public class Result2 {
    public static final Result2 SUCCESS = new Result2(true, null, null);
    public final Throwable error;
    public final String message;
    public final boolean successful;

    public Result2(boolean success, String msg, Exception error) {
        this.successful = success;
        this.message = msg;
        this.error = error;
    }

    public String getMessage() {
        return message;
    }
}
