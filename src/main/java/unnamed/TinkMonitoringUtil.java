/*
 * Builds an hab snapshot from a kvc primitive set. Each entry becomes an hab.a made from its
 * mapped status, its id, its shortened type URL and the name of its e value. The method returns
 * null on an unknown status, or when the primary id matches no entry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TinkMonitoringUtil {
    public static final a a = new a();

    public static final class a implements gab.a {
    }

    public static <P> hab a(kvc<P> primitives) {
        Integer primaryId;
        ArrayList arrayList = new ArrayList();
        fab defaultAnnotations = fab.b;
        fab annotations = primitives.c;
        for (List<kvc.b<P>> list : primitives.a.values()) {
            for (kvc.b<P> entry : list) {
                int ordinal = entry.d.ordinal();
                // Ordinals 1, 2 and 3 map to yp9.b, yp9.c and yp9.d. Ordinal 0 or any other
                // ordinal maps to null, which stops the whole method after sn.d and returns null.
                yp9 status = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? null : yp9.d : yp9.c : yp9.b;
                if (status == null) {
                    sn.d("Unknown key status");
                    return null;
                }
                String typeUrl = entry.g;
                // Drop the common type URL prefix
                if (typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
                    typeUrl = typeUrl.substring(34);
                }
                arrayList.add(new hab.a(status, entry.f, typeUrl, entry.e.name()));
            }
        }
        kvc.b<P> primary = primitives.b;
        if (primary != null) {
            primaryId = Integer.valueOf(primary.f);
        } else {
            primaryId = null;
        }
        try {
            // A null primary skips the check. Otherwise each entry's b is compared with the
            // primary id; if none matches, the exception thrown here is caught below, handed to
            // pi.c, and the method returns null.
            if (primaryId != null) {
                int intValue = primaryId.intValue();
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        throw new GeneralSecurityException("primary key ID is not present in entries");
                    }
                    if (((hab.a) it.next()).b == intValue) {
                        break;
                    }
                }
            }
            return new hab(annotations, Collections.unmodifiableList(arrayList), primaryId);
        } catch (GeneralSecurityException e) {
            pi.c(e);
            return null;
        }
    }
}
