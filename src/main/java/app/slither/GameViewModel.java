/*
 * Holds one Game, created with the ViewModel and kept by it across configuration changes such as
 * rotation.
 */
package app.slither;

import com.calsavo.slitherlink.Game;

import androidx.lifecycle.ViewModel;

public final class GameViewModel extends ViewModel {
    public final Game game = new Game();
}
