/*
 * Supplies each confetto as an AsteriskDrawable coloured with the first entry of colors, so an
 * empty array throws ArrayIndexOutOfBoundsException on the first piece.
 */
package app.slither;

import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.Confetto;

import java.util.Random;

public final class BoardFactory implements ConfettoGenerator {
    public final int[] colors;



    @Override
    public Confetto generateConfetto(Random random) {
        int color= colors[0];
        return new AsteriskDrawable(color);
    }


    public BoardFactory(int[] colors) {
        this.colors = colors;
    }

}
