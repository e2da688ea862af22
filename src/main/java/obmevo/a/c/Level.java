/*
 * Holds the map and weather that Game.init assigns.
 */
package obmevo.a.c;

public final class Level {
	public TileMap map;
	public Weather weather;
}
