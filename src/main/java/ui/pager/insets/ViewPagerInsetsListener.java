package ui.pager.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A {@link OnApplyWindowInsetsListener} for a {@link ViewPager} that applies the window insets to the
 * pager, dispatches them to each of its children and returns the insets
 * replaced by the smallest values that any child left on each side.
 */
public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener
{
  public final ViewPager viewPager;
  /**
   * Reused on every call, so its values hold only during a single call of onApplyWindowInsets.
   */
  public final Rect tempInsets;

  public ViewPagerInsetsListener(ViewPager viewPager)
  {
    this.viewPager = viewPager;
    this.tempInsets = new Rect();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets)
  {
    WindowInsetsCompat insets = ViewCompat.onApplyWindowInsets(view, windowInsets);

    // When this check is true, the insets are returned as they are and no child receives them.
    if (insets.isConsumed())
    {
      return insets;
    }

    // Starting from the pager's own insets means the minimum can only shrink them. With no
    // children, these values are returned unchanged.
    tempInsets.left = insets.getSystemWindowInsetLeft();
    tempInsets.top = insets.getSystemWindowInsetTop();
    tempInsets.right = insets.getSystemWindowInsetRight();
    tempInsets.bottom = insets.getSystemWindowInsetBottom();

    // Dispatch the insets to every child and keep the smallest
    // remaining inset on each side.
    final int viewPagerItems = viewPager.getChildCount();

    for (int i = 0; i < viewPagerItems; ++i)
    {
      final View vpItem = viewPager.getChildAt(i);
      // Each child receives the pager's insets, not what an earlier child left. If the pager has a
      // left inset of 24 and its children leave 24 and 0, the result's left inset is 0.
      final WindowInsetsCompat innerInsets = ViewCompat.dispatchApplyWindowInsets(vpItem, insets);

      tempInsets.left = Math.min(innerInsets.getSystemWindowInsetLeft(), tempInsets.left);
      tempInsets.top = Math.min(innerInsets.getSystemWindowInsetTop(), tempInsets.top);
      tempInsets.right = Math.min(innerInsets.getSystemWindowInsetRight(), tempInsets.right);
      tempInsets.bottom = Math.min(innerInsets.getSystemWindowInsetBottom(), tempInsets.bottom);
    }

    return insets.replaceSystemWindowInsets(
        tempInsets.left,
        tempInsets.top,
        tempInsets.right,
        tempInsets.bottom);
  }
}
