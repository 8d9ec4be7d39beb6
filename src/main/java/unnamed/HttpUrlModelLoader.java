package unnamed;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpUrlModelLoader implements x8b {
  public static final iwb<Integer> TIMEOUT =
      iwb.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

  public final w8b<q18, q18> modelCache;

  public HttpUrlModelLoader(w8b<q18, q18> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public final x8b.a a(Object model, int width, int height, rwb options) {
    q18 url = (q18) model;
    w8b<q18, q18> modelCache = this.modelCache;
    // Replace the model with an equal cached url, or cache this one.
    if (modelCache != null) {
      gla cache = modelCache.a;
      w8b.a key = w8b.a.a(url);
      Object cached = cache.a(key);
      ArrayDeque keyQueue = w8b.a.b;
      synchronized (keyQueue) {
        keyQueue.offer(key);
      }
      q18 cachedUrl = (q18) cached;
      if (cachedUrl == null) {
        cache.d(w8b.a.a(url), url);
      } else {
        url = cachedUrl;
      }
    }
    int timeout = options.c(TIMEOUT).intValue();
    return new x8b.a<>(url, new ju8(url, timeout));
  }

  @Override
  public final boolean b(Object model) {
    q18 url = (q18) model;
    return true;
  }

  public static final class Factory implements y8b<q18, InputStream> {
    public final w8b<q18, q18> modelCache = new w8b<>();

    @Override
    public final x8b<q18, InputStream> c(scb multiFactory) {
      return new HttpUrlModelLoader(modelCache);
    }
  }
}
