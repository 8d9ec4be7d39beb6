/*
 * Starts background uploads for pending review photos and tracks them. upload reads the media
 * state, and if no photo needs processing it submits the review at once. Otherwise it shows a
 * toast, builds one work request per unprocessed photo and enqueues them as a unique chain under a
 * random id. It then observes each photo's tag and the chain. Per-photo observers set FAILED or
 * IN_PROGRESS, and chain results go to ResultsCheckListener.
 */
package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import java.util.UUID
import st.babyli.babylist.model.catalog.PendingReviewPhoto
import st.babyli.babylist.worker.ImageUploadWorker

/**
 * Handles uploading of pending photos in the media dialog workflow.
 *
 * Responsibilities:
 * - filtering pending photos from the list
 * - submitting the review right away when no photo still needs processing
 * - enqueueing a unique work chain of background image uploads
 * - observing per-photo upload work and the upload chain as a whole
 */
class PendingPhotoUploader(val viewModel: ReviewMediaDialogFragment) {

    fun upload() {
        val photos = getPendingPhotos()
        // Also true for an empty list, so a review with no pending photos is submitted directly.
        if (photos.none { !it.hasFinishedProcessing }) {
            viewModel.submitReview()
            return
        }

        // Counts only the pending photos that still need processing.
        showStartUploadToast(photos.count { !it.hasFinishedProcessing })

        val uploads = createUploadRequests()
        // A fresh UUID per call means REPLACE only ever applies to this chain's own name, not to
        // earlier uploads.
        val uploadChainId = uploads.takeIf { it.isNotEmpty() }
            ?.let { requests -> UUID.randomUUID().toString().also { enqueueUploadChain(requests, it) } }

        if (uploadChainId != null) {
            // Every pending photo, finished or not, is replaced in the view model and observed.
            photos.forEach {
                viewModel.replacePhoto(it)
                observePhotoUpload(it)
            }
            observeUploadChain(uploadChainId)
        }
    }

    private fun getPendingPhotos(): List<PendingReviewPhoto> {
        // A null media state counts as no photos.
        return viewModel.getViewModel().mediaState.value.orEmpty()
            .filterIsInstance<PendingReviewPhoto>()
    }

    private fun showStartUploadToast(count: Int) {
        // The count is both the plural selector and the format argument.
        val message = viewModel.baseActivity.resources.getQuantityString(R.plurals.toast_upload_images, count, count)
        viewModel.baseActivity.showToast(false, message)
    }

    private fun createUploadRequests(): List<OneTimeWorkRequest> {
        // Rereads the media state instead of taking the list from upload, and marks each photo
        // ENQUEUED while mapping.
        return viewModel.getViewModel().mediaState.value.orEmpty()
            .filterIsInstance<PendingReviewPhoto>()
            .filterNot { it.hasFinishedProcessing }
            .map {
                it.setUploadState(PendingReviewPhoto.UploadState.ENQUEUED)
                // The tag links the request to observePhotoUpload; the worker receives the tag and
                // the image URI string as input data.
                OneTimeWorkRequestBuilder<ImageUploadWorker>()
                    .addTag(it.tag)
                    .setInputData(
                        workDataOf(
                            "image_upload_woker_image_tag" to it.tag,
                            "image_upload_worker_file_uri" to it.image.toString()
                        )
                    )
                    .build()
            }
    }

    private fun enqueueUploadChain(
        uploads: List<OneTimeWorkRequest>,
        uploadWorkId: String
    ) {
        // The requests form the chain's first step, so WorkManager may run them in parallel.
        viewModel.getViewModel().workManager
            .beginUniqueWork(uploadWorkId, ExistingWorkPolicy.REPLACE, uploads)
            .enqueue()
    }

    private fun observePhotoUpload(photo: PendingReviewPhoto) {
        // Bound to the fragment's lifecycle; any FAILED work for the tag sets FAILED, and every
        // other state list, empty included, sets IN_PROGRESS.
        viewModel.workManager.getWorkInfosByTagLiveData(photo.tag).observe(viewModel) { workInfos ->
            if (workInfos.any { it.state == WorkInfo.State.FAILED }) {
                photo.setUploadState(PendingReviewPhoto.UploadState.FAILED)
            } else {
                photo.setUploadState(PendingReviewPhoto.UploadState.IN_PROGRESS)
            }
        }
    }

    private fun observeUploadChain(uploadId: String) {
        viewModel.workManager.getWorkInfosForUniqueWorkLiveData(uploadId)
            .observe(viewModel, ResultsCheckListener(viewModel))
    }
}
