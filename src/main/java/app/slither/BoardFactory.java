package app.slither;

import j.d.a.a.f;

import java.util.Random;

import kotlin.jvm.internal.Ref;

public final class BoardFactory implements f {
    public final Ref.ObjectRef settings;



    @Override
    public j.d.a.a.g.a a(Random random) {
        // Reads element 0 on every call, so later colour changes reach new drawables.
        int color= ((int[])settings.element)[0];
        return new AsteriskDrawable(color);
    }


    public BoardFactory(Ref.ObjectRef settings) {
        this.settings = settings;
    }

}
