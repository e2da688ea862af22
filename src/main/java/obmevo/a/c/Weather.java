/*
 * Holds the weather that is shared statically: the current effect and the wind. An instance keeps
 * the darkness alpha and the time of the last wind change. set installs an effect and stamps its
 * start time in GameClock seconds. The effects and particles are inner classes, so they need a
 * Weather instance, as in weather.new Rain(). Rain-like effects build particle arrays from
 * ImageCache images, and each draw moves every particle down and resets any that pass the bottom.
 */
package obmevo.a.c;

import static obmevo.a.b.RandomUtil.random;

import obmevo.a.a.Screen;
import obmevo.a.b.ImageCache;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class Weather {
	public static int wind;
	public static WeatherEffect current;
	public int alpha;
	public long lastWindChange = GameClock.totalSeconds;

	public Weather() {
		set(new Clear(), 300L); // Game starts with clear weather.
		updateAlpha();
	}

	public final void updateAlpha() {
		// The darkness peaks at 0.45 from 00H to 02H, is 0 from 11H to 15H, and changes by 0.05
		// each hour in between; the starting hour 16 gives 0.05.
		switch (GameClock.hours) {
		case 0: // 00H
		case 1: // 01H
		case 2: // 02H
			setAlpha(0.45f);
			break;
		case 3: // 03H
			setAlpha(0.40f);
			break;
		case 4: // 04H
			setAlpha(0.35f);
			break;
		case 5: // 05H
			setAlpha(0.30f);
			break;
		case 6: // 06H
			setAlpha(0.25f);
			break;
		case 7: // 07H
			setAlpha(0.20f);
			break;
		case 8: // 08H
			setAlpha(0.15f);
			break;
		case 9: // 09H
			setAlpha(0.10f);
			break;
		case 10: // 10H
			setAlpha(0.05f);
			break;
		case 11: // 11H
		case 12: // 12H
		case 13: // 13H
		case 14: // 14H
		case 15: // 15H
			setAlpha(0f);
			break;
		case 16: // 16H
			setAlpha(0.05f);
			break;
		case 17: // 17H
			setAlpha(0.10f);
			break;
		case 18: // 18H
			setAlpha(0.15f);
			break;
		case 19: // 19H
			setAlpha(0.20f);
			break;
		case 20: // 20H
			setAlpha(0.25f);
			break;
		case 21: // 21H
			setAlpha(0.30f);
			break;
		case 22: // 22H
			setAlpha(0.35f);
			break;
		case 23: // 23H
			setAlpha(0.40f);
			break;
		}
	}

	/**
	 * A simple alpha channel setter
	 * 
	 * @param value
	 *            between 0 (fully transparent) and 1 (fully opaque)
	 */
	private void setAlpha(float value) {
		// For example, 0.45 * 255 = 114.75, which is truncated to 114.
		this.alpha = (int) (value * 255);
	}

	public static void set(final WeatherEffect effect, final long duration) {
		current = effect;
		effect.startTime = GameClock.totalSeconds;
		current.duration = duration;
	}

	/**
	 * Override methods to add drawing
	 */
	public abstract class WeatherEffect {
		/**
		 * Clear keeps -1, while Rain, Snow and AcidRain set 0, 1 and 2; GamePanel and Game branch
		 * on these values.
		 */
		public byte type = -1;
		protected Particle[] particles;
		protected int count;
		public long startTime, duration; // in seconds

		public void draw(final Graphics2D g2d) {
		}
	}

	public class Particle {
		protected int x, y, speed;
		protected BufferedImage image;

		public Particle(final BufferedImage image) {
			this.image = image;
			// image is assigned first, so overridden reset methods can read its height.
			reset();
		}

		public void reset() {
		}

		public final void draw(final Graphics2D g2d) {
			// A particle falls by speed pixels per frame and is sent back above the screen once y
			// passes the bottom.
			y += speed;
			if (y > Screen.height) {
				reset();
			}
			g2d.drawImage(image, x, y, null);
		}
	}

	public final class SnowFlake extends Particle {
		public SnowFlake(BufferedImage image) {
			super(image);
		}

		public final void reset() {
			// x may start up to 50 pixels past either side. y starts between two screen heights
			// and one image height above the top, which staggers when the particles enter.
			x = random(-50, Screen.width + 50);
			y = random(-Screen.height * 2, -image.getHeight());
			speed = random(1, 4);
		}
	}

	public final class Raindrop extends Particle {
		public Raindrop(BufferedImage image) {
			super(image);
		}

		public final void reset() {
			x = random(-50, Screen.width + 50);
			y = random(-Screen.height * 2, -image.getHeight());
			speed = random(6, 10);
		}
	}

	public final class Clear extends WeatherEffect {
	}

	public class Rain extends WeatherEffect {
		protected BufferedImage image, dropImage;

		public Rain() {
			type = 0;
			count = Screen.width / 10;
			startTime = GameClock.totalSeconds;
			image = ImageCache.loadScaled("effects/rain.png");
			ImageCache.applyAlpha(image, 0.9f, false);
			dropImage = ImageCache.load("effects/rain_drop.png");
			ImageCache.applyAlpha(dropImage, 0.4f, true);
			particles = new Raindrop[count];
			for (int r = 0; r < count; r++) {
				particles[r] = new Raindrop(image);
			}
		}

		public final void draw(final Graphics2D g2d) {
			for (Particle particle : particles) {
				particle.draw(g2d);
				// Snow inherits this draw, and its type 1 skips the splash images. Otherwise, each
				// particle adds one drop image at a random spot each frame.
				if (type != 1) {
					g2d.drawImage(dropImage, random(0, Screen.width), random(0,
							Screen.height), null);
				}
			}
		}
	}

	public final class Snow extends Rain {
		/**
		 * Rain() runs first and builds its images and 80 raindrops; these fields are then replaced
		 * with snow ones.
		 */
		public Snow() {
			type = 1;
			count = Screen.width / 10;
			startTime = GameClock.totalSeconds;
			image = ImageCache.load("effects/snow.png");
			ImageCache.applyAlpha(image, 0.6f, true);
			particles = new SnowFlake[count];
			for (int r = 0; r < count; r++) {
				particles[r] = new SnowFlake(image);
			}
		}
	}

	public final class AcidRain extends Rain {
		public AcidRain() {
			type = 2;
			// At 800 pixels wide this gives 53 drops, compared with 80 for plain rain.
			count = Screen.width / 15;
			startTime = GameClock.totalSeconds;
			image = ImageCache.loadScaled("effects/rain_acid.png");
			ImageCache.applyAlpha(image, 0.9f, false);
			dropImage = ImageCache.load("effects/rain_drop.png");
			ImageCache.applyAlpha(dropImage, 0.5f, true);
			particles = new Raindrop[count];
			for (int r = 0; r < count; r++) {
				particles[r] = new Raindrop(image);
			}
		}
	}

}
