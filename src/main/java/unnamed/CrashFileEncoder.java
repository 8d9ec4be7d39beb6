/*
 * Writes one crash-report file entry into an encoder context as two named fields, filename first
 * and then contents.
 */
package unnamed;

import java.io.IOException;

public final class CrashFileEncoder
    implements ReportEncoder
{

    public CrashFileEncoder()
    {
    }

    /**
     * Both arguments are cast on entry, so arguments of any other type raise ClassCastException
     * before anything is written.
     */
    public final void encode(Object obj, Object obj1) throws IOException
    {
        obj = (CrashReportModel.FileBundle.FileEntry)obj;
        obj1 = (EncoderContext)obj1;
        ((EncoderContext) (obj1)).add(FILENAME_KEY, ((CrashReportModel.FileBundle.FileEntry) (obj)).getFilename());
        ((EncoderContext) (obj1)).add(CONTENTS_KEY, ((CrashReportModel.FileBundle.FileEntry) (obj)).getContents());
    }

    public static final CrashFileEncoder INSTANCE = new CrashFileEncoder();
    public static final FieldKey FILENAME_KEY = FieldKey.of("filename");
    public static final FieldKey CONTENTS_KEY = FieldKey.of("contents");

}
