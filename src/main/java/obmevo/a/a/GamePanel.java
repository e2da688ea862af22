/*
 * Shows the game in an 800x600 Swing panel. The constructor sets the Screen size, builds the Game
 * and calls init, then starts a thread that keeps asking for repaints. Each paintComponent call is
 * one frame. In state 2 it advances the clock, weather, wind and darkness, then draws the tiles,
 * the weather and the overlay into the game buffer. It then copies that buffer into the panel
 * buffer, adds the FPS, clock and hint text, and shows the result. Key presses only record their
 * code in Screen.key, which Game.changeWeather reads during the frame.
 */
package obmevo.a.a;

import static obmevo.a.b.RandomUtil.random;

import obmevo.a.Game;
import obmevo.a.c.GameClock;
import obmevo.a.c.TileMap;
import obmevo.a.c.Weather;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public final class GamePanel extends JPanel implements KeyListener,
		MouseListener, MouseMotionListener {
	private Game game;
	private final BufferedImage buffer;
	private final Graphics2D bufferGraphics;

	public GamePanel() {
		setFocusable(true);
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		// Panel preferred size
		setPreferredSize(new Dimension(800, 600));
		// Initialize: screen
		Screen.width = 800;
		Screen.height = 600;
		// Initialize: graphics
		buffer = new BufferedImage(Screen.width, Screen.height,
				BufferedImage.TYPE_INT_RGB);
		bufferGraphics = buffer.createGraphics();
		bufferGraphics.setBackground(Color.BLACK);
		// Initialize: game
		game = new Game();
		// init runs before painting starts, so level.weather and level.map exist for the first
		// frame.
		game.init();
		// Start repaint thread
		new RepaintThread().start();
	}

	final class RepaintThread extends Thread {
		@Override
		public final void run() {
			// repaint() only posts a request, which Swing may merge with pending ones; the loop
			// has no pause, so the frame rate depends on how fast frames are painted.
			while (true) {
				repaint();
			}
		}
	}

	@Override
	protected final void paintComponent(final Graphics g) {
		super.paintComponent(g);
		// Clear previously painted image
		bufferGraphics.clearRect(0, 0, Screen.width, Screen.height);
		// The game graphics clip was set to the full screen in Game's constructor, so the clip
		// bounds read below always cover the whole 800x600 area.
		game.graphics.clearRect(0, 0, Screen.width, Screen.height);
		// Update game
		switch (game.state) {
		case 1:
			game.changeWeather();
			break;
		case 2: {
			GameClock.update();
			final Weather weather = game.level.weather;
			// Pick a random weather once the current one has run out
			if (GameClock.totalSeconds > Weather.current.startTime
					+ Weather.current.duration) {
				if (random() > 0.8) {
					Weather.set(weather.new Clear(), 300L);
				}
				if (random() > 0.9) {
					Weather.set(weather.new Rain(), random(900L, 2700L));
				}
				if (random() > 0.99) {
					Weather.set(weather.new AcidRain(), random(600L, 1800L));
				}
			}
			// Change wind every 300 game seconds
			if (GameClock.totalSeconds - weather.lastWindChange > 300L) {
				Weather.wind = GameClock.hours < 20 ? random(5, 10) : random(-5, 5);
				if (Weather.current.type == 0 || Weather.current.type == 2) {
					Weather.wind -= random(0, 2);
				}
				weather.lastWindChange = GameClock.totalSeconds;
			}
			// Update darkness at every full hour
			if (GameClock.minutes == 0 && GameClock.seconds == 0) {
				weather.updateAlpha();
			}
			// Draw the tiles inside the clip area
			final Graphics2D g2d = game.graphics;
			final TileMap map = game.level.map;
			int startColumn = 0;
			int endColumn = 5;
			int startRow = 0;
			int endRow = 4;
			final Rectangle clip = g2d.getClipBounds();
			int skipped;
			// The map covers 640x512 as 5 columns and 4 rows of 128-pixel tiles, and any cells
			// fully outside the clip are skipped. With the full 800x600 clip, (640 - 800) / 128 is
			// -1 and (512 - 600) / 128 is 0, so all 5 columns and 4 rows are drawn.
			if ((skipped = clip.x / 128) > 0) {
				startColumn = skipped;
			}
			if ((skipped = (640 - (clip.x + clip.width)) / 128) > 0) {
				endColumn = 5 - skipped;
			}
			if ((skipped = clip.y / 128) > 0) {
				startRow = skipped;
			}
			if ((skipped = (512 - (clip.y + clip.height)) / 128) > 0) {
				endRow = 4 - skipped;
			}
			int y = startRow * 128;
			for (int row = startRow; row < endRow; row++, y += 128) {
				int x = startColumn * 128;
				for (int column = startColumn; column < endColumn; column++, x += 128) {
					final int tile = map.grid[row][column];
					if (tile != 0) {
						g2d.drawImage(map.image, x, y, x + 128, y + 128,
								map.xOffsets[tile], map.yOffsets[tile],
								map.xOffsets[tile] + 128,
								map.yOffsets[tile] + 128, null);
					}
				}
			}
			// Draw weather and darkness overlay
			Weather.current.draw(g2d);
			g2d.setColor(new Color(8, 8, 18, weather.alpha));
			g2d.fillRect(0, 0, Screen.width, Screen.height);
			g2d.setColor(new Color(0x00AA00));
			// The remaining time is duration minus elapsed seconds, divided by 60 with integer
			// division; for example, (900 - 130) / 60 gives "12m".
			g2d.drawString("Weather:"
					+ Weather.current.getClass().getSimpleName()
					+ ", remaining "
					+ ((Weather.current.duration - (GameClock.totalSeconds - Weather.current.startTime)) / 60L)
					+ "m", 10, 15 + g2d.getFontMetrics().getHeight());
			game.changeWeather();
			break;
		}
		default:
			break;
		}
		bufferGraphics.drawImage(game.buffer, 0, 0, null);
		// Count frames per second
		final long currentTimeMillis = System.currentTimeMillis();
		// fpsWindowStart starts at 0, so the first frame closes a window at once. After that, fps
		// is the number of frames counted in the last window of at least one second.
		if (currentTimeMillis - game.fpsWindowStart >= 1000L) {
			game.fpsWindowStart = currentTimeMillis;
			game.fps = game.frameCount;
			game.frameCount = 0;
		} else {
			game.frameCount++;
		}
		int fpsColor;
		if (game.fps < 10) {
			fpsColor = 0xAA0000;
		} else if (game.fps < 20) {
			fpsColor = 0xAAAA00;
		} else if (game.fps < 30) {
			fpsColor = 0x55AA00;
		} else {
			fpsColor = 0x00AA00;
		}
		bufferGraphics.setColor(new Color(fpsColor));
		bufferGraphics.drawString("FPS:" + game.fps, 10, 15);
		bufferGraphics.setColor(Color.RED);
		bufferGraphics.drawString(GameClock.timeText, Screen.width
				- bufferGraphics.getFontMetrics().stringWidth(GameClock.timeText), 15);
		// The hint's alpha grows by 2 per counted frame, up to 255. It falls back to 0 when the
		// window resets, so the hint fades in once each second.
		bufferGraphics.setColor(new Color(0, 255, 0, Math.min(255, game.frameCount << 1)));
		bufferGraphics.drawString("Press SPACE to change weather!",
				Screen.width / 2 - bufferGraphics.getFontMetrics().stringWidth("Press SPACE to change weather!") / 2,
				Screen.height - 10 - bufferGraphics.getFontMetrics().getHeight());
		game.lastFrameTime = currentTimeMillis;
		// Show new frame
		g.drawImage(buffer, 0, 0, this);
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
	}

	@Override
	public final void mouseDragged(final MouseEvent e) {
	}

	@Override
	public final void mouseMoved(final MouseEvent e) {
	}

	@Override
	public final void keyTyped(final KeyEvent e) {
	}

	@Override
	public final void keyPressed(final KeyEvent e) {
		Screen.key = e.getKeyCode();
	}

	@Override
	public final void keyReleased(final KeyEvent e) {
	}
}
