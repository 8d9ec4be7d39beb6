/*
 * Parses one JSON object into a BuildIdMapping with three required string properties: arch,
 * libraryName and buildId. It reports and returns null when any of them is null or missing. Keys
 * are matched by name in any order, so a repeated key keeps its last value, and unknown keys are
 * skipped.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class BuildIdMappingReader implements ReportJsonParser.JsonDeserializer {
    public static String concat(String str, char c, String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    @Override // unnamed.ReportJsonParser.JsonDeserializer
    public Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        // A required key that yields null stops parsing at once through Assertions.reportNull,
        // leaving the reader inside the object.
        while (jsonReader.hasNext()) {
            String strNextName = jsonReader.nextName();
            switch (strNextName) {
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName != null) {
                        continue;
                    }
                    Assertions.reportNull("Null libraryName");
                    return null;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch != null) {
                        continue;
                    }
                    Assertions.reportNull("Null arch");
                    return null;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId != null) {
                        continue;
                    }
                    Assertions.reportNull("Null buildId");
                    return null;
                // Skipping the value of an unknown key keeps the reader positioned at the next
                // name.
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // The constructor takes arch first, then libraryName, then buildId, which differs from the
        // order of the cases above.
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdMapping(arch, libraryName, buildId);
        }
        // Lists each absent name with a leading space. For an object holding only arch, the text
        // gains " libraryName buildId" before Logger4.illegalState is called with it and null is
        // returned.
        StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        Logger4.illegalState(Strings.prepend(sb, "Missing required properties:"));
        return null;
    }
}
