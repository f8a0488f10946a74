/*
 * Fills its whole bounds with one solid colour on every draw; callers change only that colour,
 * through the public paint or getPaint.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured band across the top of the winning page; winning_page sets its paint colour by theme.
 */
public final class border_top extends View {
	public Paint paint;

	public border_top(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		paint = new Paint();
		paint.setColor(Color.parseColor("#ef0d9b"));
	}

	@Override
	public void onDraw(Canvas canvas) {
		// FILL is set on every draw, so the band stays solid even if a caller changes the shared
		// paint's style.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
	}

	public final Paint getPaint() {
		return paint;
	}
}
