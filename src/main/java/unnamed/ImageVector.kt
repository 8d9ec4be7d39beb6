/*
 * Holds an immutable vector image description and builds it with a single-use builder. The builder
 * keeps a stack of group builders with the root at the bottom. addPath appends a path to the group
 * that elementFromEnd(1, groupStack) selects. build folds each group above the root into its
 * parent, then wraps the root as the VectorGroup tree of the new ImageVector. Equality and hashing
 * ignore the per-instance id.
 */
package unnamed

class ImageVector(
    val name: String, val defaultWidth: Dp,
    val defaultHeight: Dp,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: VectorGroup,
    val tintColor: Color,
    val tintBlendMode: BlendMode,
    val autoMirror: Boolean,
) {
    /**
     * Each construction takes the next value of a shared counter under a lock on the companion, so
     * concurrent constructions get distinct ids; the post-increment gives the first instance 0 and
     * the second 1.
     */
    val instanceId: Int = synchronized(Companion) { instanceCount++ }

    /**
     * instanceId is left out, so two separately built but identical images compare equal; the dp
     * sizes are compared with isEqualTo rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVector) return false

        return name == other.name &&
            defaultWidth.isEqualTo(other.defaultWidth) &&
            defaultHeight.isEqualTo(other.defaultHeight) &&
            viewportWidth == other.viewportWidth && viewportHeight == other.viewportHeight &&
            root == other.root &&
            tintColor == other.tintColor &&
            tintBlendMode == other.tintBlendMode &&
            autoMirror == other.autoMirror
    }

    /**
     * Combines the same nine properties that equals compares with the usual multiplier of 31,
     * leaving out instanceId.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + tintColor.hashCode()
        result = 31 * result + tintBlendMode.hashCode()
        result = 31 * result + autoMirror.hashCode()
        return result
    }

    companion object {
        private var instanceCount = 0
    }

    class ImageVectorBuilder(
        val name: String = "",
        val defaultWidth: Dp,
        val defaultHeight: Dp,
        val viewportWidth: Float,
        val viewportHeight: Float,
        val tintColor: Color = Color.Unspecified,
        val tintBlendMode: BlendMode = BlendMode(5),
        val autoMirror: Boolean = false,
    ) {
        /**
         * Set only at the end of build; build and addPath call checkState when it is already true.
         */
        private var isConsumed = false

        /**
         * The root is pushed in init and stays at the bottom; build collapses everything above it.
         */
        private val groupStack: ArrayList<GroupBuilder> = ArrayList()
        private val root: GroupBuilder = GroupBuilder()

        init {
            groupStack.add(root)
        }

        fun build(): ImageVector {
            if (isConsumed) {
                checkState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
            }
            // Each pass pops the top group, turns it into a VectorGroup with its transform, clip
            // path and children, and appends that to the group elementFromEnd(1, groupStack)
            // selects from the rest; the loop ends when only the root remains.
            while (groupStack.size > 1) {
                if (isConsumed) {
                    checkState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                }
                val group = groupStack.removeAt(groupStack.size - 1)
                elementFromEnd(1, groupStack).children += VectorGroup(
                    group.name,
                     group.rotation,
                     group.pivotX,
                    group.pivotY,
                    group.scaleX,
                     group.scaleY,
                     group.translateX,
                     group.translateY,
                    group.clipPathData,
                    group.children,
                )
            }

            // The root is wrapped from the root builder field directly, with the children it has
            // gathered.
            val rootGroup = VectorGroup(
                name = root.name,
                rotation = root.rotation,
                pivotX = root.pivotX,
                pivotY = root.pivotY,
                scaleX = root.scaleX,
                scaleY = root.scaleY,
                translateX = root.translateX,
                translateY = root.translateY,
                clipPathData = root.clipPathData,
                children = root.children
            )

            val imageVector = ImageVector(
                 name,
                 defaultWidth,
                 defaultHeight,
                 viewportWidth,
                 viewportHeight,
                 rootGroup,
                 tintColor,
                 tintBlendMode,
                 autoMirror
            )
            // The flag is set only after the image exists, so a build that throws earlier leaves
            // the builder usable.
            isConsumed = true

            return imageVector
        }

        /**
         * Defaults give an identity transform: no rotation, unit scale, no translation, pivot at
         * the origin and EmptyClipPathData.
         */
        class GroupBuilder(
            val name: String = "",
            val rotation: Float = 0.0f,
            val pivotX: Float = 0.0f,
            val pivotY: Float = 0.0f,
            val scaleX: Float = 1.0f,
            val scaleY: Float = 1.0f,
            val translateX: Float = 0.0f,
            val translateY: Float = 0.0f,
            val clipPathData: List<PathNode> = EmptyClipPathData,
        ) {
            internal val children: ArrayList<VectorNode> = ArrayList()
        }

        internal companion object {
            /**
             * Adds a filled path with fixed settings: no stroke, full fill and stroke alpha, unit
             * stroke width and miter, and a trim range of 0 to 1 with no offset.
             */
            internal fun addPath(
                builder: ImageVectorBuilder, pathData: ArrayList<PathNode>, fill: SolidColorBrush,
            ) {
                if (builder.isConsumed) {
                    checkState("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                }

                elementFromEnd(1, builder.groupStack).children += VectorPath(
                    name = "",
                    pathData = pathData,
                    pathFillType = PathFillType(0),
                    fill = fill,
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap(0),
                    strokeLineJoin = StrokeJoin(2),
                    strokeLineMiter = 1.0f,
                    trimPathStart = 0.0f,
                    trimPathEnd = 1.0f,
                    trimPathOffset = 0.0f,
                )
            }
        }
    }
}
