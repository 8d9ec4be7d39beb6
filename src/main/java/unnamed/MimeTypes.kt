/*
 * Maps two file extensions, given without a dot, to their MIME types.
 */
package unnamed

object MimeTypes {
    val mimeTypesByExtension = mapOf(
        "mkv" to "video/x-matroska",
        "glb" to "model/gltf-binary",
    )
}
