package unnamed

import android.graphics.Matrix
import android.view.View

class ViewGlobalMatrixCalculator : ViewTransformer {

    // Reusable objects.
    val mMatrix = Matrix()
    val mLocation = IntArray(2)

    override fun calculateMatrix(view: View, windowMatrix: FloatArray) {
        mMatrix.reset()

        // This only gives the local transformations in the current window.
        view.transformMatrixToGlobal(mMatrix)

        // Get to the top view in the current window.
        var topView = view
        // Stops at the window root, whose parent is not a View.
        while (topView.parent is View) {
            topView = topView.parent as View
        }

        // mLocation is reused, so the screen position is copied out before getLocationInWindow
        // overwrites it.
        topView.getLocationOnScreen(mLocation)
        val topScreenX = mLocation[0]
        val topScreenY = mLocation[1]

        // Now translate the matrix by the top view global position.
        // Also takes its local transform into account.
        topView.getLocationInWindow(mLocation)
        // E.g. window (0,0) and screen (0,63) translate by (0,-63).
        mMatrix.postTranslate(
            (mLocation[0] - topScreenX).toFloat(),
            (mLocation[1] - topScreenY).toFloat()
        )

        mMatrix.copyTo(windowMatrix)
    }
}
