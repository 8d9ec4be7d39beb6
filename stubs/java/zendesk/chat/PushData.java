// Stand-in for the Zendesk Chat SDK's push payload (unserved by the registry).
package zendesk.chat;

public final class PushData {
    public enum Type { MESSAGE, END }

    private final String author;
    private final String message;
    private final Type type;

    PushData(String author, String message, Type type) {
        this.author = author;
        this.message = message;
        this.type = type;
    }

    public String getAuthor() { return author; }

    public String getMessage() { return message; }

    public Type getType() { return type; }
}
