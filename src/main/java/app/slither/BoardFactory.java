package app.slither;

import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.Confetto;

import java.util.Random;

import kotlin.jvm.internal.Ref;

public final class BoardFactory implements ConfettoGenerator {
    public final Ref.ObjectRef settings;



    @Override
    public Confetto generateConfetto(Random random) {
        // Reads element 0 on every call, so later colour changes reach new drawables.
        int color= ((int[])settings.element)[0];
        return new AsteriskDrawable(color);
    }


    public BoardFactory(Ref.ObjectRef settings) {
        this.settings = settings;
    }

}
