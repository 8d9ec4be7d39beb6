/*
 * Runs the request once through the runner and wraps the response as a success or failure Outcome.
 * Where an image is present, it is mapped with DecodedImageMapper. A failure may carry no image.
 * Any other response type ends in Unreachable.fail().
 */
package unnamed

/** The default [Step2] that executes a single request attempt. */
internal object DefaultStep : Step2 {
    override suspend fun run(
        runner: ImageRequestRunner,
        request: Request2,
    ): Outcome? {
        val response = runner.execute(request)
        return when (response) {
            is SuccessImageResult -> {
                Outcome.OutcomeBranch.Success(
                    image = DecodedImageMapper.map(response.image, request.context, 1),
                    result = response
                )
            }
            is Failure -> {
                Outcome.OutcomeBranch.Failure(
                    image = response.image?.let { imageResult ->
                        DecodedImageMapper.map(imageResult, request.context, 1)
                    },
                    result = response
                )
            }
            else -> Unreachable.fail()
        }
    }
}
