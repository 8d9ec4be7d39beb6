/*
 * Declares an interface for paint state, with color as a Long and blend mode and stroke cap as Int
 * codes.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

interface PaintHolder {

  @Deprecated("Not supported")
  fun getPaint(): Paint {
    // Unless an implementer overrides it, calling getPaint always throws NotImplementedError.
    throw NotImplementedError()
  }

  fun getColor(): Long
  fun getStrokeWidth(): Float
  fun setBlendMode(blendMode: Int)
  fun setStrokeCap(strokeCap: Int)
  fun setStrokeWidth(width: Float)
  fun setColor(color: Long)
  fun setShader(shader: Shader?)
  fun getShader(): Shader
  fun reset()
}
