package unnamed

import java.io.File

open class FileUtils : FileHelperBase() {
    companion object {
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            var totalSuccess = true
            // Bottom-up walk deletes children before their directory. A failed delete only counts
            // when the file still exists afterwards.
            file.walkBottomUp().forEach { f ->
                if (!f.delete() && f.exists()) {
                    totalSuccess = false
                }
            }
            return totalSuccess
        }

        @JvmStatic
        fun resolveFile(parent: File, child: String): File {
            val childFile = File(child)
            val path = childFile.path
            val startIndex =
                if (path.indexOf(File.separatorChar) == 0) {
                    // With a backslash separator, \\host\share\a gives 13, since the separators
                    // sit at 6 and 12.
                    if (path.length > 1 && path[1] == File.separatorChar) {
                        // UNC: Start index after network share name
                        path.indexOf(File.separatorChar, 2)
                            .takeIf { it >= 0 }
                            ?.let { path.indexOf(File.separatorChar, it + 1).takeIf { next -> next >= 0 }?.plus(1) ?: path.length }
                            ?: 1 // No separator after the server name: only the leading separator is the root
                    } else {
                        1 // Start after the leading separator for absolute paths
                    }
                } else {
                    val sepIndex = path.indexOf(File.separatorChar)
                    when {
                        sepIndex > 0 && path[sepIndex - 1] == ':' -> sepIndex + 1 // Windows: After drive letter and separator
                        sepIndex == -1 && path.endsWith(':') -> path.length // No separator but ends with a drive letter, use the whole string
                        else -> 0 // Relative path, start from the beginning
                    }
                }

            // Any positive start index means the child has a root, so parent is ignored.
            return if (startIndex > 0) {
                childFile
            } else {
                val parentString = parent.toString()
                val parentPath =
                    if (parentString.isEmpty() || parentString.endsWith(File.separatorChar))
                        parentString
                    else
                        "$parentString${File.separatorChar}"
                File("$parentPath$childFile")
            }
        }
    }
}
