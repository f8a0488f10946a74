/*
 * Draws one 30-by-30 asterisk confetto in a single colour. drawInternal shifts and turns the
 * library's matrix about the centre (15,15), applies it to the canvas, and calls drawSpoke eight
 * times with the canvas turned 45 degrees further each time; drawSpoke itself draws one spoke from
 * the centre straight up to the top edge.
 */
package app.slither;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.github.jinatonic.confetti.confetto.Confetto;

public final class AsteriskDrawable extends Confetto {

    public AsteriskDrawable(int color) {
        this.color = color;
    }

    public int color;

    @Override
    public int getWidth() {
        return 30;
    }

    @Override
    public int getHeight() {
        return 30;
    }

    @Override
    public void drawInternal(Canvas canvas, Matrix matrix, Paint paint, float dx, float dy, float rotation, float scale) {
        paint.setColor(this.color);
        matrix.preTranslate(dx, dy);
        // preRotate about (15,15), the middle of the 30-pixel box, spins the asterisk in place
        // rather than around its top-left corner.
        matrix.preRotate(rotation, 15.0f, 15.0f);
        canvas.save();
        canvas.concat(matrix);

        // Eight spokes, one every 45 degrees around the centre
        drawSpoke(canvas, paint);
        // Each rotation sits inside its own save and restore, so the angles are absolute, not
        // cumulative.
        canvas.save();
        canvas.rotate(45.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(90.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(135.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(180.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(225.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(270.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(315.0f, 15.0f, 15.0f);
        drawSpoke(canvas, paint);
        canvas.restore();
        canvas.restore();
    }


    public final void drawSpoke(Canvas canvas, Paint paint) {
        canvas.drawCircle(15.0f, 15.0f, 2.0f, paint);
        canvas.drawLine(15.0f, 15.0f, 15.0f, 0.0f, paint);
        canvas.drawCircle(15.0f, 0.0f, 2.0f, paint);
        canvas.save();
        // Turning about (15,10) by 45 degrees each way makes the same 3-pixel stroke toward the
        // centre into the two arms of a barb on the spoke.
        canvas.rotate(45.0f, 15.0f, 10.0f);
        canvas.drawLine(15.0f, 10.0f, 15.0f, 13.0f, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(-45.0f, 15.0f, 10.0f);
        canvas.drawLine(15.0f, 10.0f, 15.0f, 13.0f, paint);
        canvas.restore();
    }
}
