/*
 * Records path drawing steps as PathCommand values in the order of the calls, without any checks,
 * so code reading commands can replay them later. The list starts with room for 32 commands and
 * grows as needed.
 */
package unnamed

class PathBuilder {
    val commands: ArrayList<PathCommand> = ArrayList(32)

    fun moveTo(x: Float, y: Float) {
        commands.add(PathCommand.MoveTo(x, y))
    }

    fun lineTo(x: Float, y: Float) {
        commands.add(PathCommand.LineTo(x, y))
    }

    fun horizontalLineTo(x: Float) {
        commands.add(PathCommand.HorizontalTo(x))
    }

    fun verticalLineTo(y: Float) {
        commands.add(PathCommand.VerticalTo(y))
    }

    fun quadTo(cX: Float, cY: Float, eX: Float, eY: Float) {
        commands.add(PathCommand.QuadTo(cX, cY, eX, eY))
    }

    fun curveTo(cX1: Float, cY1: Float, cX2: Float, cY2: Float, eX: Float, eY: Float) {
        commands.add(PathCommand.CurveTo(cX1, cY1, cX2, cY2, eX, eY))
    }

    fun closePath() {
        commands.add(PathCommand.Close)
    }
}
