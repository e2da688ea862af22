/*
 * Keeps a static game clock that update advances by at most one game second per call. A tick
 * happens only when more than tickInterval milliseconds of real time have passed. Each call also
 * carries over the units and rebuilds the HH:MM text.
 */
package obmevo.a.c;

public final class GameClock {
	private static int tickInterval = 1;
	private static long lastTick = System.currentTimeMillis();
	// Game date and time
	public static long totalSeconds;
	public static int seconds = 0, minutes = 0, hours = 16;
	private static int days = 0, months = 0, years = 0;
	public static String timeText;

	public final static void update() {
		// Proceed game clock time
		if (System.currentTimeMillis() - lastTick > tickInterval) {
			lastTick = System.currentTimeMillis();
			totalSeconds++;
			seconds++;
		}
		if (seconds > 59) {
			minutes += 1;
			seconds = 0;
		}
		if (minutes > 59) {
			hours += 1;
			minutes = 0;
		}
		if (hours > 23) {
			days += 1;
			hours = 0;
		}
		// The day counter runs from 0 to 30 and the month counter from 0 to 12 before rolling
		// over.
		if (days > 30) {
			months += 1;
			days = 0;
		}
		if (months > 12) {
			years += 1;
			months = 0;
		}
		// For example, hours 7 and minutes 5 give "07:05".
		timeText = (hours < 10 ? "0" + hours : "" + hours)
				+ (minutes < 10 ? ":0" + minutes : ":" + minutes); // 24H format
	}
}
