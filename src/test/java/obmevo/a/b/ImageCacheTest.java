/*
 * Checks ImageCache: repeated loads return one cached instance, loadScaled yields a separate
 * resized image, a missing file falls back to a 32x32 image, and applyAlpha sets pixel alpha to
 * the worked figures.
 */
package obmevo.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImageCacheTest {
	@Test
	public void loadCachesAndLoadScaledCopies() {
		final BufferedImage image = ImageCache.load("tiles/grass_1.png");
		// The same object back means the second call was served from the cache.
		assertSame(image, ImageCache.load("tiles/grass_1.png"));
		final BufferedImage scaled = ImageCache.loadScaled("tiles/grass_1.png");
		assertEquals(2, scaled.getWidth());
		assertEquals(80, scaled.getHeight());
		// The cached original keeps its 128 width, so loadScaled must have resized a copy.
		assertEquals(128, ImageCache.load("tiles/grass_1.png").getWidth());
		// A missing file gives the 32x32 fallback
		assertEquals(32, ImageCache.load("tiles/missing.png").getWidth());
	}

	@Test
	public void applyAlphaMatchesWorkedFigures() {
		final BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, 0xFFFFFFFF);
		ImageCache.applyAlpha(image, 0.5f, true);
		// Half of 255 is 127.5, which comes out as 128.
		assertEquals(128, image.getRGB(0, 0) >>> 24);
		image.setRGB(1, 0, 0x00FFFFFF);
		ImageCache.applyAlpha(image, 0.9f, false);
		// With the flag false, a transparent pixel ends at 0x1A (26), which fits 255 × (1 − 0.9) =
		// 25.5 rounded up.
		assertEquals(0x1A, image.getRGB(1, 0) >>> 24);
	}
}
