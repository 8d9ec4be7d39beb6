/*
 * Groups image and session helpers: a resolver that returns a shared provider's value, a session
 * launcher that picks an IME controller by platform level and runs a SessionBlock, a reader that
 * finds a table inside a mapped binary file and returns a MetadataTable pointing at its root, and
 * a Drawable-to-Painter converter. prepareAndRun feeds runAsync, which never returns normally;
 * readMetadata and toPainter stand alone.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import androidx.compose.runtime.internal.composableLambdaInstance

class ImageUtils : Resolver {
	override fun resolve(): Any? {
		val defaults = ResolverDefaults.values
		return SingletonProvider3.INSTANCE.get().value()
	}

	companion object {
		@JvmField
		val mimeTypes = arrayOf("*/*", "image/*", "video/*")

		@JvmField
		val composableLambda = composableLambdaInstance(-732881573, false, SwitchRegistryComposableLambda(0))

		@JvmStatic
		suspend fun prepareAndRun(
			block: ViewHost,
			onStart: SessionState,
			onCancel: SessionLayout,
			gallery: SessionOptions,
			launcher: SessionContentConfig,
			onFinish: (Any?) -> Unit,
			uiDispatcher: () -> Unit,
			onPrepareEnvironment: SessionTrigger,
			context: SessionViewConfig,
			finishBlock: (Any?) -> Unit
		): Nothing {
			val view = block.getView()
			// Newer platforms get their own IME controller
			val onRun = if (Build.VERSION.SDK_INT >= 34) ImeControllerApi34(view) else ImeController(view)
			// ImeControllerApi34 is passed where runAsync expects an ImeController, so it must
			// stay a subtype of it; every other argument is forwarded unchanged.
			runAsync(
				block,
				onStart,
				onCancel,
				gallery,
				launcher,
				onFinish,
				uiDispatcher,
				onRun,
				onPrepareEnvironment,
				context,
				finishBlock
			)
		}

		/**
		 * Declared as Nothing, so it can only end by throwing and callers never get a value back.
		 */
		@JvmStatic
		suspend fun runAsync(
			block: ViewHost,
			onStart: SessionState,
			onCancel: SessionLayout,
			gallery: SessionOptions,
			launcher: SessionContentConfig,
			onFinish: (Any?) -> Unit,
			uiDispatcher: () -> Unit,
			imeController: ImeController,
			onPrepareEnvironment: SessionTrigger,
			context: SessionViewConfig,
			finishBlock: (Any?) -> Unit
		): Nothing {
			// SessionBlock takes its arguments in its own order, with onPrepareEnvironment first
			// and imeController fourth, so match them by position in that constructor; the
			// trailing null fills its last slot.
			val sessionBlock = SessionBlock(
				onPrepareEnvironment,
				onStart,
				onCancel,
				imeController,
				block,
				gallery,
				launcher,
				onFinish,
				uiDispatcher,
				context,
				finishBlock,
				null
			)
			ScopeRunner.runScope(sessionBlock)
		}

		@JvmStatic
		fun readMetadata(buffer: MappedByteBuffer): MetadataTable? {
			// Working on a duplicate leaves the caller's buffer position and order untouched while
			// the bytes stay shared.
			val buffer: ByteBuffer = buffer.duplicate()
			buffer.order(ByteOrder.BIG_ENDIAN)

			// The header begins with 4 skipped bytes, so the 16-bit count read next sits at bytes
			// 4 and 5.
			buffer.position(buffer.position() + 4)

			// Number of table entries in the header
			val boxCount = buffer.short.toInt() and 0xFFFF
			// A count above 100 is treated as a bad header; every failure path here reports the
			// same message and returns null.
			if (boxCount > 100) {
				ErrorReporter.report("Cannot read metadata.")
				return null
			}

			// Skips the rest of the 12-byte header, so the records start at byte 12.
			buffer.position(buffer.position() + 6)

			// Find the offset of the wanted table
			var metaBoxOffset = -1L
			// Each record is 16 bytes: a 4-byte name, 4 skipped bytes, a 4-byte unsigned offset
			// and 4 more skipped bytes. With boxCount 3 the records span bytes 12 to 59, and the
			// loop stops at the first name that matches.
			for (i in 0 until boxCount) {
				val boxName = buffer.int
				buffer.position(buffer.position() + 4)
				val boxOffset = buffer.int.toUInt().toLong()
				buffer.position(buffer.position() + 4)

				if (1835365473 == boxName) {
					metaBoxOffset = boxOffset
					break
				}
			}

			if (metaBoxOffset == -1L) {
				ErrorReporter.report("Cannot read metadata.")
				return null
			}

			// Jump to the table and skip its header
			buffer.position(buffer.position() + (metaBoxOffset - buffer.position()).toInt())
			buffer.position(buffer.position() + 12)

			// Each entry after the count is 12 bytes: a type, an unsigned offset relative to
			// metaBoxOffset and a length. The first entry whose type matches either constant is
			// used.
			val entryCount = buffer.int.toUInt().toLong()
			(0L..<entryCount).forEach {
				val itemType = buffer.getInt()
				val itemOffset = buffer.getInt().toUInt().toLong()
				val itemLength = buffer.getInt()

				if ((1164798569 == itemType) || (1701669481 == itemType)) {
					buffer.position((metaBoxOffset + itemOffset).toInt())
					val magicOffset = MetadataTable()
					// Everything from here on is read little-endian, and the returned table keeps
					// this buffer in that order.
					buffer.order(ByteOrder.LITTLE_ENDIAN)

					// The root offset is stored at the start of the entry
					val exifOffset = buffer.getInt(buffer.position())
					val tiffOffset = buffer.position() + exifOffset

					magicOffset.position = tiffOffset
					magicOffset.buffer = buffer
					// vtableStart is the table position minus the signed int stored there, so a
					// stored 8 at position 100 gives 92; vtableSize is the short read at
					// vtableStart.
					magicOffset.vtableStart = magicOffset.position - buffer.getInt(magicOffset.position)
					magicOffset.vtableSize = magicOffset.buffer.getShort(magicOffset.vtableStart)

					return magicOffset
				}
			}
			ErrorReporter.report("Cannot read metadata.")
			return null
		}

		@JvmStatic
		fun Drawable?.toPainter(): Painter {
			when (this) {
				is BitmapDrawable -> return BitmapImagePainter(BitmapImage(bitmap))
				is ColorDrawable -> return SolidColorPainter(ColorConversions.fromArgb(this.color))
				null -> return SolidColorPainter(ColorValues.unset)
			}
			val mutateFailed = this.mutate()
			val retVal = DrawableWrapperPainter(mutateFailed)
			return retVal
		}
	}
}
