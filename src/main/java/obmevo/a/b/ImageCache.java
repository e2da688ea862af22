package obmevo.a.b;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;

import javax.imageio.ImageIO;

public final class ImageCache {
	private final static HashMap cache = new HashMap();
	private final static BufferedImage fallback = createFallback();

	/**
	 * A 32x32 pink and black checker image used when an image cannot be read.
	 */
	private final static BufferedImage createFallback() {
		final BufferedImage image = new BufferedImage(32, 32,
				BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g = image.createGraphics();
		// Set black background
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, 32, 32);
		// Draw checkered surface
		g.setColor(Color.PINK);
		for (int y = 0; y < 32; y += 16) {
			for (int x = 0; x < 32; x += 16) {
				g.fillRect(x, y, 8, 8);
				g.fillRect(x + 8, y + 8, 8, 8);
			}
		}
		return image;
	}

	/**
	 * Loads from /res/gfx/ and keeps the result by path. After an IOException or a missing file
	 * nothing is cached and the fallback is returned, so the next call tries the file again.
	 */
	public final static BufferedImage load(final String path) {
		if (!cache.containsKey(path)) {
			try {
				cache.put(path, ImageIO.read(ImageCache.class.getResourceAsStream("/res/gfx/" + path)));
			} catch (IOException | IllegalArgumentException e) {
				return fallback;
			}
		}
		return (BufferedImage) cache.get(path);
	}

	/**
	 * Scales the image to a 2x80 ARGB copy. The cached original is left as it is.
	 */
	public final static BufferedImage loadScaled(final String path) {
		final Image src = load(path).getScaledInstance(2, 80,
				Image.SCALE_SMOOTH);
		final BufferedImage image = new BufferedImage(src.getWidth(null),
				src.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		image.getGraphics().drawImage(src, 0, 0, null);
		return image;
	}

	/**
	 * With invert, the alpha bits of each pixel's alpha scaled by the given value are cleared:
	 * alpha 255 at 0.5 clears 127, leaving 128. Without invert, the bits of ~(255*alpha) are set:
	 * 0.9 gives 229, so the OR byte is 0x1A.
	 */
	public final static void applyAlpha(final BufferedImage src,
			final float alpha, final boolean invert) {
		final int width = src.getWidth();
		final int height = src.getHeight();
		final int[] pixels = new int[width * height];

		src.getRGB(0, 0, width, height, pixels, 0, width);

		// Clear the alpha bits given by the existing alpha scaled with the specified alpha
		if (invert) {
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] &= ~(((int) ((0xff & (pixels[i] >> 24)) * alpha)) << 24);
			}
		} else {
			// Set the alpha bits of the inverted specified alpha
			final int invertedAlpha = (~(int) (0xff * alpha)) << 24;

			for (int i = 0; i < pixels.length; i++) {
				pixels[i] |= invertedAlpha;
			}
		}
		src.setRGB(0, 0, width, height, pixels, 0, width);
	}
}
