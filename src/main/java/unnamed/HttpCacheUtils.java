/*
 * Builds 304 cached responses by merging fresh headers with the cached entry's headers, and reads
 * streams fully into bytes using pooled buffers. Header names are matched case-insensitively, and
 * a fresh header always wins over a cached one with the same name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class HttpCacheUtils {
    public static CachedNetworkResponse buildCachedResponse(final CacheableRequest request, final List list) {
        final ResponseCache.Entry cacheEntry = request.getCacheEntry();
        // Without a cache entry, the response has no body and only the given headers.
        if (cacheEntry == null) {
            return new CachedNetworkResponse(304, null, true, list);
        }
        // Case-insensitive, so "ETag" and "etag" count as the same header.
        final TreeSet<String> set = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            for (final HttpHeader header : (List<HttpHeader>) list) {
                set.add(header.name);
            }
        }
        // Fresh headers come first; cached ones are appended only when no fresh header shares the
        // name. Fresh [Date] with cached [date, Content-Type] gives [Date, Content-Type].
        final ArrayList<HttpHeader> list2 = new ArrayList<HttpHeader>(list);
        final List<HttpHeader> allHeaders = cacheEntry.allResponseHeaders;
        // The header list is used whenever it is non-null, even if it is empty; the
        // responseHeaders map is consulted only when the list is null.
        if (allHeaders != null) {
            if (!allHeaders.isEmpty()) {
                for (final HttpHeader header : cacheEntry.allResponseHeaders) {
                    if (!set.contains(header.name)) {
                        list2.add(header);
                    }
                }
            }
        }
        else if (!cacheEntry.responseHeaders.isEmpty()) {
            for (final Map.Entry<String, String> entry : cacheEntry.responseHeaders.entrySet()) {
                if (!set.contains(entry.getKey())) {
                    list2.add(new HttpHeader(entry.getKey(), entry.getValue()));
                }
            }
        }
        // The body comes from the cached data.
        return new CachedNetworkResponse(304, cacheEntry.data, true, list2);
    }

    public static byte[] readStreamToBytes(final InputStream inputStream, final int n, final BytePool pool) throws IOException {
        final PooledByteArrayOutputStream pooledByteArrayOutputStream = new PooledByteArrayOutputStream(pool, n);
        byte[] buffer = null;
        try {
            // One 1024-byte buffer from the pool is reused for every read until read returns -1.
            buffer = pool.getBuf(1024);
            while (true) {
                final int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                pooledByteArrayOutputStream.write(buffer, 0, read);
            }
            return pooledByteArrayOutputStream.toByteArray();
        }
        finally {
            // Runs on success and failure alike; a close failure is only logged, so it does not
            // replace the returned bytes.
            try {
                inputStream.close();
            }
            catch (IOException ex) {
                Logging.error("Error occurred when closing InputStream");
            }
            // After the input stream is closed, the buffer goes back to the pool and the output
            // stream is closed.
            pool.returnBuf(buffer);
            pooledByteArrayOutputStream.close();
        }
    }

    public static final class NameValue
    {
        public final String name;
        public final EncodedValue value;

        public NameValue(final String name, final EncodedValue value) {
            this.name = name;
            this.value = value;
        }
    }
}
