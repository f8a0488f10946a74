/*
 * Custom square view that draws a fixed three-by-three pattern of pink squares, sized from its
 * height. onMeasure makes the view square, then onDraw derives a cell size and lays out nine
 * one-cell squares with half-cell gaps. The cell size is recomputed on every draw, so a value
 * given to setCellSizePixels lasts only until the next draw.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class medium extends View {
	public medium(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		paint = new Paint();
		paint.setColor(Color.parseColor("#ef0d9b"));
	}

	public float cellSizePixels;
	public boolean first = true;
	public Paint paint;

	@Override
	public void onDraw(Canvas canvas) {
		// Five cells span the height. For a 500-pixel view, cellSizePixels is 100 and the squares
		// start at 50, 200 and 350, each 100 wide, which leaves 50-pixel gaps and margins.
		cellSizePixels = (float) getHeight() / 5;
		getWidth();
		getHeight();
		paint.setStrokeWidth(2f);
		// The style is set again here because the shared Paint ends each draw in STROKE mode.
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		// A 3-by-3 grid of squares: the first five filled, the last four outlined
		canvas.drawRect((float) (cellSizePixels * 0.5), (float) (cellSizePixels * 0.5), (float) (cellSizePixels * 1.5), (float) (cellSizePixels * 1.5), paint);
		canvas.drawRect(2 * cellSizePixels, (float) (cellSizePixels * 0.5), 3 * cellSizePixels, (float) (cellSizePixels * 1.5), paint);
		canvas.drawRect((float) (cellSizePixels * 3.5), (float) (cellSizePixels * 0.5), (float) (cellSizePixels * 4.5), (float) (cellSizePixels * 1.5), paint);
		canvas.drawRect((float) (cellSizePixels * 0.5), 2 * cellSizePixels, (float) (cellSizePixels * 1.5), 3 * cellSizePixels, paint);
		canvas.drawRect(2 * cellSizePixels, 2 * cellSizePixels, 3 * cellSizePixels, 3 * cellSizePixels, paint);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect((float) (cellSizePixels * 3.5), 2 * cellSizePixels, (float) (cellSizePixels * 4.5), 3 * cellSizePixels, paint);
		canvas.drawRect((float) (cellSizePixels * 0.5), (float) (cellSizePixels * 3.5), (float) (cellSizePixels * 1.5), (float) (cellSizePixels * 4.5), paint);
		canvas.drawRect(2 * cellSizePixels, (float) (cellSizePixels * 3.5), 3 * cellSizePixels, (float) (cellSizePixels * 4.5), paint);
		canvas.drawRect((float) (cellSizePixels * 3.5), (float) (cellSizePixels * 3.5), (float) (cellSizePixels * 4.5), (float) (cellSizePixels * 4.5), paint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the smaller spec size so the square grid fits both ways; a 600-by-400 spec gives a
		// 400-by-400 view.
		int desiredSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		setMeasuredDimension(desiredSize, desiredSize);
	}

	public final float getCellSizePixels() {
		return cellSizePixels;
	}

	public final boolean getFirst() {
		return first;
	}

	public final Paint getPaint() {
		return paint;
	}

	public final void setCellSizePixels(float cellSizePixels) {
		this.cellSizePixels = cellSizePixels;
	}

	public final void setFirst(boolean first) {
		this.first = first;
	}

	/**
	 * A replacement Paint keeps its own color, but onDraw still overrides its stroke width and
	 * style.
	 */
	public final void setPaint(Paint paint) {
		this.paint = paint;
	}
}
