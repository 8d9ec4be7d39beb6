/*
 * Oklab color space. It converts between the input three-component space and Lab by way of an LMS
 * stage: a matrix takes values to LMS, each channel is cube-rooted, and a second matrix gives L, a
 * and b. The reverse path applies the two inverse matrices and cubes in between. Every
 * Lab-to-other conversion first clamps L to [0, 1] and a and b to [-0.5, 0.5].
 */
package unnamed

// Oklab color space: L in [0, 1], a and b in [-0.5, 0.5].
class OklabSpace : ColorSpaceType {
    constructor(id: Int, name: String?, model: Long) : super(id, name, model)

    /**
     * Works in place, so the caller's array is overwritten and returned.
     */
    override fun fromXyz(v: FloatArray): FloatArray {
        ColorMatrices.transformInPlace(linearSrgbToLms, v)
        v[0] = MathUtils.cubeRoot(v[0])
        v[1] = MathUtils.cubeRoot(v[1])
        v[2] = MathUtils.cubeRoot(v[2])
        ColorMatrices.transformInPlace(lmsCubeRootToLab, v)
        return v
    }

    /**
     * Index 0 gives 1.0 and every other index, including out of range ones, gives 0.5; getMinValue
     * follows the same split.
     */
    override fun getMaxValue(component: Int): Float {
        return if (component == 0) 1.0f else 0.5f
    }

    override fun getMinValue(component: Int): Float {
        return if (component == 0) 0.0f else -0.5f
    }

    /**
     * Clamps first, so for example L 1.2 and a -0.7 are treated as 1.0 and -0.5.
     */
    override fun toXy(l: Float, a: Float, b: Float): Long {
        val lowL = if (l < 0.0f) 0.0f else l
        val clampedL = if (lowL > 1.0f) 1.0f else lowL
        val lowA = if (a < -0.5f) -0.5f else a
        val clampedA = if (lowA > 0.5f) 0.5f else lowA
        val lowB = if (b < -0.5f) -0.5f else b
        val clampedB = if (lowB > 0.5f) 0.5f else lowB
        val toLms = labToLmsCubeRoot
        // The matrices are stored column-major, so row r uses indexes r, r + 3 and r + 6.
        val lRoot = (toLms[0] * clampedL) + (toLms[3] * clampedA) + (toLms[6] * clampedB)
        val mRoot = (toLms[1] * clampedL) + (toLms[4] * clampedA) + (toLms[7] * clampedB)
        val sRoot = (toLms[2] * clampedL) + (toLms[5] * clampedA) + (toLms[8] * clampedB)
        val lCube = lRoot * lRoot * lRoot
        val mCube = mRoot * mRoot * mRoot
        val sCube = sRoot * sRoot * sRoot
        val toXyz = lmsToLinearSrgb
        val x = (toXyz[0] * lCube) + (toXyz[3] * mCube) + (toXyz[6] * sCube)
        val y = (toXyz[1] * lCube) + (toXyz[4] * mCube) + (toXyz[7] * sCube)
        // x's float bits fill the high 32 bits and y's the low 32; the mask stops y's sign
        // extension from overwriting x when its top bit is set.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Clamps the input array in place before converting, so the caller sees the clamped Lab values
     * afterwards.
     */
    override fun toXyz(v: FloatArray): FloatArray {
        var component = v[0]
        if (component < 0.0f) {
            component = 0.0f
        }
        if (component > 1.0f) {
            component = 1.0f
        }
        v[0] = component
        component = v[1]
        if (component < -0.5f) {
            component = -0.5f
        }
        if (component > 0.5f) {
            component = 0.5f
        }
        v[1] = component
        component = v[2]
        if (component < -0.5f) {
            component = -0.5f
        }
        if (component > 0.5f) {
            component = 0.5f
        }
        v[2] = component
        ColorMatrices.transformInPlace(labToLmsCubeRoot, v)
        var root = v[0]
        v[0] = root * root * root
        root = v[1]
        v[1] = root * root * root
        root = v[2]
        v[2] = root * root * root
        ColorMatrices.transformInPlace(lmsToLinearSrgb, v)
        return v
    }

    /**
     * Same path as toXy, but it keeps only the third output row.
     */
    override fun toZ(l: Float, a: Float, b: Float): Float {
        val lowL = if (l < 0.0f) 0.0f else l
        val clampedL = if (lowL > 1.0f) 1.0f else lowL
        val lowA = if (a < -0.5f) -0.5f else a
        val clampedA = if (lowA > 0.5f) 0.5f else lowA
        val lowB = if (b < -0.5f) -0.5f else b
        val clampedB = if (lowB > 0.5f) 0.5f else lowB
        val toLms = labToLmsCubeRoot
        val lRoot = (toLms[0] * clampedL) + (toLms[3] * clampedA) + (toLms[6] * clampedB)
        val mRoot = (toLms[1] * clampedL) + (toLms[4] * clampedA) + (toLms[7] * clampedB)
        val sRoot = (toLms[2] * clampedL) + (toLms[5] * clampedA) + (toLms[8] * clampedB)
        val lCube = lRoot * lRoot * lRoot
        val mCube = mRoot * mRoot * mRoot
        val sCube = sRoot * sRoot * sRoot
        val toXyz = lmsToLinearSrgb
        return (toXyz[2] * lCube) + (toXyz[5] * mCube) + (toXyz[8] * sCube)
    }

    /**
     * Unlike the Lab-to-other path, this one does not clamp its inputs before the cube roots.
     */
    override fun xyzaToColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpaceType): Long {
        val toLms = linearSrgbToLms
        val lLinear = (toLms[0] * x) + (toLms[3] * y) + (toLms[6] * z)
        val mLinear = (toLms[1] * x) + (toLms[4] * y) + (toLms[7] * z)
        val sLinear = (x * toLms[2]) + (y * toLms[5]) + (toLms[8] * z)
        val lRoot = MathUtils.cubeRoot(lLinear)
        val mRoot = MathUtils.cubeRoot(mLinear)
        val sRoot = MathUtils.cubeRoot(sLinear)
        val toLab = lmsCubeRootToLab
        val lightness = (toLab[0] * lRoot) + (toLab[3] * mRoot) + (toLab[6] * sRoot)
        val greenRed = (toLab[1] * lRoot) + (toLab[4] * mRoot) + (toLab[7] * sRoot)
        val blueYellowPart = toLab[5] * mRoot
        // The three Lab components, alpha and the target space are packed into one color value.
        return ColorPacking.packColor(lightness, greenRed, (toLab[2] * lRoot) + blueYellowPart + (toLab[8] * sRoot), alpha, colorSpace)
    }

    companion object {
        /**
         * A fixed matrix multiplied by a chromatic adaptation matrix built from the preset matrix
         * and two three-component vectors.
         */
        @JvmField
        val linearSrgbToLms: FloatArray = ColorMatrices.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            ColorMatrices.chromaticAdaptation(
                ChromaticAdaptation.preset.matrix,
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
            )
        )

        @JvmField
        val lmsCubeRootToLab: FloatArray = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        )

        /**
         * The two inverses are declared after their source matrices because companion fields are
         * initialized in order and each inverse reads the field above it.
         */
        @JvmField
        val lmsToLinearSrgb: FloatArray = ColorMatrices.inverse(linearSrgbToLms)

        @JvmField
        val labToLmsCubeRoot: FloatArray = ColorMatrices.inverse(lmsCubeRootToLab)
    }
}
