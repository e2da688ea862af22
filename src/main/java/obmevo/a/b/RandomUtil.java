package obmevo.a.b;

/**
 * Random numbers for the weather and wind rules. Both bounds of a range are included.
 */
public final class RandomUtil {
	/**
	 * A double from 0 (included) to 1 (excluded).
	 */
	public final static double random() {
		return Math.random();
	}

	public final static int random(final int min, final int max) {
		// The +1 makes max reachable: random(0, 2) truncates 0 to under 3 down to 0, 1 or 2.
		return min + (int) (Math.random() * (max - min + 1));
	}

	public final static long random(final long min, final long max) {
		return min + (long) (Math.random() * (max - min + 1L));
	}
}
