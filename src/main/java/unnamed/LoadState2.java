/*
 * Load-state values: shared Success and InProgress instances held as interface constants, and
 * Failure instances that each carry their own cause.
 */
package unnamed;

public interface LoadState2 {
    Status2.Success success = new Status2.Success();
    Status2.InProgress inProgress = new Status2.InProgress();

    abstract class Status2 {
        public static final class Failure extends Status2 {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public final String toString() {
                // A cause with no message prints as FAILURE (null), and a null cause throws
                // NullPointerException here.
                return "FAILURE (" + this.cause.getMessage() + ")";
            }
        }

        public static final class InProgress extends Status2 {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends Status2 {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }
    }

}
