import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;

/**
 * Plays the host's part for grabdemo: the text parameter through an AppletStub, init(), then the
 * Frame shown and start(), all on the event thread; then reads the canvas back from the screen.
 */
public class grabdemoTest
{
	private final Frame frame = new Frame("grabdemo");
	private final grabdemo applet = new grabdemo();
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private final PrintStream out = System.out;
	private Robot robot;

	private void host(String text) throws Exception
	{
		robot = new Robot();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return "text".equals(name) ? text : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		// canvas(), banner() and the x = 400 check in loadsAndStartsInTheHost all assume this
		// 500×300 size.
		applet.setPreferredSize(new Dimension(500, 300));
		frame.add(applet);
		frame.pack();
		// Capture has to start before init() so the lines init prints are caught; autoflush makes
		// them readable at once.
		System.setOut(new PrintStream(console, true));
		// init, show and start run in host order on the event thread, so start never runs before
		// init has finished.
		EventQueue.invokeAndWait(() -> { applet.init(); frame.setVisible(true); applet.start(); });
		// Without this, the first capture could come before the frame is painted.
		robot.waitForIdle();
	}

	@After
	public void close() throws Exception
	{
		// Output goes back to the real stream first, so stop and dispose print where they normally
		// would.
		System.setOut(out);
		applet.stop();
		frame.dispose();
	}

	private BufferedImage canvas()
	{
		return robot.createScreenCapture(new Rectangle(applet.getLocationOnScreen(), applet.getSize()));
	}

	private static Set<Integer> colours(BufferedImage image)
	{
		Set<Integer> set = new HashSet<>();
		for(int y = 0; y < image.getHeight(); y++)
			for(int x = 0; x < image.getWidth(); x++)
				set.add(image.getRGB(x, y) & 0xffffff);
		return set;
	}

	/** Polls the canvas every 30 ms until the test holds or the time runs out. */
	private boolean within(long millis, Predicate<BufferedImage> test) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		// The do-while checks at least once, even when the time has already run out.
		do {
			if(test.test(canvas())) return true;
			Thread.sleep(30);
		} while(System.currentTimeMillis() < end);
		return false;
	}

	private boolean busy(BufferedImage image)
	{
		return colours(image).size() >= 8;
	}

	// Black, white specks and one shape, which is up to three colours (a 3D rectangle)
	private boolean cleared(BufferedImage image)
	{
		return colours(image).size() <= 5;
	}

	// The text colour while the banner box holds black and one light colour other than the
	// specks' white, else 0
	private int banner(BufferedImage image)
	{
		// The banner box is centred on the 500×300 canvas: x = (500 - 462) / 2 = 19, y = (300 -
		// 54) / 2 = 123. It only lines up while the preferred size below stays 500×300.
		Set<Integer> set = colours(image.getSubimage((500 - 462) / 2, (300 - 54) / 2, 462, 54));
		// The box must hold exactly two colours and one must be black (0); remove also drops
		// black, leaving the text colour.
		if(set.size() != 2 || !set.remove(0)) return 0;
		Color c = new Color(set.iterator().next());
		boolean light = c.getRed() >= 155 && c.getGreen() >= 155 && c.getBlue() >= 155;
		return light && !c.equals(Color.white) ? c.getRGB() : 0;
	}

	// The banner shows and changes its colour within 1.5 s. A light shape alone in the box can
	// pass for the banner for a moment, but keeps its colour until the next shape adds another.
	private boolean recoloured(BufferedImage image)
	{
		int shown = banner(image);
		try {
			// A failed capture or interrupted poll counts as no recolouring, not as a test error.
			return shown != 0 && within(1500, later -> { int c = banner(later); return c != 0 && c != shown; });
		} catch(Exception e) {
			return false;
		}
	}

	// The canvas shows no change for 700 ms
	private boolean still(BufferedImage image)
	{
		try { Thread.sleep(700); } catch(InterruptedException e) { return false; }
		BufferedImage later = canvas();
		for(int y = 0; y < image.getHeight(); y++)
			for(int x = 0; x < image.getWidth(); x++)
				if(image.getRGB(x, y) != later.getRGB(x, y)) return false;
		return true;
	}

	@Test
	public void loadsAndStartsInTheHost() throws Exception
	{
		host(null);
		assertTrue(console.toString().contains("****   Banner Attention Grabber Demo 1.0   ****"));
		assertTrue(console.toString().contains("****   http://www.demo-vendor.example    ****"));
		assertTrue(applet.getMouseListeners().length == 1 && applet.getMouseListeners()[0] == applet);
		// Past x = 400, the size before init, only a canvas sized to the window gets shapes
		assertTrue(within(12000, image -> colours(image.getSubimage(400, 0, 100, 300)).size() > 2));
	}

	@Test
	public void shapeCyclesPileUpThenClear() throws Exception
	{
		host(null);
		assertTrue(within(12000, this::busy));
		assertTrue(within(11000, this::cleared));
		assertTrue(within(12000, this::busy));
	}

	@Test
	public void bannerShowsTheTextInOneLightColour() throws Exception
	{
		host("Hello banner");
		assertTrue(within(16000, this::recoloured));
	}

	@Test
	public void emptyTextRunsAsNoText() throws Exception
	{
		host("");
		// The message shows the whole captured console when the check fails.
		assertFalse(console.toString(), console.toString().contains("Exception"));
		assertTrue(within(12000, this::busy));
	}

	@Test
	public void mousePressStartsTheNextCycle() throws Exception
	{
		host(null);
		assertTrue(within(12000, this::busy));
		EventQueue.invokeAndWait(() -> applet.dispatchEvent(new MouseEvent(applet,
				MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 10, 10, 1, false)));
		assertTrue(within(1000, this::cleared));
	}

	@Test
	public void stopDuringTheBannerThenStartBeginsCleared() throws Exception
	{
		host("Hello banner");
		assertTrue(within(16000, this::recoloured));
		applet.stop();
		assertTrue("the canvas stops changing", within(3000, this::still));
		applet.start();
		assertTrue(within(1000, this::cleared));
		assertTrue(within(3000, image -> colours(image).size() > 3));
	}
}
