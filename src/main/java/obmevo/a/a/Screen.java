package obmevo.a.a;

/**
 * Shared screen size and the last pressed key code.
 */
public final class Screen {
	// The default value for key code
	public static int width, height, key = -999;

	public final static void resetKey() {
		// -999 stands for no key, so changeWeather sees each SPACE press once.
		Screen.key = -999; // -999 is invalid key code
	}
}
