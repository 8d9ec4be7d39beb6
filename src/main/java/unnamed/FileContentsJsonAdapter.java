/*
 * Reads a JSON object into a zm0 built from a "filename" string and a Base64 "contents" string,
 * skipping all other keys. Both properties are required. If either is still missing when the
 * object ends, the names of the missing ones are put into a message for sn.d and the method
 * returns null. A null filename string or a null decode result is instead reported through hsb.a,
 * and the method also returns null.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class FileContentsJsonAdapter implements cf4.a {
    public static void throwAssertionError() {
        throw new AssertionError();
    }

    @Override // unnamed.cf4.a
    public Object a(JsonReader jsonReader) throws IOException {
        byte[] decode;
        jsonReader.beginObject();
        String str = null;
        byte[] bArr = null;
        while (true) {
            if (!jsonReader.hasNext()) {
                jsonReader.endObject();
                if (str != null && bArr != null) {
                    return new zm0(str, bArr);
                }
                // The message lists each missing property with a leading space. An object with
                // only a filename, for example, adds just " contents" after the prefix.
                StringBuilder sb = new StringBuilder();
                if (str == null) {
                    sb.append(" filename");
                }
                if (bArr == null) {
                    sb.append(" contents");
                }
                sn.d(qn1.b(sb, "Missing required properties:"));
                return null;
            }
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            // If a key repeats, the later value overwrites the earlier one.
            if (nextName.equals("filename")) {
                str = jsonReader.nextString();
                if (str == null) {
                    hsb.a("Null filename");
                    return null;
                }
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // Flag value 2 is Base64.NO_WRAP. Malformed Base64 text makes Base64.decode throw
                // IllegalArgumentException, which escapes this method.
                decode = Base64.decode(jsonReader.nextString(), 2);
                if (decode == null) {
                    // Leaving the loop here is the only path that reaches the "Null contents"
                    // report below.
                    break;
                }
                bArr = decode;
            }
        }
        hsb.a("Null contents");
        return null;
    }
}
