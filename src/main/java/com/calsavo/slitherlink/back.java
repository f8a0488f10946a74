/*
 * Draws a back arrow from three strokes scaled to its square bounds, in a public paint that
 * MainActivity.applyColors recolours and then invalidates.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that draws a left-pointing arrow. Clicks reach its OnClickListener.
 */
public final class back extends View {

	public back(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Default colour until applyColors recolours it.
		paint = new Paint();
		paint.setColor(Color.parseColor("#ef0d9b"));
	}

	public Paint paint;

	@Override
	public void onDraw(Canvas canvas) { // Logic to draw the back arrow
		int w = getWidth();
		int h = getHeight();
		// Style and width are set on every draw, so a caller swapping the colour need not set
		// them.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6f);
		// A chevron with its tip at the left edge, and a shaft to the right edge.
		canvas.drawLine(w / 4f, h / 2f, w / 2f, h / 4f, paint);
		canvas.drawLine(w / 4f, h / 2f, w / 2f, h * 3 / 4f, paint);
		canvas.drawLine(w / 4f, h / 2f, w * 3 / 4f, h / 2f, paint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measured square, like pause.
		int dim = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(dim, dim);
	}

	public final Paint getPaint() {
		return paint;
	}
}
