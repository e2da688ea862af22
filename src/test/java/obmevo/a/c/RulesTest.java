/*
 * Checks the shared static game rules: the clock's midnight rollover and zero-padded text, the
 * night tint alpha at set hours, and the tile offsets a TileMap derives from its tileset image.
 */
package obmevo.a.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RulesTest {
	@Test
	public void clockCarriesAndFormatsTime() throws InterruptedException {
		GameClock.hours = 23;
		GameClock.minutes = 59;
		GameClock.seconds = 59;
		Thread.sleep(5);
		// One update after the pause rolls 23:59:59 over to 00:00:00, carrying each unit into the
		// next.
		GameClock.update();
		assertEquals(0, GameClock.hours);
		assertEquals(0, GameClock.minutes);
		assertEquals(0, GameClock.seconds);
		assertEquals("00:00", GameClock.timeText);
		GameClock.hours = 9;
		GameClock.minutes = 5;
		GameClock.update();
		// Hours and minutes are padded to two digits, and seconds are left out of the text.
		assertEquals("09:05", GameClock.timeText);
	}

	@Test
	public void nightTintFollowsHour() {
		final Weather weather = new Weather();
		final int[] hours = { 0, 12, 16, 23 };
		// Midnight gives 114, noon 0, 16:00 gives 12 and 23:00 gives 102.
		final int[] alphas = { 114, 0, 12, 102 };
		for (int i = 0; i < hours.length; i++) {
			GameClock.hours = hours[i];
			weather.updateAlpha();
			assertEquals(alphas[i], weather.alpha);
		}
	}

	@Test
	public void tileMapOffsetsFollowTileset() {
		final TileMap map = new TileMap("tiles/test_4.png");
		// Index 0 is unused; tiles 1 to 4 follow row by row in 128-pixel steps.
		assertArrayEquals(new int[] { 0, 0, 128, 0, 128 }, map.xOffsets);
		assertArrayEquals(new int[] { 0, 0, 0, 128, 128 }, map.yOffsets);
		// The fallback for a missing tileset still gives tile 1
		assertArrayEquals(new int[] { 0, 0 }, new TileMap("tiles/missing.png").xOffsets);
	}
}
