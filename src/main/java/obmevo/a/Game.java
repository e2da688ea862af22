/*
 * Holds the off-screen frame that GamePanel draws into, the frame-rate counters, a state byte and
 * the current Level. init must run before painting: it restarts the clock, installs clear weather
 * and a 4x5 map filled with tile 1, then sets state 2, the state in which GamePanel updates and
 * draws. changeWeather consumes a pending space key from Screen and moves to the next weather
 * effect.
 */
package obmevo.a;

import static obmevo.a.b.RandomUtil.random;

import obmevo.a.a.Screen;
import obmevo.a.c.GameClock;
import obmevo.a.c.Level;
import obmevo.a.c.TileMap;
import obmevo.a.c.Weather;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

public final class Game {
	// FPS-related
	public int fps;
	public int frameCount;
	public long fpsWindowStart, lastFrameTime;
	public byte state;
	// Graphics
	public final BufferedImage buffer;
	public Graphics2D graphics;
	// Level
	public Level level;

	public Game() {
		buffer = new BufferedImage(Screen.width, Screen.height,
				BufferedImage.TYPE_INT_RGB);
		graphics = buffer.createGraphics();
		// Set background color
		graphics.setBackground(Color.BLACK);
		// Set clip to full screen clip
		graphics.setClip(0, 0, Screen.width, Screen.height);
		// Initialize level
		level = new Level();
	}

	public final void init() {
		// State stays 0 during setup, and GamePanel's switch does nothing for 0.
		state = 0;
		lastFrameTime = System.currentTimeMillis();
		GameClock.update();
		level.weather = new Weather();
		level.map = new TileMap("tiles/grass_1.png");
		// Fill the whole map with the first tile
		int[] tilesGrid = new int[20];
		Arrays.fill(tilesGrid, 1);
		final TileMap map = level.map;
		for (int t = 0; t < 20; t++) {
			final int column = t % 5;
			final int row = t / 5;
			// t walks the grid row by row; for example, t = 7 gives row 1, column 2.
			map.grid[row][column] = tilesGrid[t];
		}
		state = 2;
	}

	public final void changeWeather() {
		if (Screen.key == KeyEvent.VK_SPACE) {
			final Weather weather = level.weather;
			final long duration = random(450L, 1800L);
			// Cycle: clear -> rain -> acid rain -> snow -> clear
			if (Weather.current.type == -1) {
				Weather.set(weather.new Rain(), duration);
			} else if (Weather.current.type == 0) {
				Weather.set(weather.new AcidRain(), duration);
			} else if (Weather.current.type == 2) {
				Weather.set(weather.new Snow(), duration);
			} else if (Weather.current.type == 1) {
				Weather.set(weather.new Clear(), duration);
			}
			// Clearing the key makes one press change the weather once, not once per frame.
			Screen.resetKey();
		}
	}
}
