/*
 * Holds the wait time a server response asks for and parses it from a JSON body. parse reads the
 * top-level object and skips other fields until it finds nextRequestWaitMillis. It accepts that
 * value as a JSON number or as a numeric string.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /**
     * Returns at the first nextRequestWaitMillis, so later fields are never read; a body without
     * the field ends in IOException. The finally block closes the JsonReader, and with it the
     * passed BufferedReader, on every path.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader reader2 = new JsonReader(reader);
        try {
            reader2.beginObject();
            while (reader2.hasNext()) {
                String name = reader2.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    // A quoted value such as "1500" is parsed with Long.parseLong, and a
                    // non-numeric string throws NumberFormatException.
                    if (reader2.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(reader2.nextString()));
                    }
                    return new LogResponse(reader2.nextLong());
                }
                reader2.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            reader2.close();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LogResponse)) {
            return false;
        }
        LogResponse that = (LogResponse) other;
        return this.waitMillis == that.waitMillis;
    }

    @Override
    public final int hashCode() {
        long h = waitMillis;
        // XORs the high and low halves as Long.hashCode does, then XORs 1000003; a wait of 0
        // hashes to 1000003.
        return (int) (h >>> 32 ^ h) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogResponse{");
        builder.append("nextRequestWaitMillis=").append(this.waitMillis);
        builder.append("}");
        return builder.toString();
    }
}
