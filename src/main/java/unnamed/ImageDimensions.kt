/*
 * Passes width and height to NodeNavigator and adds SuspendableResource.
 */
package unnamed

class ImageSizeResult(
    width: Int,
    height: Int,
) : NodeNavigator(width, height), SuspendableResource
