package unnamed

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

private val SLASH = "/".encodeUtf8()

private val BACKSLASH = "\\".encodeUtf8()

private val SEPARATORS = "/\\".encodeUtf8()

private val DOT = ".".encodeUtf8()

private val DOT_DOT = "..".encodeUtf8()

/**
 * Returns the number of bytes comprising this path's root component. Returns -1 if this path is not
 * absolute.
 */
internal fun Path.rootLength(): Int {
  // An empty path has no root, so it counts as relative.
  if (bytes.size == 0) return -1

  if (bytes[0] == '/'.code.toByte()) {
    // Absolute path like `/a/b/c`.
    return 1
  }

  if (bytes[0] == '\\'.code.toByte()) {
    // Absolute path like `\a\b\c` or `\\host\volume\c`.
    if (bytes.size > 2 && bytes[1] == '\\'.code.toByte()) {
      // Path starts with `\\`. Locate the first segment following that prefix.
      val uncUnc = bytes.indexOf(BACKSLASH, 2)
      // For `\\host\vol` this returns 6, so the root is `\\host`.
      if (uncUnc == -1) {
        // The path is `\\host`.
        return bytes.size
      }
      // The path is `\\host\...`.
      return uncUnc
    }
    // The path is `\...`.
    return 1
  }

  // On Windows, paths are sometimes like `C:\a\b\c`.
  if (bytes.size > 2 && bytes[1] == ':'.code.toByte() && bytes[2] == '\\'.code.toByte()) {
    // Only ASCII letters qualify, so `1:\a` has no root.
    val windowsVolumeLetter = bytes[0].toInt().toChar()
    if (windowsVolumeLetter in 'a'..'z' || windowsVolumeLetter in 'A'..'Z') {
      // The path is `X:\`
      return 3
    }
  }

  return -1
}

/** Returns `child` resolved against this path. */
internal fun Path.resolve(child: Path, normalize: Boolean): Path {
  if (child.rootLength() != -1) {
    // The given path is absolute. Ignore this path and return it.
    return child
  }

  if (child.volumeLetter != null) {
    // A path with a volume letter but no slash, like `C:foo`.
    return child
  }

  // Prefer this path's separator, then the child's, then the platform's; e.g. `a\b` + `c` gives
  // `a\b\c`.
  val separator = rootSeparator() ?: child.rootSeparator() ?: Path.DIRECTORY_SEPARATOR.separator()

  val buffer = Buffer()
  buffer.write(bytes)
  // No separator is added when this path is empty, so resolving `a` against it gives `a`.
  if (buffer.size > 0L) {
    buffer.write(separator)
  }
  buffer.write(child.bytes)
  return buffer.normalizeSegments(normalize)
}

/**
 * Returns [SLASH] if this path contains a slash, else [BACKSLASH] if it contains a backslash, else
 * `null`.
 */
internal fun Path.rootSeparator(): ByteString? {
  return if (bytes.indexOf(SLASH) != -1) SLASH else if (bytes.indexOf(BACKSLASH) != -1) BACKSLASH else null
}

private fun Buffer.normalizeSegments(normalize: Boolean): Path {
  val result = Buffer()
  var rootSeparator: ByteString? = null
  var slashCount = 0

  // Consumes every leading separator; the first one sets the separator style for the result.
  while (rangeEquals(0L, SLASH) || rangeEquals(0L, BACKSLASH)) {
    val byte = readByte()
    if (rootSeparator == null) rootSeparator = byte.separator()
    slashCount++
  }

  // Only backslashes form a UNC root; `//a` collapses to `/a`.
  val isUnc = slashCount >= 2 && rootSeparator == BACKSLASH
  if (isUnc) {
    // We're considering a UNC path, like `\\host\volume`.
    result.write(rootSeparator!!)
    result.write(rootSeparator)
  } else if (slashCount > 0) {
    // We're considering an absolute path.
    result.write(rootSeparator!!)
  } else {
    // We're considering a relative path.
    val nextSlashOrBackslash = indexOfElement(SEPARATORS)
    // slashCount is 0 here, so this always runs; the first separator in the path wins, else the
    // platform's.
    if (rootSeparator == null) {
      rootSeparator =
        if (nextSlashOrBackslash == -1L) {
          Path.DIRECTORY_SEPARATOR.separator()
        } else {
          get(nextSlashOrBackslash).separator()
        }
    }

    // We can only consider a Windows drive letter if the volume letter is followed by a colon.
    val isWindowsDriveLetter =
      rootSeparator == BACKSLASH &&
        (size >= 2 && (this[1].toInt() == ':'.code) && (this[0].toInt().toChar() in 'a'..'z' || get(0).toInt().toChar() in 'A'..'Z'))

    if (isWindowsDriveLetter) {
      // For `C:\foo` the separator is at index 2, so `C:\` becomes the root.
      if (nextSlashOrBackslash == 2L) {
        // Absolute path with a volume letter, like `C:\`.
        result.write(this, 3L)
      } else {
        // Relative path with a volume letter, like `C:`.
        result.write(this, 2L)
      }
    }
  }

  // Also true for a bare drive like `C:`, so `C:..` stays `C:`.
  val hasLeadingSeparator = result.size > 0L
  val segments = mutableListOf<ByteString>()

  while (!exhausted()) {
    val nextSlashOrBackslash = indexOfElement(SEPARATORS)
    val segment =
      if (nextSlashOrBackslash == -1L) {
        readByteString(size)
      } else {
        val segment = readByteString(nextSlashOrBackslash)
        readByte() // Skip slash or backslash.
        segment
      }

    when (segment) {
      DOT -> {
        // Carry on.
      }
      DOT_DOT -> {
        when {
          hasLeadingSeparator && segments.isEmpty() -> {
            // Carry on; we can't go above the root.
          }
          // Without normalize, every `..` is kept; with it, `../..` stays because the last segment
          // is `..`.
          normalize && (hasLeadingSeparator || (segments.isNotEmpty() && segments.last() != DOT_DOT)) -> {
            // Drop the previous segment, but keep the host of a UNC path.
            if (!(isUnc && segments.size == 1)) {
              segments.removeLastOrNull()
            }
          }
          else -> {
            // Keep the leading .. segments.
            segments.add(segment)
          }
        }
      }
      else -> {
        // Empty segments from repeated separators are dropped, so `a//b` becomes `a/b`.
        if (segment != ByteString.EMPTY) {
          segments.add(segment)
        }
      }
    }
  }

  for (i in segments.indices) {
    // Segments are rejoined with one separator, so `a\b/c` becomes `a\b\c`.
    if (i > 0) result.write(rootSeparator!!)
    result.write(segments[i])
  }

  // If we end up with no segments, this is the current directory.
  if (result.size == 0L) {
    // For example `a/..` normalizes to `.`.
    result.write(DOT)
  }

  return Path(result.readByteString())
}

/**
 * Throws for any other byte.
 */
private fun Byte.separator(): ByteString {
  return when (toInt().toChar()) {
    '/' -> SLASH
    '\\' -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $this")
  }
}

/**
 * Throws for any other string.
 */
private fun String.separator() = when (this) {
  "/" -> SLASH
  "\\" -> BACKSLASH
  else -> throw IllegalArgumentException("not a directory separator: $this")
}
