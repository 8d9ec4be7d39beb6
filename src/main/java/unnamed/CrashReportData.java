/*
 * Defines an abstract model of a crash report, exposed only through getters. A top-level report
 * holds a header, a files payload and a session. The session in turn holds app, device, operating
 * system, user and a list of events, and each event nests details, device state, a log and stack
 * payloads. Values come from subclasses, and changes go through the builder types returned by
 * toBuilder. withSessionDetails is the one concrete operation: it copies the report into a
 * builder, rewrites the session through the session's own builder, and builds a new report.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.List;
import retrofit2.http.Body;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashReportData {
    /**
     * Shared charset constant. UTF-8 is a charset every Java platform must support, so
     * Charset.forName here does not fail during static initialisation.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns a report whose session carries the given start time in seconds and the crash flag,
     * plus the user when userId is non-null. It only works when this object is a
     * CrashlyticsReportValue, because the session is reached through that cast.
     */
    public final CrashlyticsReportValue withSessionDetails(String userId, long startedAtSeconds, boolean crashed) {
        CrashlyticsReportValue.ReportBuilder reportBuilder = toBuilder();
        // Reads the session field directly rather than calling getSession, so an override of
        // getSession does not change what is rewritten.
        Session session = ((CrashlyticsReportValue) this).session;
        // With no session, the builder is built straight back, and userId, startedAtSeconds and
        // crashed have no effect on the result.
        if (session != null) {
            // Edits go through the session's own builder, and the report builder receives only its
            // built result.
            SessionValue.Builder sessionBuilder = session.toBuilder();
            sessionBuilder.startedAt = startedAtSeconds;
            sessionBuilder.crashed = crashed;
            // Sets the value 2 in initFlags with a bitwise OR, keeping any bits already present in
            // the copied builder.
            sessionBuilder.initFlags |= 2;
            // A null userId leaves whatever user the copied session builder already holds; it
            // never clears it.
            if (userId != null) {
                sessionBuilder.user = new FirebaseCrashlytics(userId);
            }
            reportBuilder.session = sessionBuilder.build();
        }
        return reportBuilder.build();
    }

    public abstract ReportHeader getHeader();

    public abstract String getBuildId();

    public abstract String getDisplayVersion();

    public abstract String getFilesPayload();

    public abstract String getGenerator();

    public abstract String getInstallationId();

    public abstract String getPlatform();

    public abstract String getSdkVersion();

    public abstract FilesPayload getPayload();

    public abstract int getReportType();

    public abstract String getVersion();

    public abstract Session getSession();

    /**
     * withSessionDetails takes its builder from here and returns what that builder builds, so
     * anything this builder carries ends up in the returned report.
     */
    public abstract CrashlyticsReportValue.ReportBuilder toBuilder();

    /**
     * The nested abstract types below form the report's tree; each value is read through a getter,
     * and none of them declares fields.
     */
    public abstract static class Session {
        public abstract SessionApplication getApp();

        public abstract String getAppQualitySessionId();

        public abstract SessionDevice getDevice();

        /**
         * A boxed Long, unlike the primitive getStartedAt, so an end time can be reported as null.
         */
        public abstract Long getEndedAt();

        public abstract List<Event> getEvents();

        public abstract String getGeneratorType();

        public abstract int getPlatform();

        public abstract String getIdentifier();

        public abstract OperatingSystem getOperatingSystem();

        public abstract long getStartedAt();

        public abstract SessionUser getUser();

        public abstract boolean isCrashed();

        /**
         * Supplies the builder that withSessionDetails edits; its startedAt, crashed, initFlags
         * and user fields are the ones written there.
         */
        public abstract SessionValue.Builder toBuilder();

        /**
         * Declares no members, like the other empty nested builder classes in this file.
         */
        public abstract static class SessionBuilder {
        }

        public abstract static class SessionApplication {
            public abstract String getBuildVersion();

            public abstract String getDisplayVersion();

            public abstract String getId();

            public abstract String getInstallUuid();

            public abstract String getPlatform();

            public abstract OrganizationBuilder getOrganization();

            public abstract String getVersion();

            public abstract static class OrganizationBuilder {
            }
        }

        public abstract static class SessionUser {
            public abstract String getIdentifier();
        }

        public abstract static class Event {
            public abstract EventDetails getDetails();

            public abstract DeviceState getDeviceState();

            public abstract EventLog getLog();

            public abstract Payload getPayload();

            public abstract long getTimestamp();

            public abstract String getType();

            public abstract static class EventBuilder {
            }

            public abstract static class StackItem {
                public abstract String getCode();

                public abstract String getName();

                public abstract StackFrame getFrame();

                public abstract long getRevision();

                public abstract static class StackFrame {
                    public abstract String getFile();

                    public abstract String getSymbol();
                }

                public abstract static class StackBuilder {
                }
            }

            public abstract static class Payload {
                public abstract List<StackItem> getStacks();
            }

            public abstract static class EventLog {
                public abstract String getContent();
            }

            public abstract static class DeviceState {
                /**
                 * A boxed Double, so a battery level can be null, while the other device-state
                 * getters return primitives that always hold a number.
                 */
                public abstract Double getBatteryLevel();

                public abstract int getBatteryVelocity();

                public abstract long getDiskUsed();

                public abstract int getOrientation();

                public abstract long getRamUsed();

                public abstract boolean isProxied();

                public abstract static class DeviceStateBuilder {
                }
            }

            public abstract static class EventDetails {
                public abstract List<Frame> getFrames();

                /**
                 * Returns a boxed Boolean, so unboxing a null result throws a
                 * NullPointerException.
                 */
                public abstract Boolean isBackground();

                public abstract Frame getMainFrame();

                /**
                 * Custom attributes and internal keys share the element type GmpAppInfo, each
                 * entry offering an app id and a commit hash getter.
                 */
                public abstract List<GmpAppInfo> getCustomAttributes();

                public abstract ExceptionInfo getException();

                public abstract List<GmpAppInfo> getInternalKeys();

                public abstract int getImportance();

                public abstract AppState.Builder getUiState();

                public abstract static class EventDetailsBuilder {
                }

                public abstract static class Frame {
                    public abstract int getImportance();

                    public abstract int getStartAddress();

                    public abstract String getName();

                    public abstract boolean getInternal();

                    public abstract static class FrameBuilder {
                    }
                }

                /**
                 * Exception data reuses ReportHeader, so header fields have the same shape at
                 * report level and at exception level.
                 */
                public abstract static class ExceptionInfo {
                    public abstract ReportHeader getHeader();

                    public abstract List<ThreadInfo> getThreads();

                    public abstract Signal getSignal();

                    public abstract BinaryImage getBinaryImage();

                    public abstract List<ThreadList> getThreadLists();

                    public abstract static class ThreadInfo {
                        public abstract long getAddress();

                        public abstract String getDescription();

                        public abstract long getId();

                        public abstract String getName();
                    }

                    public abstract static class BinaryImage {
                        public abstract long getBaseAddress();

                        public abstract String getPath();

                        public abstract String getUuid();
                    }

                    public abstract static class Signal {
                        /**
                         * Returns another Signal, so signals can link to a parent of the same
                         * type.
                         */
                        public abstract Signal getParent();

                        /**
                         * Frames use ThreadList.FrameInfo, the same frame type that thread lists
                         * return.
                         */
                        public abstract List<ThreadList.FrameInfo> getFrames();

                        public abstract int getImportance();

                        public abstract String getName();

                        public abstract String getUuid();
                    }

                    public abstract static class ThreadList {
                        public abstract List<FrameInfo> getFrames();

                        public abstract int getImportance();

                        public abstract String getName();

                        public abstract static class FrameInfo {
                            public abstract String getFile();

                            public abstract int getLine();

                            public abstract long getAddress();

                            public abstract long getOffset();

                            public abstract String getSymbol();

                            public abstract static class FrameInfoBuilder {
                            }
                        }
                    }
                }
            }
        }

        public abstract static class SessionDevice {
            public abstract int getArch();

            public abstract int getCores();

            public abstract long getRam();

            public abstract String getManufacturer();

            public abstract String getModel();

            public abstract String getVendor();

            public abstract long getDiskSpace();

            public abstract int getState();

            public abstract boolean isSimulator();

            public abstract static class DeviceBuilder {
            }
        }

        public abstract static class OperatingSystem {
            public abstract String getBuild();

            public abstract int getVersion();

            public abstract String getPlatform();

            public abstract boolean isRooted();

            public abstract static class OperatingSystemBuilder {
            }
        }
    }

    /**
     * The files payload sits outside the session tree: a list of entries with a file name and byte
     * contents, plus an org id string.
     */
    public abstract static class FilesPayload {
        public abstract List<FileEntry> getFiles();

        public abstract String getOrgId();

        public abstract static class FileEntry {
            public abstract byte[] getContents();

            public abstract String getFilename();
        }
    }

    public abstract static class HeaderBuilder {
    }

    public abstract static class ReportHeader {
        public abstract List<ProcessEntry> getProcesses();

        public abstract int getImportance();

        public abstract int getPid();

        public abstract String getProcessName();

        public abstract long getPssBytes();

        public abstract int getStatus();

        public abstract long getRssBytes();

        public abstract long getVssBytes();

        public abstract String getCategory();

        public abstract static class ProcessEntry {
            public abstract String getDescription();

            public abstract String getName();

            public abstract String getPath();
        }

        public abstract static class Extras {
        }
    }

    public abstract static class GmpAppInfo {
        public abstract String getAppId();

        public abstract String getCommitHash();
    }
}
