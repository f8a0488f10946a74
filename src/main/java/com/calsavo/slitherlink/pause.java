/*
 * Two-bar pause icon view that reports taps. Each touch-down passes the current isOdd value to the
 * registered listener and then flips it. Successive taps therefore alternate between true and
 * false, starting from true.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class pause extends View {
	public interface OnPauseToggleListener {
		void onToggle(boolean isOdd);
	}

	public pause(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		paint = new Paint();
		paint.setColor(Color.parseColor("#ef0d9b"));
		isOdd = true;
	}

	public float cellSizePixels;
	public OnPauseToggleListener listener;
	public Paint paint;
	public boolean isOdd; // Toggled by touching

	@Override
	public void onDraw(Canvas canvas) { // Logic to draw the pause button
		// Stores the width only; the bars are drawn at fixed pixel positions, 3 to 5 and 13 to 15,
		// over the full height, whatever the view size.
		cellSizePixels = getWidth();
		int h = getHeight();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(4f);
		canvas.drawRect(3, 0, 5, h, paint); // left bar
		canvas.drawRect(13, 0, 15, h, paint); // right bar
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if (listener != null) {
					// The listener gets the value before the flip: the first tap reports true, the
					// second false.
					listener.onToggle(isOdd);
				}
				isOdd = !isOdd;
				// Returning true claims the gesture; every other action returns false.
				return true;
			}
		}
		return false;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Forces a square view the size of the smaller measured side.
		int dim = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(dim, dim);
	}

	public final float getCellSizePixels() {
		return cellSizePixels;
	}

	public final boolean getOdd() {
		return isOdd;
	}

	public final Paint getPaint() {
		return paint;
	}

	public final void setCellSizePixels(float cellSizePixels) {
		this.cellSizePixels = cellSizePixels;
	}

	public final void setOdd(boolean odd) {
		this.isOdd = odd;
	}

	public final void setPaint(Paint paint) {
		this.paint = paint;
	}
}
