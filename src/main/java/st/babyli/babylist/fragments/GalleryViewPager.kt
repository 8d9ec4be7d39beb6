/*
 * Wraps the ViewPager's touch handling so that an IllegalArgumentException while intercepting, or
 * any exception while handling a touch, is caught instead of crashing. Events whose pointer cannot
 * be resolved are consumed without scrolling.
 */
package st.babyli.babylist.fragments

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class GalleryViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    try {
      return super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
      // Returning false lets the children keep the gesture.
      return false
    }
  }

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    if (ev == null) return true
    try {
      val pointerIndex = ev.getPointerId(ev.actionIndex)
      // Returning true consumes the event, so the pager never handles an unresolved pointer.
      if (ev.findPointerIndex(pointerIndex) < 0) {
        Log.e("ITEM_GALLERY_PAGER", "Error processing scroll; pointer index for id $pointerIndex not found.")
        return true
      }
      return super.onTouchEvent(ev)
    } catch (ex: Exception) {
      ex.printStackTrace()
      return true
    }

  }

}
