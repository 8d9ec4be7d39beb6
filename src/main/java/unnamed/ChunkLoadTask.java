/*
 * Holds the fixed description of one media chunk load: its source, spec, format, selection reason
 * and data, and its start and end times in microseconds.
 */
package unnamed;

public abstract class ChunkLoadTask implements Loader.Loadable {

    public final StatsDataSource dataSource;
    public final MediaSourceItem dataSpec;
    public final int type;
    public final ExtractorOutput trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long loadId;

    public ChunkLoadTask(DataSource dataSource, MediaSourceItem dataSpec, int type, ExtractorOutput trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        // Wraps the caller's source in a StatsDataSource, so reads made through this task go via
        // the wrapper rather than the given object.
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // getAndIncrement on the shared counter gives each task built its own loadId.
        this.loadId = LoadEventInfo.idSource.getAndIncrement();
    }

}
