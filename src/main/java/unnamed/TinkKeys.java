/*
 * Builds four shared serialization objects when the class loads. There are writers for the
 * parameter and key classes, and readers bound to one type URL.
 */
package unnamed;

/** Serialization bindings for the AES-GCM key type. */
public final class TinkKeys {
  public static final ParamsWriter PARAMS_WRITER;
  public static final ParamsReader PARAMS_READER;
  public static final KeyWriter KEY_WRITER;
  public static final KeyReader KEY_READER;

  static {
    TypeUrlBytes typeUrl = AsciiBytes.of("type.googleapis.com/google.crypto.tink.AesGcmKey");
    PARAMS_WRITER = new ParamsWriter(AesGcmParams.class);
    PARAMS_READER = new ParamsReader(typeUrl);
    KEY_WRITER = new KeyWriter(AesGcmKeyValue.class);
    AesGcmKeyDecoder keyDecoder = new AesGcmKeyDecoder();
    // Unlike the parameter reader, the key reader also needs a decoder to build key values.
    KEY_READER = new KeyReader(typeUrl, keyDecoder);
  }
}
