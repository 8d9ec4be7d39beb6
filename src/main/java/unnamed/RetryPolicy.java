/*
 * Retry contract in which createRetry turns failure information into Options that say whether to
 * retry, how long to wait and whether to end without a failure. Static fields hold a default
 * time-limited policy and the common option values.
 */
package unnamed;

public interface RetryPolicy {
  TimedRetryCameraPolicy.RetryPolicyWithLimit DEFAULT_POLICY =
          new TimedRetryCameraPolicy.RetryPolicyWithLimit(6000L);

  /**
   * Runs a side effect while this interface is statically initialized.
   */
  boolean STATIC_INIT = runStaticInit();

  static boolean runStaticInit() {
    new TimedRetryCameraPolicy(6000L);
    return true;
  }

  /**
   * Implementations that do not override this report zero.
   */
  default long getTimeUs() {
    return 0L;
  }

  Options createRetry(FailureInfo failureInfo);

  /**
   * Indicates whether to retry a task and with what delay.
   */
  public static final class Options {
    public static final RetryPolicy.Options NO_RETRY = new RetryPolicy.Options(0L, false, false);
    public static final RetryPolicy.Options RETRY_AFTER_500_MS = new RetryPolicy.Options(500L, true, false);
    public static final RetryPolicy.Options COMPLETE_WITHOUT_FAILURE;

    public final boolean shouldRetry;

    public final long delayMs;

    public final boolean completeWithoutFailure;

    static {
      new RetryPolicy.Options(100L, true, false);
      COMPLETE_WITHOUT_FAILURE = new RetryPolicy.Options(0L, false, true);
    }

    /**
     * The delay comes first and the flags after it; passing completeWithoutFailure together with
     * shouldRetry fails the argument check, so one Options value cannot both retry and complete.
     */
    public Options(long delayMs, boolean shouldRetry, boolean completeWithoutFailure) {
      this.shouldRetry = shouldRetry;
      this.delayMs = delayMs;
      // Enforce that both are mutually exclusive.
      if (completeWithoutFailure) {
        CameraProfileHelper.checkArgument(
                "shouldRetry must be false when completeWithoutFailure is set to true",
                !shouldRetry);
      }
      this.completeWithoutFailure = completeWithoutFailure;
    }
  }
}
