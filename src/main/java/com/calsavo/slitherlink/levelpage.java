/*
 * Draws a vertically scrolling level map as a custom Android view. drawBoardTemplate paints levels
 * 1 to 5 on the visible screen. onDraw then stacks sixteen more screen-height bands of six levels
 * each (6 to 101) at negative y, above the view's top edge. Each node is styled by comparing its
 * number with currentLevel: lower is completed, equal is current, higher is locked with a padlock
 * from drawPadlock, and drawCurve joins neighbouring nodes. onTouchEvent turns vertical drags into
 * scrollBy calls through the gesture detector's onScroll and reports short presses to tapListener
 * in content coordinates.
 */
package com.calsavo.slitherlink;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * View to render the course page of the slitherlink
 * Help the users to choose different levels in the Game
 */
public final class levelpage extends View {
    // Paints and level state
    public Paint paint;
    /**
     * Number colour for current and locked levels; drawPadlock changes this paint's style and
     * stroke width in place when it draws a locked node with it.
     */
    public Paint textPaint;
    /**
     * Number colour for completed levels, those below currentLevel.
     */
    public Paint blackTextPaint;
    /**
     * Filled disc for completed levels.
     */
    public Paint solidPaint;
    /**
     * Outline ring that marks the node equal to currentLevel.
     */
    public Paint dashedPaint;
    public boolean first;
    /**
     * Starts at 1 in the constructor; drawing only compares node numbers against it and never
     * changes it.
     */
    public int currentLevel;
    /**
     * Scratch flag rewritten for every node while drawing; after a full onDraw it holds the state
     * of the last node drawn, level 101.
     */
    public boolean drawLock;
    /**
     * Receives only the move events that onTouchEvent forwards; its listener performs the actual
     * scrolling.
     */
    public GestureDetectorCompat gestureDetector;

    // Properties for manual scrolling
    public float touchDownX;
    /**
     * Position of the previous touch event, updated on every move so each delta is measured from
     * the last event.
     */
    public float touchDownY;
    /**
     * Previous y minus current y from the latest move event; ScrollGestureListener.onScroll
     * applies it instead of the detector's own distance.
     */
    public float scrollDeltaY;

    // Property for board sizing
    public float cellSizePixels;


    /**
     * Android uses this two-argument constructor when inflating the view from XML; all paints and
     * the detector exist before the first draw.
     */
    public levelpage(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
        paint = new Paint();
        // This paint draws locked circles, every connecting curve and the filled background
        // shapes, and its style is switched between STROKE and FILL_AND_STROKE during drawing.
        paint.setColor(Color.parseColor("#dc082e"));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#dc082e"));

        blackTextPaint = new Paint();
        blackTextPaint.setStyle(Paint.Style.FILL);
        blackTextPaint.setColor(Color.BLACK);

        solidPaint = new Paint();
        // FILL_AND_STROKE makes a completed node a solid disc rather than a ring.
        solidPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        solidPaint.setColor(Color.parseColor("#dc082e"));


        dashedPaint = new Paint();
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(4.0f);
        dashedPaint.setColor(Color.parseColor("#dc082e"));
        // Dash pattern of 16 px drawn then 16 px skipped, starting at phase 0.
        float[] intervals = new float[2];
        for (int i = 0; i < 2; i++) intervals[i] = 16.0f;
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0.0f);
        dashedPaint.setPathEffect(dashPathEffect);

        first = true;
        // With level 1 current at start, node 1 is dashed and every node from 2 upward shows a
        // padlock.
        currentLevel = 1;

        // Initialize the gesture-detector
        gestureDetector = new GestureDetectorCompat(getContext(), new ScrollGestureListener());
    }

    /**
     * Draws the level path: the first screen, then sixteen more screens above it
     * that are reached by scrolling
     */
    @Override
    public void onDraw(Canvas canvas) {

        // One fifth of the view height, for example 1080 gives 216; it is recomputed on each draw
        // and exposed through getCellSizePixels.
        cellSizePixels = (float)getHeight()/5;
        int pageWidth = getWidth();
        int pageHeight = getHeight();

        // Draw the first screen (levels 1 to 5)
        drawBoardTemplate(canvas);

        // drawBoardTemplate ends by switching paint to FILL_AND_STROKE for its background shapes,
        // so STROKE must be restored here; otherwise locked circles and every curve below would be
        // drawn filled.
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40.0f);
        blackTextPaint.setAntiAlias(true);
        blackTextPaint.setTextSize(40.0f);

        // These locals shadow the fields. They hold the paint for the next circle and number, and
        // are reset to the field paints after each node, so a completed node's solid and black
        // paints do not carry into the next node.
        Paint innerCircleAndCurvePaint = this.paint;
        Paint textPaint = this.textPaint;
        // Each pass builds one screen-height band above the first screen: band i holds levels 6i+6
        // to 6i+11 at y from -H*i to -H*i - 5H/6, alternating between x = 5W/6 and W/2. With H =
        // 1200, level 6 sits at y 0, level 7 at -200, level 11 at -1000 and level 12 at -1200.
        for (int i = 0; i < 16; i++) {
            // Three-way choice: equal gives the dashed ring, a higher currentLevel gives a solid
            // circle with black text, and anything else keeps the stroked paint and a padlock.
            if (currentLevel == 6 * i + 6) {
                innerCircleAndCurvePaint = dashedPaint;
                drawLock = false;
            } else if (currentLevel > 6 * i + 6) {
                innerCircleAndCurvePaint = solidPaint;
                textPaint = blackTextPaint;
                drawLock = false;
            } else {
                drawLock = true;
            }
            // (pageHeight * 0)/6 is 0, so this node sits on the band's lower edge, y = -H*i; for i
            // = 0 that is the view's top edge, where drawBoardTemplate's last curve ends.
            canvas.drawCircle(pageWidth * 5 / 6f, -(pageHeight * i) + (pageHeight * 0)/6, 40, innerCircleAndCurvePaint);
            // Decide the number-text's render-styling based on the draw-lock
            int number = 6 + 6 * i;
            String currentLevelString = String.valueOf(number);
            // drawText treats x as the left edge of the text by default, so the shift roughly
            // centres the number in the 40 px circle; the y shift of 10 lowers the baseline toward
            // the circle's centre.
            int offset = (i == 0) ? 20 / 2 : 20; // Smaller shift for the single-digit numbers of the first row
            if(drawLock) {
                // A locked node shows only the padlock, centred on the circle, and no number.
                drawPadlock(canvas, (pageWidth * 5 / 6f), (-(pageHeight * i) + (pageHeight * 0)/6), textPaint);
            } else {
                canvas.drawText(currentLevelString, (pageWidth * 5 / 6f) - offset, (-(pageHeight * i) + (pageHeight * 0)/6) + 20 / 2, textPaint);
            }
            // Curve
            innerCircleAndCurvePaint = this.paint;
            // drawCurve ignores these locals and always strokes with the paint field, so the reset
            // matters only for the next circle and number.
            textPaint = this.textPaint;
            // Curves run from 40 px above this circle to 40 px below the next one, meeting the
            // edges of the radius-40 circles; -50 bends the curve to one side of the straight
            // line, as traced in drawCurve.
            drawCurve(canvas, (pageWidth * 5 / 6), -(pageHeight * i) - 40, pageWidth / 2, -(pageHeight * i) + (-pageHeight / 6) + 40, -50);
            // Second node of the band, level 6i+7, on the left column one sixth of H higher.
            if (currentLevel == 6 * i + 7) {
                innerCircleAndCurvePaint = dashedPaint;
                drawLock = false;
            } else if (currentLevel > 6 * i + 7) {
                innerCircleAndCurvePaint = solidPaint;
                textPaint= blackTextPaint;
                drawLock = false;
            } else {
                drawLock = true;
            }
            // y = -H*i - H/6, for example -200 in band 0 when H is 1200.
            canvas.drawCircle(pageWidth / 2f, -(pageHeight * i) - pageHeight / 6f, 40, innerCircleAndCurvePaint);
            // Decide the number-text's render-styling based on the draw-lock
            int secondNumber = 7 + 6 * i;
            String secondCurrentLevelString = String.valueOf(secondNumber);
            int secondOffset = (i == 0) ? 20 / 2 : 20; // Smaller shift for the single-digit numbers of the first row
            if(drawLock) {
                drawPadlock(canvas, (pageWidth / 2f), (-(pageHeight * i) - pageHeight / 6f), textPaint);
            } else {
                canvas.drawText(secondCurrentLevelString, (pageWidth / 2f) - secondOffset,
                        -(pageHeight * i) + (-pageHeight / 6) + 20 / 2, textPaint);
            }
            // Curve
            innerCircleAndCurvePaint = this.paint;
            textPaint = this.textPaint;
            // Leads from the left column back to the right column for level 6i+8.
            drawCurve(canvas, (pageWidth / 2), -(pageHeight * i) + (-pageHeight / 6) - 40, (pageWidth * 5 / 6), -(pageHeight * i) + (-pageHeight / 3) + 40, -50);
            if (currentLevel == 6 * i + 8) {
                innerCircleAndCurvePaint = dashedPaint;
                drawLock = false;
            } else if (currentLevel > 6 * i + 8) {
                innerCircleAndCurvePaint = solidPaint;
                textPaint = blackTextPaint;
                drawLock = false;
            } else {
                drawLock = true;
            }
            // Third node of the band sits a third of H above the band's lower edge.
            canvas.drawCircle(pageWidth * 5 / 6f, -(pageHeight * i) - pageHeight / 3f, 40, innerCircleAndCurvePaint);
            // Decide the number-text's render-styling based on the draw-lock
            int thirdNumber = 8 + 6 * i;
            String thirdCurrentLevelString = String.valueOf(thirdNumber);
            int thirdOffset = (i == 0) ? 20 / 2 : 20; // Smaller shift for the single-digit numbers of the first row
            if(drawLock) {
                drawPadlock(canvas, (pageWidth * 5 / 6f), (-(pageHeight * i) - pageHeight / 3f), textPaint);
            } else {
                canvas.drawText(thirdCurrentLevelString, (pageWidth * 5 / 6f) - thirdOffset,
                        -(pageHeight * i) + (-pageHeight / 3) + 20 / 2, textPaint);
            }
            // Curve
            innerCircleAndCurvePaint = this.paint;
            textPaint = this.textPaint;
            // Joins level 6i+8 to level 6i+9 in the middle of the band.
            drawCurve(canvas, (pageWidth * 5 / 6), -(pageHeight * i) + (-pageHeight / 3) - 40, (pageWidth / 2), -(pageHeight * i) + (-pageHeight / 2) + 40, -50);
            if (currentLevel == 6 * i + 9) {
                innerCircleAndCurvePaint = dashedPaint;
                drawLock = false;
            }  else if (currentLevel > 6 * i + 9) {
                innerCircleAndCurvePaint = solidPaint;
                textPaint = blackTextPaint;
                drawLock = false;
            } else {
                drawLock = true;
            }
            canvas.drawCircle(pageWidth / 2f, -(pageHeight * i) - pageHeight / 2f, 40, innerCircleAndCurvePaint);
            // Decide the number-text's render-styling based on the draw-lock
            int fourthNumber = 9 + 6 * i;
            String fourthCurrentLevelString = String.valueOf(fourthNumber);
            int fourthOffset = (i == 0) ? 20 / 2 : 20; // Smaller shift for the single-digit numbers of the first row
            if(drawLock) {
                drawPadlock(canvas, (pageWidth / 2f), (-(pageHeight * i) - pageHeight / 2f), textPaint);
            } else {
                canvas.drawText(fourthCurrentLevelString, (pageWidth / 2f) - fourthOffset,
                        -(pageHeight * i) + (-pageHeight / 2) + 20 / 2, textPaint);
            }
            // Curve
            innerCircleAndCurvePaint = this.paint;
            textPaint = this.textPaint;
            // This curve uses +50 where its neighbours use -50, so it bows to the opposite side of
            // its direction of travel.
            drawCurve(canvas, (pageWidth / 2), -(pageHeight * i) + (-pageHeight / 2) - 40, (pageWidth * 5 / 6), -(pageHeight * i) + -(pageHeight * 2) / 3 + 40, 50);
            if (currentLevel == 6 * i + 10) {
                innerCircleAndCurvePaint = dashedPaint;
                drawLock = false;
            }  else if (currentLevel > 6 * i + 10) {
                innerCircleAndCurvePaint = solidPaint;
                textPaint = blackTextPaint;
                drawLock = false;
            } else {
                drawLock = true;
            }
            // (pageHeight * -2) / 3f places level 6i+10 two thirds of H above the band's lower
            // edge.
            canvas.drawCircle(pageWidth * 5 / 6f, -(pageHeight * i) + (pageHeight * -2) / 3f, 40, innerCircleAndCurvePaint);
            // Decide the number-text's render-styling based on the draw-lock
            int fifthNumber = 10 + 6 * i;
            String fifthCurrentLevelString = String.valueOf(fifthNumber);
            if(drawLock) {
                drawPadlock(canvas, (pageWidth * 5 / 6f), (-(pageHeight * i) + (pageHeight * -2) / 3f), textPaint);
            } else {
                // Levels 10+6i and up always have at least two digits, so they use the full shift
                // of 20 with no first-band case.
                canvas.drawText(fifthCurrentLevelString, (pageWidth * 5 / 6f) - 20,
                        -(pageHeight * i) + (pageHeight * -2) / 3 + 20 / 2, textPaint);
            }
            // Curve
            innerCircleAndCurvePaint = this.paint;
            textPaint = this.textPaint;
            // Joins level 6i+10 to level 6i+11, the last node of the band.
            drawCurve(canvas, (pageWidth * 5 / 6), -(pageHeight * i) + (pageHeight * -2) / 3 - 40, (pageWidth / 2), -(pageHeight * i) + -(pageHeight * 5) / 6 + 40, -50);
            if (currentLevel == 6 * i + 11) {
                innerCircleAndCurvePaint = dashedPaint;
                drawLock = false;
            }  else if (currentLevel > 6 * i + 11) {
                innerCircleAndCurvePaint = solidPaint;
                textPaint = blackTextPaint;
                drawLock = false;
            } else {
                drawLock = true;
            }
            // The sixth node sits five sixths of H up, one sixth below the next band's first node.
            canvas.drawCircle(pageWidth / 2f, -(pageHeight * i) + (pageHeight * -5) / 6f, 40, innerCircleAndCurvePaint);
            // Decide the number-text's render-styling based on the draw-lock
            int sixthNumber = 11 + 6 * i;
            String sixthCurrentLevelString = String.valueOf(sixthNumber);
            if(drawLock) {
                drawPadlock(canvas, (pageWidth / 2f), (-(pageHeight * i) + (pageHeight * -5) / 6f), textPaint);
            } else {
                canvas.drawText(sixthCurrentLevelString, (pageWidth / 2f) - 20,
                        -(pageHeight * i) + (pageHeight * -5)/6 + 20 / 2, textPaint);
            }
            // Curve
            innerCircleAndCurvePaint = this.paint;
            textPaint = this.textPaint;
            // For i = 15 the sixth level is 101, so this check skips only the curve that would
            // lead past the last node; every earlier band links to the next band's first level at
            // y = -H*(i+1).
            if (sixthNumber <= 100) {
                drawCurve(canvas, (pageWidth / 2), -(pageHeight * i) + (pageHeight * -5) / 6 - 40, (pageWidth * 5 / 6), -(pageHeight * i) + (pageHeight * -1) + 40, 50);
            }
        }

        //body of the page
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Eight filled triangles per band are drawn with the paint field in FILL_AND_STROKE,
        // following the same layout idea as drawBoardTemplate's background but offset by -H*i.
        // That style is still set when onDraw returns, which is why both drawing paths set STROKE
        // again before drawing outlines.
        for (int i = 0; i < 16; i++) {
            // A fresh Path per shape keeps the triangles separate; filling an open three-point
            // path fills the closed triangle it implies.
            Path path = new Path();
            path.moveTo(40, -(pageHeight * i) + -50);
            path.lineTo(pageWidth / 2f - 40, -(pageHeight * i) + -pageHeight / 6f + 40);
            path.lineTo(pageWidth / 2f + 200, -(pageHeight * i) + -50);
            canvas.drawPath(path, paint);
            Path secondPath = new Path();
            secondPath.moveTo(pageWidth - 40, -(pageHeight * i) + -50);
            secondPath.lineTo(pageWidth - 40, -(pageHeight * i) + -pageHeight / 3f + 40);
            secondPath.lineTo(pageWidth / 2f + 60, -(pageHeight * i) + -pageHeight / 6f + 0);
            canvas.drawPath(secondPath, paint);
            Path innerViewPath = new Path();
            innerViewPath.moveTo(40, -(pageHeight * i) + -pageHeight / 6f + 100);
            innerViewPath.lineTo((pageWidth * 5/6f) - 60, -(pageHeight * i) + -pageHeight / 3f);
            innerViewPath.lineTo((pageWidth / 2f), -(pageHeight * i) + -pageHeight / 2f + 60);
            canvas.drawPath(innerViewPath, paint);
            Path thirdPath = new Path();
            thirdPath.moveTo(40, -(pageHeight * i) + -pageHeight / 6f + 100 - 140);
            thirdPath.lineTo(pageWidth / 2f - 60, -(pageHeight * i) + -pageHeight / 2f);
            thirdPath.lineTo(40, -(pageHeight * i) + -2 * pageHeight / 3f);
            canvas.drawPath(thirdPath, paint);
            Path fourthPath = new Path();
            fourthPath.moveTo(40, -(pageHeight * i) + -2 * pageHeight / 3f - 100);
            fourthPath.lineTo((pageWidth * 5/6f) - 60 , -(pageHeight * i) + -2 * pageHeight / 3f);
            fourthPath.lineTo(pageWidth / 2f, -(pageHeight * i) + -pageHeight / 2f - 60);
            canvas.drawPath(fourthPath, paint);
            Path fifthPath = new Path();
            fifthPath.moveTo(pageWidth - 40, -(pageHeight * i) + -pageHeight / 3f - 20);
            fifthPath.lineTo(pageWidth / 2f + 60 , -(pageHeight * i) + -pageHeight / 2f);
            fifthPath.lineTo(pageWidth - 40 , -(pageHeight * i) + -2 * pageHeight / 3f + 5);
            canvas.drawPath(fifthPath, paint);
            Path sixthPath = new Path();
            sixthPath.moveTo(pageWidth - 40, -(pageHeight * i) + -2 * pageHeight / 3f - 20);
            sixthPath.lineTo(pageWidth / 2f + 60 , -(pageHeight * i) + -5 * pageHeight / 6f);
            sixthPath.lineTo(pageWidth - 40 , -(pageHeight * i) + -pageHeight + 5);
            canvas.drawPath(sixthPath, paint);
            Path seventhPath = new Path();
            seventhPath.moveTo(40, -(pageHeight * i) + -2 * pageHeight / 3f - 180);
            seventhPath.lineTo(pageWidth / 2f - 20 , -(pageHeight * i) + -3 * pageHeight / 4f);
            seventhPath.lineTo(40 , -(pageHeight * i) + -pageHeight + 60);
            canvas.drawPath(seventhPath, paint);
            Path eigthPath = new Path();
            eigthPath.moveTo((pageWidth * 5/6f) - 40,  -(pageHeight * i) + -pageHeight);
            eigthPath.lineTo((pageWidth / 2f) - 80 ,  -(pageHeight * i) + -5 * pageHeight / 6 - 20);
            eigthPath.lineTo(40 , -(pageHeight * i) + -pageHeight);
            canvas.drawPath(eigthPath, paint);

        }
    }

    /**
     * Draws a curve between two points, bent sideways by scale
     */
    public final void drawCurve(Canvas canvas, int startX, int startY, int endX, int endY, int scale) {

        // Builds one cubic Bezier and strokes it with the paint field rather than a passed paint,
        // so the curve takes paint's current style and stroke width.
        Path path = new Path();

        // Get the middle of the starting and ending points
        int midpointX = (endX - startX) / 2 + startX;
        // Integer division truncates toward zero, so for an odd span the midpoint can sit one
        // pixel off the exact centre.
        int midpointY = (endY - startY) / 2 + startY;

        // Angle of the line from the start point to the midpoint, in degrees
        double angle = Math.toDegrees(Math.atan2(midpointY - startY, midpointX - startX));

        // Subtract 90° to get a normal/perpendicular line
        angle = angle - 90;

        // Control point: the midpoint moved by scale along the perpendicular
        double newX = midpointX + scale * Math.cos(Math.toRadians(angle));
        // Example: start (0, 0) and end (0, -200) give midpoint (0, -100); the direction angle is
        // -90°, minus 90 is -180°, and with scale -50 the control point lands at (50, -100), fifty
        // pixels to the right. A positive scale puts it on the other side.
        double newY = midpointY + scale * Math.sin(Math.toRadians(angle));

        // Set the start point
        path.moveTo(startX, startY);

        // Draw a bezier curve
        path.cubicTo(startX, startY, (float) newX, (float) newY, endX, endY);
        // Because the first control point equals the start, the curve leaves the start heading
        // toward the offset point and bows to that side before reaching the end.
        canvas.drawPath(path, paint);

    }

    /** Draws the first screen of the level path, levels 1 to 5.
     */
    public final void drawBoardTemplate(Canvas canvas) {
        /// Setting the stroke
        paint.setStrokeWidth(4.0f);
        // STROKE is needed for the locked circles and curves below; the FILL_AND_STROKE set near
        // the end of this method stays in place when it returns.
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40.0f);
        blackTextPaint.setAntiAlias(true);
        blackTextPaint.setTextSize(40.0f);
        // Locals shadow the fields and are reset after each node, as in onDraw.
        Paint innerCircleAndCurvePaint = this.paint;
        Paint textPaint = this.textPaint;
        // Level 1 is locked only when currentLevel is below 1, such as 0.
        if(currentLevel == 1) {
            innerCircleAndCurvePaint = dashedPaint;
            drawLock = false;
        } else if (currentLevel > 1) {
            innerCircleAndCurvePaint = solidPaint;
            textPaint = blackTextPaint;
            drawLock = false;
        } else {
            drawLock = true;
        }
        // First-screen nodes sit at sixths of the height: level 1 at 5H/6, then 2H/3, H/2, H/3 and
        // level 5 at H/6, alternating between x = W/2 and 5W/6. With H = 1080 these are 900, 720,
        // 540, 360 and 180.
        canvas.drawCircle(getWidth() / 2f, (getHeight() * 5) / 6f, 40, innerCircleAndCurvePaint);
        if(drawLock) {
            drawPadlock(canvas, (getWidth() / 2f) - 20 / 2, ((getHeight() * 5) / 6f) + 20 / 2, textPaint);
        } else {
            canvas.drawText("1", (getWidth() / 2f) - 20 / 2, ((getHeight() * 5) / 6f) + 20 / 2, textPaint);
        }

        innerCircleAndCurvePaint = this.paint;
        textPaint = this.textPaint;
        // Starts 40 px to the right of level 1's centre instead of above it, and ends 40 px below
        // level 2's circle.
        drawCurve(canvas, (getWidth()/2) + 40, ((getHeight() * 5) / 6), (getWidth() * 5) / 6, ((getHeight() * 2) / 3) + 40, -50);
        if(currentLevel == 2) {
            innerCircleAndCurvePaint = dashedPaint;
            drawLock = false;
        } else if (currentLevel > 2){
            innerCircleAndCurvePaint = solidPaint;
            textPaint = blackTextPaint;
            drawLock = false;
        } else {
            drawLock = true;
        }
        canvas.drawCircle((getWidth() * 5) / 6f, (getHeight() * 2) / 3f, 40, innerCircleAndCurvePaint);
        // Decide the number-text's render-styling based on the draw-lock
        String secondCurrentLevelString = String.valueOf(2);
        if(drawLock) {
            drawPadlock(canvas, (getWidth() * 5) / 6f, (getHeight() * 2) / 3f, textPaint);
        } else {
            canvas.drawText(secondCurrentLevelString, (getWidth() * 5) / 6f - 20/2,
                    (getHeight() * 2) / 3f + 20/2, textPaint);
        }

        innerCircleAndCurvePaint = this.paint;
        textPaint = this.textPaint;
        // Joins level 2 on the right column to level 3 at the centre of the view.
        drawCurve(canvas, (getWidth() * 5) / 6, ((getHeight() * 2) / 3) - 40, getWidth() / 2, ((getHeight()) / 2) + 40, -50);
        if(currentLevel == 3) {
            innerCircleAndCurvePaint = dashedPaint;
            drawLock = false;
        } else if (currentLevel > 3){
            innerCircleAndCurvePaint = solidPaint;
            textPaint = blackTextPaint;
            drawLock = false;
        } else {
            drawLock = true;
        }
        canvas.drawCircle(getWidth() / 2f, (getHeight() / 2f), 40, innerCircleAndCurvePaint);
        // Decide the number-text's render-styling based on the draw-lock
        if(drawLock) {
            drawPadlock(canvas, (getWidth() / 2f), (getHeight() / 2f), textPaint);
        } else {
            canvas.drawText("3", (getWidth() / 2f) - 20/2,
                    (getHeight() / 2f) + 20/2, textPaint);
        }

        innerCircleAndCurvePaint = this.paint;
        textPaint = this.textPaint;
        // +50 bows this curve to the opposite side of its direction of travel compared with the
        // -50 curves around it.
        drawCurve(canvas, (getWidth() / 2), (getHeight() / 2) - 40, (getWidth() * 5) / 6, (getHeight() / 3) + 40, 50);
        if(currentLevel == 4) {
            innerCircleAndCurvePaint = dashedPaint;
            drawLock = false;
        } else if (currentLevel > 4){
            innerCircleAndCurvePaint = solidPaint;
            textPaint = blackTextPaint;
            drawLock = false;
        } else {
            drawLock = true;
        }
        canvas.drawCircle((getWidth() * 5) / 6f, (getHeight() / 3f), 40, innerCircleAndCurvePaint);
        // Decide the number-text's render-styling based on the draw-lock
        if(drawLock) {
            drawPadlock(canvas, (getWidth() * 5) / 6f, (getHeight()/ 3f), textPaint);
        } else {
            canvas.drawText("4", (getWidth() * 5) / 6f - 20/2,
                    (getHeight() / 3f) + 20/2, textPaint);
        }

        innerCircleAndCurvePaint = this.paint;
        textPaint = this.textPaint;
        // Joins level 4 to level 5, the top node of the first screen.
        drawCurve(canvas, (getWidth() * 5) / 6, (getHeight() / 3) - 40, getWidth() / 2, (getHeight() / 6) + 40, -50);
        if(currentLevel == 5) {
            innerCircleAndCurvePaint = dashedPaint;
            drawLock = false;
        } else if (currentLevel > 5){
            innerCircleAndCurvePaint = solidPaint;
            textPaint = blackTextPaint;
            drawLock = false;
        } else {
            drawLock = true;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 6f, 40, innerCircleAndCurvePaint);
        // Decide the number-text's render-styling based on the draw-lock
        if(drawLock) {
            drawPadlock(canvas, (getWidth() / 2f), (getHeight() / 6f), textPaint);
        } else {
            canvas.drawText("5", (getWidth() / 2f) - 20/2,
                    (getHeight() / 6f) + 20/2, textPaint);
        }

        // Ends at y 40, the bottom edge of the level 6 circle that onDraw places at (5W/6, 0), so
        // the path continues into the band that appears after scrolling.
        drawCurve(canvas, (getWidth() / 2), (getHeight() / 6) - 40, (getWidth() * 5) / 6, 40, 50);

        //body of the page
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Eight filled triangles drawn with paint in FILL_AND_STROKE; onDraw restores STROKE
        // before its own curves.
        Path path = new Path();
        path.moveTo(40, getHeight() - 20);
        path.lineTo(getWidth() / 2f - 40, (getHeight() * 5) / 6f + 40);
        path.lineTo(getWidth() / 2f + 250, getHeight() - 20);
        canvas.drawPath(path, paint);
        Path secondPath = new Path();
        secondPath.moveTo(getWidth() - 40, getHeight() - 20);
        secondPath.lineTo(getWidth() - 40, (getHeight() * 4) / 6f + 40);
        secondPath.lineTo(getWidth() / 2f + 60, (getHeight() * 5) / 6f + 40);
        canvas.drawPath(secondPath, paint);
        Path innerViewPath = new Path();
        innerViewPath.moveTo(40, (getHeight() * 5) / 6f + 100);
        innerViewPath.lineTo( (getWidth() * 5) / 6f - 60, (getHeight() * 2) / 3f );
        innerViewPath.lineTo( (getWidth() / 2f) , (getHeight() / 2f) + 60);
        canvas.drawPath(innerViewPath, paint);
        Path thirdPath = new Path();
        thirdPath.moveTo(40, ((getHeight() * 5) / 6f + 100) - 140);
        thirdPath.lineTo(getWidth() / 2f - 60, (getHeight() / 2f));
        thirdPath.lineTo(40, (getHeight() / 3f));
        canvas.drawPath(thirdPath, paint);
        Path fourthPath = new Path();
        fourthPath.moveTo(40, (getHeight() / 3f) - 100);
        fourthPath.lineTo( (getWidth() * 5) / 6f - 60 , (getHeight() / 3f) );
        fourthPath.lineTo( (getWidth() / 2f) , (getHeight() / 2f) - 60 );
        canvas.drawPath(fourthPath, paint);
        Path fifthPath = new Path();
        fifthPath.moveTo(getWidth() - 40, (getHeight() * 2) / 3f - 20 );
        fifthPath.lineTo( (getWidth() / 2f) + 60 , (getHeight() / 2f)  );
        fifthPath.lineTo( (getWidth() - 40) , (getHeight() / 3f) + 5 );
        canvas.drawPath(fifthPath, paint);
        Path sixthPath = new Path();
        sixthPath.moveTo(getWidth() - 40, (getHeight() / 3f) - 20);
        sixthPath.lineTo( (getWidth() / 2f) + 60 , (getHeight() / 6f)  );
        sixthPath.lineTo( (getWidth() - 40) , 5 );
        canvas.drawPath(sixthPath, paint);
        Path seventhPath = new Path();
        seventhPath.moveTo(40, (getHeight() / 3f) - 180);
        seventhPath.lineTo( (getWidth() / 2f) - 20 , (getHeight() / 4f)  );
        seventhPath.lineTo( 40 , 60 );
        canvas.drawPath(seventhPath, paint);
        Path eigthPath = new Path();
        eigthPath.moveTo((getWidth() * 5)/6f - 40,  0);
        eigthPath.lineTo((getWidth() / 2f) - 80 ,  (getHeight() / 6) - 20);
        eigthPath.lineTo(40 , 0);
        canvas.drawPath(eigthPath, paint);

    }

    /**
     * Helping method to draw a padlock sign on the canvas with the given paint
     */
    public final void drawPadlock(Canvas canvas, float x, float y, Paint paint) {

        // Gives the paint back in FILL style, so later text drawn with it stays solid.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The body is a filled 24 px square centred on (x, y), from x-12 to x+12 and y-12 to y+12.
        canvas.drawRect((x - 12), (y - 12), (x + 12), (y + 12), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        // The shackle is an outlined ring of radius 8 centred 10 px above the body's centre,
        // spanning y-18 to y-2, so its lower half overlaps the square's top.
        canvas.drawCircle(x, y - 10, 8, paint);
        paint.setStyle(Paint.Style.FILL);
    }
    /**
     * This helper is going to help us to render the dynamic-touchEvents to
     * scroll up the screen / or down the screen
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction keeps pointer-index bits, so secondary-pointer actions match no case, fall to
        // default and return false.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Returning true for the down event makes Android deliver the following move and
                // up events to this view; the down event itself never reaches the gesture
                // detector.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only catches a move while both stored coordinates are still 0, such as a move
                // with no recorded down; touchDownX and touchDownY are not cleared on ACTION_UP.
                if (touchDownX == 0 && touchDownY == 0) {
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                }
                // if movement is too small, ignore it to allow jitter when moving
                // forward or back and wanting the screen to "stay"
                float xMove = Math.abs(event.getX() - touchDownX);
                float yMove = Math.abs(event.getY() - touchDownY);

                float distanceX = event.getX();
                // Dragging the finger down 30 px gives -30, and scrollBy(0, -30) in onScroll moves
                // the view toward the levels drawn at negative y.
                float distanceY = touchDownY - event.getY();

                scrollDeltaY = distanceY;
                // Storing the current position makes both the delta and the 5 px threshold
                // relative to the previous move event, so a drag of 5 px or less per event never
                // scrolls.
                touchDownX = event.getX();
                touchDownY = event.getY();

                // do the actual scrolling - just passes it along
                if ((xMove > 5) || (yMove > 5)) {
                    // The listener's onScroll reads scrollDeltaY, so that field has to be written
                    // before this call.
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A press shorter than 200 ms counts as a tap, however far the finger moved.
                if (event.getEventTime() - event.getDownTime() < 200) {
                    final float x = event.getX();
                    final float y = event.getY();
                    if (tapListener != null) {
                        // getScrollY is added so y is in content coordinates; after scrolling up
                        // into the bands it is negative, matching the negative positions used in
                        // onDraw.
                        tapListener.onBoardTapped(x, y + getScrollY(), getWidth(), getHeight());
                    }
                }
                return true;
            default:
                break;
        }

        // Other actions, including ACTION_CANCEL, are not consumed.
        return false;
    }

    /**
     * Callback for taps, given view x, scroll-adjusted y and the view's size, all in pixels.
     */
    public interface BoardTapListener {
        void onBoardTapped(float x, float y, float viewWidth, float viewHeight);
    }
    /**
     * Null until a caller sets it; onTouchEvent checks for null before each call.
     */
    public BoardTapListener tapListener;

    /**
     * Class for responding to navigation scroll gesture
     */
    public final class ScrollGestureListener implements GestureDetector.OnGestureListener {

        /**
         * Returning true tells the detector the gesture is handled.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are accepted but nothing moves, so scrolling stops as soon as the finger
            // lifts.
            return true;
        }

        /**
         * Scrolls by scrollDeltaY rather than distanceY; the cast to int truncates toward zero, so
         * a delta of 2.7 scrolls 2 px and the fraction is lost each event.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Scroll by the vertical distance measured in onTouchEvent
            scrollBy(0, (int) scrollDeltaY);
            return true;
        }

        // unused events
        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // not used
        }

        /**
         * Never reached through onTouchEvent's path, since taps are detected on ACTION_UP there.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    /**
     * Reflects only the last node drawn, level 101 after a full onDraw, not any particular level.
     */
    public final boolean getDrawLock() {
        return drawLock;
    }

    public final Paint getBlack_textPaint() {
        return blackTextPaint;
    }

    /**
     * Zero until the first onDraw, which sets it to a fifth of the height.
     */
    public final float getCellSizePixels() {
        return cellSizePixels;
    }

    public final int getCurrentLevel() {
        return currentLevel;
    }

    public final Paint getDashed_paint() {
        return dashedPaint;
    }

    public final boolean getFirst() {
        return first;
    }

    public final GestureDetectorCompat getGestureDetector() {
        return gestureDetector;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final Paint getSolid_paint() {
        return solidPaint;
    }

    public final Paint getTextPaint() {
        return textPaint;
    }

    /**
     * onDraw overwrites this for every node, so a value set here lasts only until the next draw.
     */
    public final void setDrawLock(boolean drawLock) {
        this.drawLock = drawLock;
    }

    public final void setBlack_textPaint(Paint blackTextPaint) {
        this.blackTextPaint = blackTextPaint;
    }

    /**
     * onDraw overwrites this with height / 5 on every draw.
     */
    public final void setCellSizePixels(float cellSizePixels) {
        this.cellSizePixels = cellSizePixels;
    }

    /**
     * Only stores the value; the new node states appear after the view's next draw, which a caller
     * can request with invalidate().
     */
    public final void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public final void setDashed_paint(Paint dashedPaint) {
        this.dashedPaint = dashedPaint;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    /**
     * onTouchEvent forwards later move events to the new detector, whose listener decides whether
     * scrolling happens.
     */
    public final void setGestureDetector(GestureDetectorCompat gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * The new paint has its style switched by onDraw and drawBoardTemplate and is the one
     * drawCurve strokes with.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setSolid_paint(Paint solidPaint) {
        this.solidPaint = solidPaint;
    }

    /**
     * drawPadlock changes this paint's style and stroke width whenever it draws a locked node.
     */
    public final void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, then its result is replaced by a square whose side is the smaller spec
        // size, for example 1080 by 1920 becomes 1080 by 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minDimension = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(minDimension, minDimension);
    }

}
