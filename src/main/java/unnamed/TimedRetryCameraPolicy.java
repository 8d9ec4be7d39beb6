/*
 * Camera retry policies built on eug. The outer class hands eug a timeout and an inner kce that
 * returns kce.a.d when the failure code is 1 and kce.a.e otherwise. ErrorAwarePolicy wraps an
 * outer instance and looks further at hc2.b errors. In both classes, c(j) builds a new instance of
 * the same class with the new timeout.
 */
package unnamed;

public final class TimedRetryCameraPolicy implements nce {
    public final eug delegate;

    public TimedRetryCameraPolicy(long timeoutUs) {
        // eug gets the timeout twice, as a constructor argument and through the anonymous kce's
        // a().
        this.delegate = new eug(timeoutUs, new kce() {
            @Override
            public final long a() {
                return timeoutUs;
            }

            @Override
            public final kce.a b(rb2 failureInfo) {
                return failureInfo.a == 1 ? kce.a.d : kce.a.e;
            }
        });
    }

    @Override
    public final long a() {
        // The timeout is read back from eug's b field, not from the constructor argument.
        return this.delegate.b;
    }

    @Override
    public final kce.a b(rb2 failureInfo) {
        return this.delegate.b(failureInfo);
    }

    @Override
    public final kce c(long j) {
        return new TimedRetryCameraPolicy(j);
    }

    public static final class ErrorAwarePolicy implements nce {
        public final TimedRetryCameraPolicy delegate;

        public ErrorAwarePolicy(long j) {
            this.delegate = new TimedRetryCameraPolicy(j);
        }

        @Override
        public final long a() {
            return this.delegate.delegate.b;
        }

        @Override
        public final kce.a b(rb2 failureInfo) {
            // Whenever the base result has b set, kce.a.e is returned, whatever the error type.
            if (this.delegate.delegate.b(failureInfo).b) {
                return kce.a.e;
            }
            Throwable error = failureInfo.c;
            // The log line is written for any hc2.b error, but kce.a.f is returned only when its a
            // is above 0; with an a of 0 the code falls through to kce.a.d.
            if (error instanceof hc2.b) {
                qea.b("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
                if (((hc2.b) error).a > 0) {
                    return kce.a.f;
                }
            }
            return kce.a.d;
        }

        @Override
        public final kce c(long j) {
            return new ErrorAwarePolicy(j);
        }
    }
}
