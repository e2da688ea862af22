package obmevo.a.a;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class GamePanelTest {
	/**
	 * Compares RGB only, with alpha masked off; x1 and y1 are exclusive.
	 */
	private final static boolean hasColor(final BufferedImage image, final int color,
			final int x0, final int y0, final int x1, final int y1) {
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				if ((image.getRGB(x, y) & 0xFFFFFF) == color) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void paintDrawsTileMapAndHud() {
		final GamePanel panel = new GamePanel();
		panel.setSize(800, 600);
		final BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		// The 640x512 map is drawn, black beyond it
		assertTrue(((image.getRGB(320, 300) >> 8) & 0xFF) > 60);
		assertTrue(((image.getRGB(700, 300) >> 8) & 0xFF) < 20);
		assertTrue(((image.getRGB(320, 550) >> 8) & 0xFF) < 20);
		// FPS:0 in red, the clock at the top right, the weather label under the FPS
		assertTrue(hasColor(image, 0xAA0000, 10, 0, 80, 16));
		assertTrue(hasColor(image, 0xFF0000, 720, 0, 800, 16));
		assertTrue(hasColor(image, 0x00AA00, 10, 16, 200, 36));
	}
}
