/*
 * ViewPager2 callback that reacts to both overridden events by calling the listener's
 * update(false), ignoring the int each one receives.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSwipeCallback extends ViewPager2.g {
  public final PagerController.PageSwipeListener listener;
  public PageSwipeCallback(PagerController.PageSwipeListener listener) {
    super();
    this.listener = listener;
  }

  @Override 
  public final void a(int n) {
    this.listener.update(false);
  }

  @Override 
  public final void c(int n) {
    this.listener.update(false);
  }
}
