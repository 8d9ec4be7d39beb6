/*
 * Serves as both a Transform and an EventStore.Query, chosen by type: 1 maps a camera
 * TotalCaptureResult to null, and any other value queries the given SQLite database for transport
 * contexts and reads the cursor into a list with a TransportContextCursorReader.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.TotalCaptureResult;

import java.io.IOException;
import java.util.List;
import retrofit2.http.Query;

public final class TransportContextQueryMapper implements Transform, EventStore.Query {
    public final int type;

    public TransportContextQueryMapper(int type) {
        this.type = type;
    }

    public static String appendAndBuild(StringBuilder builder, Integer integer, String s) {
        builder.append(integer);
        builder.append(s);
        return builder.toString();
    }

    public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 1:
                {
                    TotalCaptureResult result = (TotalCaptureResult) o;
                    return null;
                }
            default:
                // The comma join with e.context_id = t._id keeps only contexts referenced by at
                // least one event, and distinct removes repeats when several events share one
                // context.
                return (List) EventStore.readCursor(((SQLiteDatabase) o).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TransportContextCursorReader());
        }
    }
}
