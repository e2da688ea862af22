/*
 * Samples each RandomUtil method a thousand times, checking every result stays in its range.
 */
package obmevo.a.b;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomUtilTest {
	@Test
	public void rangesIncludeBothBounds() {
		boolean low = false, high = false;
		for (int i = 0; i < 1000; i++) {
			final int wind = RandomUtil.random(0, 2);
			assertTrue(wind >= 0 && wind <= 2);
			low |= wind == 0;
			high |= wind == 2;
			final long duration = RandomUtil.random(450L, 1800L);
			assertTrue(duration >= 450L && duration <= 1800L);
			final double chance = RandomUtil.random();
			assertTrue(chance >= 0 && chance < 1);
		}
		// Seeing both 0 and 2 shows both int bounds are reachable.
		assertTrue(low && high);
	}
}
