/*
 * Names the player's lifecycle states, from not prepared through released.
 */
package app.player2;

public enum PlayerState
{
	NOT_PREPARED,
	PREPARED,
	STARTED,
	PAUSED,
	STOPPED,
	RELEASE,
}
