/*
 * One tab of games as the game list API returns it: TitleGame, whose tab name the screens read
 * as name.
 */
package game;

public class GameTab extends TitleGame {
    public final String getName() {
        return getDisplayTabName();
    }
}
