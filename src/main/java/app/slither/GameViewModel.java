package app.slither;

import com.calsavo.slitherlink.Game;

import i.p.w;

public final class GameViewModel extends w {
    /**
     * Each view model owns one Game, created together with it.
     */
    public final Game game = new Game();
}
