package ui.pager.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import i.i.j.l_2;
import i.i.j.p;
import i.i.j.y;

/**
 * A {@link l_2} for a {@link ViewPager} that applies the window insets to the
 * pager, dispatches them to each of its children and returns the insets
 * replaced by the smallest values that any child left on each side.
 */
public class ViewPagerInsetsListener implements l_2
{
  public final ViewPager viewPager;
  /**
   * Reused on every call, so its values hold only during a single call of a.
   */
  public final Rect tempInsets;

  public ViewPagerInsetsListener(ViewPager viewPager)
  {
    this.viewPager = viewPager;
    this.tempInsets = new Rect();
  }

  @Override
  public y a(View view, y windowInsets)
  {
    y insets = p.w(view, windowInsets);

    // When this check is true, the insets are returned as they are and no child receives them.
    if (insets.h())
    {
      return insets;
    }

    // Starting from the pager's own insets means the minimum can only shrink them. With no
    // children, these values are returned unchanged.
    tempInsets.left = insets.c();
    tempInsets.top = insets.e();
    tempInsets.right = insets.d();
    tempInsets.bottom = insets.b();

    // Dispatch the insets to every child and keep the smallest
    // remaining inset on each side.
    final int viewPagerItems = viewPager.getChildCount();

    for (int i = 0; i < viewPagerItems; ++i)
    {
      final View vpItem = viewPager.getChildAt(i);
      // Each child receives the pager's insets, not what an earlier child left. If the pager has a
      // left inset of 24 and its children leave 24 and 0, the result's left inset is 0.
      final y innerInsets = p.e(vpItem, insets);

      tempInsets.left = Math.min(innerInsets.c(), tempInsets.left);
      tempInsets.top = Math.min(innerInsets.e(), tempInsets.top);
      tempInsets.right = Math.min(innerInsets.d(), tempInsets.right);
      tempInsets.bottom = Math.min(innerInsets.b(), tempInsets.bottom);
    }

    return insets.i(
        tempInsets.left,
        tempInsets.top,
        tempInsets.right,
        tempInsets.bottom);
  }
}
