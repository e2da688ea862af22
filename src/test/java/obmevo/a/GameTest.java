/*
 * Checks Game's keyboard weather switch: after init, each space press moves Weather.current one
 * step along a fixed four-type loop, consumes the key and draws a new duration; any other key
 * changes neither weather nor key.
 */
package obmevo.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import obmevo.a.a.Screen;
import obmevo.a.c.Weather;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class GameTest {
	@Test
	public void spaceMovesWeatherOneStepAndOtherKeysDoNot() {
		// Screen fields are static and shared, so they are set before the Game is built.
		Screen.width = 800;
		Screen.height = 600;
		final Game game = new Game();
		game.init();
		assertEquals(2, game.state);
		final Class[] cycle = { Weather.Rain.class, Weather.AcidRain.class,
				Weather.Snow.class, Weather.Clear.class };
		for (final Class next : cycle) {
			Screen.key = KeyEvent.VK_SPACE;
			game.changeWeather();
			assertEquals(next, Weather.current.getClass());
			// A handled key is reset to -999, so one press advances weather once.
			assertEquals(-999, Screen.key);
			assertTrue(Weather.current.duration >= 450L && Weather.current.duration <= 1800L);
		}
		Screen.key = KeyEvent.VK_A;
		game.changeWeather();
		assertEquals(Weather.Clear.class, Weather.current.getClass());
		assertEquals(KeyEvent.VK_A, Screen.key);
	}
}
