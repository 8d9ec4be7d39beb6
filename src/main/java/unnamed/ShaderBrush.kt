/*
 * Caches a shader for one size. applyTo calls createShader again only when no shader is held or
 * the size differs from shaderKey. It then sets the base color, the shader and the alpha on the
 * paint, touching each only when it differs.
 */
package unnamed

import android.graphics.Shader

public abstract class ShaderBrush constructor() : Brush() {
    public var shader: ShaderRef? = null

    // Two packed NaN floats: the unspecified size.
    public var shaderKey: Long = 9205357640488583168L

    public abstract fun createShader(size: Long): Shader

    override fun applyTo(
        alpha: Float,
        size: Long,
        p: PaintHolder
    ) {
        var internalShader = shader

        if (internalShader == null || !Sizes.areEqual(shaderKey, size)) {
            // An unspecified size drops the cached shader, so the paint ends up with a null
            // shader.
            if (Sizes.isUnspecified(size)) {
                shaderKey = 9205357640488583168L
                internalShader = null
                shader = null
            } else {
                if (internalShader == null) {
                    // The ShaderRef holder is kept across size changes, and only its value is
                    // replaced.
                    internalShader = ShaderRef()
                    shader = internalShader
                }
                val localShader = createShader(size)
                internalShader.value = localShader
                shaderKey = size
                shader = internalShader
            }
        }
        val color = p.color
        val paintColor = ColorValue.baseColor
        if (!ColorValue.equalTo(color, paintColor)) {
            p.setColor(paintColor)
        }
        val localShader = internalShader?.value as Shader?
        if (p.shader != localShader) {
            p.setShader(localShader)
        }
        val currentAlpha = p.alpha
        if (currentAlpha == alpha) return
        p.setAlpha(alpha)
    }
}
