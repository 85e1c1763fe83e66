package unnamed;

public class GameState {
	/** True once gameplay has started. */
	public static boolean inGame;
}
