/*
 * Config flag whose key names the Firebase Performance SDK-enabled setting; it passes 0 to its
 * base constructor.
 */
package unnamed;

public final class PerfSdkEnabledFlag extends PerfConfigFlag {
  public static PerfSdkEnabledFlag instance;

  public PerfSdkEnabledFlag() {
    super(0);
  }

  @Override
  public final String getKey() {
    return "com.google.firebase.perf.SdkEnabled";
  }
}
