package obmevo.a.a;

import javax.swing.JFrame;

/**
 * The game window: holds one GamePanel, centred on screen. Closing it ends the program.
 */
public class a extends JFrame {
	public a() {
		add(new GamePanel());
		// Sizes the window to the panel before centring, so the centring uses the real size.
		pack();
		setLocationRelativeTo(null);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setVisible(true);
	}
}
