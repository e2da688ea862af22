package obmevo.a.c;

import obmevo.a.b.ImageCache;

import java.awt.image.BufferedImage;

/**
 * A 5x4 grid of tile numbers and, for each number, where its 128px cell sits in the tileset.
 */
public final class TileMap {
	public final BufferedImage image;
	public final int[] xOffsets, yOffsets;
	public final int[][] grid;

	public TileMap(final String tilesetPath) {
		image = ImageCache.load(tilesetPath);
		grid = new int[4][5];
		// Tile numbers start at 1 because 0 means empty, hence the +1. For example, a 256x256
		// tileset gives 4 tiles and arrays of length 5. A part cell, as in the 32x32 fallback,
		// counts as a tile, as the loops below give it one.
		final int offsets = ((image.getWidth() + 127) / 128)
				* ((image.getHeight() + 127) / 128) + 1;
		xOffsets = new int[offsets];
		yOffsets = new int[offsets];
		int tile = 1;
		for (int y = 0; y < image.getHeight(); y += 128) {
			for (int x = 0; x < image.getWidth(); x += 128) {
				xOffsets[tile] = x;
				yOffsets[tile] = y;
				tile++;
			}
		}
	}

}
