/*
 * A ReportingTask that asks the manager's MeasurementService to fetch and upload stored batches,
 * with the given BatchListener wrapped in a BatchUploadListener to receive the result.
 */
package unnamed;

public final class BatchUploadTask extends ReportingTask {
    public final BatchListener batchListener;
    public final ReportingManager manager;

    public BatchUploadTask(ReportingManager reportingManager, BatchListener batchListener) {
        super(reportingManager, true);
        this.batchListener = batchListener;
        this.manager = reportingManager;
    }

    @Override
    public final void execute() {
        MeasurementService measurementService = manager.measurementService;
        // Throws before any upload starts if the manager holds no service.
        Preconditions.checkNotNull(measurementService);
        BatchListener batchListener = this.batchListener;
        measurementService.retrieveAndUploadBatches(new BatchUploadListener(batchListener));
    }
}
