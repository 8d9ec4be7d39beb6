/*
 * Builds a MediaSourceItem for a ranged URI resolved against baseUrl, keeping its start and
 * length. The cache key is the representation's base URL when present; otherwise it is the range
 * URI resolved against the first source's url, which then requires at least one source.
 */
package unnamed;

import android.net.Uri;

public final class ProgressiveSourceFactory {
  public static MediaSourceItem createMediaSource(
      MediaInfo representation,
      String baseUrl,
      UriRange rangedUri,
      int flags,
      MediaSourceListener listener) {
    Uri uri = UriUtils.resolve(baseUrl, rangedUri.referenceUri);
    long start = rangedUri.start;
    long length = rangedUri.length;
    String representationUrl = representation.getBaseUrl();
    String cacheKey =
        representationUrl == null
            ? UriUtils.resolve(representation.sources.get(0).url, rangedUri.referenceUri).toString()
            : representationUrl;
    ArgChecks.checkNotNull(uri, "The uri must be set.");

    return new MediaSourceItem(
        uri,
        1,
        null,
        listener,
        start,
        length,
        cacheKey,
        flags);
  }
}
