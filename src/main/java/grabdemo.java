/*
 * An applet that loops forever between a random-art canvas and an optional flashing text banner. A
 * background thread in run() drives each cycle. It clears the canvas, then requests up to 16
 * repaints 300 ms apart; each repaint reaches drawFrame, which adds one random shape. It then
 * pauses, and shows the banner only when a "text" parameter was given. The thread and the painting
 * code coordinate through the shared flags drawn, showingText, updating, pressed, fastMode and
 * frame. A mouse press sets pressed, which cuts short whichever phase or drawing loop is running.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

/**
 * Acts as its own Runnable and MouseListener, so the animation thread and mouse presses both reach
 * this same object's state.
 */
public final class grabdemo extends Applet implements Runnable, MouseListener
{
    private Thread thread;
    /**
     * False makes the next paint draw a phase's opening picture (cleared canvas or banner zoom);
     * true makes later paints add to it.
     */
    private boolean drawn = false;
    /**
     * Set by mousePressed and cleared by run at each cycle start; the loops in run, drawSweepLine
     * and drawBouncingLines poll it to stop early.
     */
    private boolean pressed = false;
    /**
     * True while update() is painting, so run skips a repaint (and does not count a frame) instead
     * of queueing one mid-draw.
     */
    private boolean updating = false;
    private boolean fastMode = false;
    private int width = 400;
    private int height = 350;
    /**
     * Repaints counted in the current shape phase, 0 to 16; randomRect, fitPolygon and drawOval
     * read frame / 16.0 to scale shapes.
     */
    private int frame;
    private int area;
    private Rectangle bounds;
    private Random random;
    private boolean showingText = false;
    private String text;
    private char chars[];
    private int textLength;
    private int counter;
    /**
     * Both banner sizes stay 0 without a text parameter, so init only requires a 6 by 6 applet.
     */
    private int bannerWidth;
    private int bannerHeight;
    private int textX;
    private int textY = 36;
    /**
     * Milliseconds of idle time after the shape phase, lowered to 2000 when a banner follows.
     */
    private int delay = 5000;
    private FontMetrics metrics;
    private Font font;
    private int fontSize;

    public final void init()
    {
	try {
	    System.out.println(
		    "****   Banner Attention Grabber Demo 1.0"
		    + "   ****");
	    System.out.println(
		    "****   http://www.demo-vendor.example    ****\n"
		    );
	    String val = getParameter("text");
	    if(val != null && val.length() > 0) {
	        text = val;
		textLength = text.length();
		bannerWidth = 462;
		bannerHeight = 54;
		chars = new char[textLength];
		text.getChars(0, textLength, chars, 0);
		delay = 2000;
		// 750 / textLength fits the text to the banner, e.g. 20 characters give size 37; an empty
		// text runs as no text.
		fontSize = Math.min(56, 750 / textLength);
		font = new Font("Monospaced", Font.BOLD, fontSize);
	    }
	    // The applet size is enlarged if needed so the banner plus a 3-pixel border fits; a
	    // 462-wide banner needs width 468.
	    width = getSize().width;
	    height = getSize().height;
	    if(width < bannerWidth + 6) {
		width = bannerWidth + 6;
	    }
	    if(height < bannerHeight + 6) {
		height = bannerHeight + 6;
	    }
	    bounds = new Rectangle(0, 0, width, height);
	    area = width * height;
	    random = new Random();
	    // If the runtime lacks addMouseListener the applet still runs, but presses never end a
	    // phase.
	    try {
		addMouseListener(this);
	    } catch(NoSuchMethodError e) {
		System.out.println("Exception: " +e+ "\n"
			+ " Time to upgrade your browser.");
	    }
	} catch(Exception e) {
	    System.out.println("Exception1: " + e);
	    e.printStackTrace();
	}
    }

    public final void start()
    {
	// Guards against a second start() spawning a second animation thread.
	if(thread == null) {
	    thread = new Thread(this);
	    thread.start();
	}
    }

    public final void run()
    {
	try {
	    while(thread != null) {
		// drawn = false makes the coming paint clear the canvas; the 10 ms sleep gives that paint
		// time before frame is reset.
		setBackground(Color.black);
		drawn = false;
		repaint();
		Thread.sleep(10);
		frame = 0;
		pressed = false;
		// 16 counted repaints at 300 ms is about 4.8 s of shapes; fast mode stops at 7.
		while(!pressed) {
		    if(!updating) {
			repaint();
			frame++;
			if(frame >= 16) break;
			if(fastMode && frame >= 7) break; // fast mode
		    }
		    Thread.sleep(300);
		}
		// Waits in 500 ms steps: delay 5000 gives 9 sleeps (4.5 s), and delay 2000 gives 3 sleeps
		// (1.5 s).
		for(int n = 0; !pressed; ) {
		    n += 500;
		    if(n >= delay) break;
		    Thread.sleep(500);
		}
		// The first banner paint zooms the frame in; later repaints flash the text, 16 sleeps of
		// 500 ms making 8 s at most.
		if(text != null) {
		    drawn = false;
		    showingText = true;
		    repaint();
		    int elapsed = 0;
		    counter = 0;
		    while(!pressed) {
			if(!updating) {
			    repaint();
			}
			Thread.sleep(500);
			elapsed += 500;
			if(elapsed >= 8000) break;
		    }
		    showingText = false;
		}
	    }
	} catch(Exception e) {
	    System.out.println("Exception2: " + e);
	    e.printStackTrace();
	}
    }

    public final void stop()
    {
	// Flags are reset so a restarted thread begins with a fresh canvas rather than the banner.
	if(thread != null) {
	    thread.stop();
	    thread = null;
	    drawn = false;
	    showingText = false;
	}
    }

    public final void mousePressed(MouseEvent e)
    {
	pressed = true;
    }

    public final void mouseClicked(MouseEvent e) {}

    public final void mouseReleased(MouseEvent e) {}

    public final void mouseEntered(MouseEvent e) {}

    public final void mouseExited(MouseEvent e) {}

    /**
     * Calls paint without first clearing the background, so each repaint draws over the previous
     * one and shapes pile up.
     */
    public final void update(Graphics g)
    {
	synchronized(g) {
	    updating = true;
	    paint(g);
	    updating = false;
	}
    }

    public final void paint(Graphics g)
    {
	drawFrame(g);
    }

    private void drawFrame(Graphics g)
    {
	int red, green, blue;
	try {
	    if(showingText == true) {
		// Banner already framed: the text is centred, then the banner area is wiped and redrawn in
		// a light random colour, each channel 155 to 255.
		if(drawn == true) {
		    g.setFont(font);
		    metrics = g.getFontMetrics(font);
		    // Example: width 468 and a 400-pixel string give textX 34; textY puts the baseline so
		    // that ascent and descent are centred vertically.
		    textX = (width
			    - metrics.stringWidth(text)) / 2;
		    textY = (height + metrics.getAscent()
			    - metrics.getDescent()) / 2;
		    g.setClip((width - bannerWidth) / 2,
			    (height - bannerHeight) / 2,
			    bannerWidth, bannerHeight);
		    red = randomInt(100) + 155;
		    green = randomInt(100) + 155;
		    blue = randomInt(100) + 155;
		    g.setColor(new Color(red, green, blue));
		    g.clearRect((width - bannerWidth) / 2,
			    (height - bannerHeight) / 2,
			    bannerWidth, bannerHeight);
		    super.paint(g);
		    g.drawChars(
			    chars, 0, textLength, textX, textY);
		    return;
		}
		// First banner paint: one random colour for the whole zoom.
		red = randomInt(255);
		green = randomInt(255);
		blue = randomInt(255);
		g.setColor(new Color(red, green, blue));
		g.setClip((width - bannerWidth) / 2 - 3,
			(height - bannerHeight) / 2 - 3,
			bannerWidth + 6, bannerHeight + 6);
		// Zoom the banner frame in from small to full size
		for(int n = 10; n >= 1; n--) {
		    // With bannerWidth 462, n = 10 draws a 52 by 11 box and n = 1 the full 468 by 60; ten
		    // 100 ms steps make about one second.
		    g.clearRect(
			    width / 2 - bannerWidth / n / 2 - 3,
			    height / 2 - bannerHeight / n / 2 -3,
			    bannerWidth / n + 6, bannerHeight / n + 6);
		    g.fill3DRect(
			    width / 2 - bannerWidth / n / 2 - 3,
			    height / 2 - bannerHeight / n / 2 -3,
			    bannerWidth / n + 6, bannerHeight / n + 6,
			    true);
		    super.paint(g);
		    Thread.sleep(100);
		}
		drawn = true;
		return;
	    }
	    // The clip is reset to the full applet because the banner paths narrowed it.
	    g.setClip(bounds.x, bounds.y, bounds.width, bounds.height);
	    if(drawn == true) {
		drawRandomShape(g);
		return;
	    }
	    // First paint of a cycle: the canvas is cleared, and this is also where fastMode is picked
	    // for the coming shape phase.
	    g.clearRect(0, 0, width, height);
	    super.paint(g);
	    // Draw some specks on the canvas
	    if(random.nextDouble() < 0.5) {
		drawSpecks(g);
	    }
	    // Set fastMode flag with probability of 10%
	    fastMode = random.nextDouble() < 0.1;
	    drawn = true;
	} catch(InterruptedException e) {}
    }

    public final String [][] getParameterInfo()
    {
	String items [][] = {
	    { "PARAMETER:", "", "" },
	    { " text", "   Anything you want", "   text to display in banner" },
	    { " ", "", "" }
	};
	return items;
    }

    public final String getAppletInfo()
    {
	return "Banner Attention Grabber Demo 1.0 by Acme Studio. "
	    + "Copyright 1998, 1999.\n http://www.demo-vendor.example";
    }

    private void drawRandomShape(Graphics g)
    {
	int red = randomInt(255);
	int green = randomInt(255);
	int blue = randomInt(255);
	Color clr = new Color(red, green, blue);
	g.setColor(clr);
	setForeground(clr);
	// randomInt(9) yields 0 to 9 inclusive, so every case is reachable; fast mode always picks the
	// bouncing lines.
	switch (fastMode ? 9 : randomInt(9)) {
	case 0:
	    drawLines(g);
	    return;
	case 1:
	    drawOval(g);
	    return;
	case 2:
	    drawRectangle(g);
	    return;
	case 3:
	    drawPolygon(g);
	    return;
	case 4:
	    drawArc(g);
	    return;
	case 5:
	    drawZigzag(g);
	    return;
	case 6:
	    drawSteps(g);
	    return;
	case 7:
	    drawPolygonCloud(g, 32);
	    return;
	case 8:
	    drawSweepLine(g);
	    return;
	case 9:
	    drawBouncingLines(g);
	    return;
	default:
	    drawOval(g);
	}
    }

    private void drawSpecks(Graphics g)
    {
	g.setColor(Color.white);
	setForeground(Color.white);
	// Draws 64 to 128 specks; parity sets their size, so x = 7, y = 4 gives a 2 by 1 speck.
	int count = randomInt(64) + 64;
	for(int i = 0; i < count; i++) {
	    int x = randomInt(width);
	    int y = randomInt(height);
	    g.fillRect(x, y, x % 2 + 1, y % 2 +1);
	}
    }

    private void drawLines(Graphics g)
    {
	int x1 = randomInt(width);
	int y1 = randomInt(height);
	int x2 = randomInt(width);
	int y2 = randomInt(height);
	// randomInt(1) is 0 or 1, giving one or two lines, each shifted one pixel diagonally.
	int n = randomInt(1) + 1;
	for(int i = 0; i < n; i++) {
	    g.drawLine(x1+i, y1+i, x2+i, y2+i);
	}
    }

    private void drawOval(Graphics g)
    {
	// The corner may sit up to half the canvas outside it, and half the time the oval is a circle.
	int x = randomInt(2 * width) - width / 2;
	int y = randomInt(2 * height) - height / 2;
	int w = randomInt((int)(1.5 * width));
	int h;
	if(random.nextDouble() < 0.5) h = w;
	else h = randomInt((int)(1.5 * height));
	Rectangle r = randomRect(x, y, w, h);
	g.fillOval(r.x, r.y, r.width, r.height);
	double d;
	double f = frame / 16.0;
	// Only in the first half of the phase (frame < 8): a black copy is offset away from the canvas
	// centre, hiding the oval's far side.
	if(f < 0.5 && (d = random.nextDouble()) < 0.75) { // draw shadow
	    int n = (int)(d * r.width / 10.0) + 1;
	    int s = r.x + r.width / 2 > width / 2 ? +1 : -1;
	    int t = r.y + r.height / 2 > height / 2 ? +1 : -1;
	    g.setColor(Color.black);
	    g.fillOval(r.x + n * s, r.y + n * t, r.width, r.height);
	}
    }

    private void drawRectangle(Graphics g)
    {
	int rx, ry;
	int x = randomInt(2 * width) - width;
	int y = randomInt(2 * height) - height;
	Rectangle r = randomRect(x, y,
		randomInt(2 * width), randomInt(2 * height));
	double d;
	// Equal thirds pick a plain, rounded or 3D rectangle.
	if((d = random.nextDouble()) < 0.3333) {
	    g.fillRect(r.x, r.y, r.width, r.height);
	} else if(d < 0.6666) {
	    rx = randomInt(width - x) * r.width / width;
	    ry = randomInt(height - y) * r.height / height;
	    g.fillRoundRect(r.x, r.y, r.width, r.height, rx, ry);
	} else {
	    boolean raised = randomInt(2) <= 1;
	    g.fill3DRect(r.x, r.y, r.width, r.height, raised);
	}
    }

    private void drawPolygon(Graphics g)
    {
	int x[] = new int[4];
	int y[] = new int[4];
	Polygon polygon = new Polygon();
	// The radius runs from 9 up to half the smaller canvas side.
	int radius = (randomInt(Math.min(width, height) - 18) + 18) / 2;
	double a=random.nextDouble() * Math.PI;
	// b lies between a and pi, at least a tenth of the way, so the four points at a, b, a+pi and
	// b+pi form a near-rectangle inscribed in the circle.
	double b=a + random.nextDouble() * 0.9 * (Math.PI - a)
	    + 0.1 * (Math.PI - a);
	x[0] = (int)(radius * Math.cos(a));
	y[0] = (int)(radius * Math.sin(a));
	x[1] = (int)(radius * Math.cos(b));
	y[1] = (int)(radius * Math.sin(b));
	x[2] = (int)(radius * Math.cos(a + Math.PI));
	y[2] = (int)(radius * Math.sin(a + Math.PI));
	x[3] = (int)(radius * Math.cos(b + Math.PI));
	y[3] = (int)(radius * Math.sin(b + Math.PI));
	for(int i = 0; i < 4; i++) {
	    polygon.addPoint(x[i], y[i]);
	}
	// Moves the centre to between radius and width - radius, so the shape starts inside the
	// canvas.
	polygon.translate(radius + randomInt(width - 2 * radius),
		radius + randomInt(height - 2 * radius));
	polygon = fitPolygon(polygon);
	g.fillPolygon(polygon);
    }

    private void drawArc(Graphics g)
    {
	int x = randomInt(2 * width) - width;
	int y = randomInt(2 * height) - height;
	int w = randomInt(2 * width);
	int h = randomInt(2 * height);
	// Start angle and extent are each 5 to 360 degrees.
	int a = randomInt(355) + 5;
	int b = randomInt(355) + 5;
	Rectangle r = randomRect(x, y, w, h);
	g.fillArc(r.x, r.y, r.width, r.height, a, b);
    }

    private void drawZigzag(Graphics g)
    {
	int n = 4;
	int xPoints[] = new int[n];
	int yPoints[] = new int[n];

	// Each random point is followed by a point 8 to 16 pixels right and down, giving two short
	// edges joined by long ones.
	for(int i = 0; i < n; i += 2) {
	    xPoints[i] = randomInt(width);
	    xPoints[i+1] = xPoints[i] + randomInt(8) + 8;
	    yPoints[i] = randomInt(height);
	    yPoints[i+1] = yPoints[i] + randomInt(8) + 8;
	}
	g.fillPolygon(xPoints, yPoints, n);
    }

    private void drawSteps(Graphics g)
    {
	int n = 4;
	int xPoints[] = new int[n];
	int yPoints[] = new int[n];

	// Same offsets as drawZigzag, but each offset point sits two slots later, so the outline
	// visits both random points first.
	for(int i = 0; i < n / 2; i++) {
	    xPoints[i] = randomInt(width);
	    xPoints[i + 2] = xPoints[i] + randomInt(8) + 8;
	    yPoints[i] = randomInt(height);
	    yPoints[i + 2] = yPoints[i] + randomInt(8) + 8;
	}
	g.fillPolygon(xPoints, yPoints, n);
    }

    private void drawPolygonCloud(Graphics g, int number)
    {
	Polygon polygon = new Polygon();
	// Draws 3 up to number vertices anywhere on the canvas.
	int n = randomInt(number - 3) + 3;
	for(int i = 0; i < n; i++) {
	    int x = randomInt(width);
	    int y = randomInt(height);
	    polygon.addPoint(x, y);
	}
	polygon = fitPolygon(polygon);
	g.fillPolygon(polygon);
    }

    private void drawSweepLine(Graphics g)
    {
	int x1 = randomInt(width);
	int y1 = randomInt(height);
	int x2 = randomInt(width);
	int y2 = randomInt(height);
	int n = randomInt(60) + 4;
	int dy = y2 - y1;
	int dx = x2 - x1;
	// Nudging a zero difference to 1 avoids a division by zero in the steps below.
	if(dx == 0) dx++;
	if(dy == 0) dy++;
	int x3 = 0, y3 = 0;
	// Each line starts 10 ms after the last, so the sweep animates until n lines are drawn or a
	// press arrives.
	for(int i = 0; i < n; i++) {
	    x1 = (x1 + dy * i / dx) % width;
	    y1 = (y1 - dx * i / dy) % height;
	    x3 = (x1 - dy * i / dx) % width;
	    y3 = (y1 + dx * i / dy) % height;
	    try {
		g.drawLine(x1, y1, x3, y3);
		Thread.sleep(10);
		if(pressed == true) return;
	    } catch(InterruptedException e) { return; }
	}
    }

    private void drawBouncingLines(Graphics g)
    {
	int top, bottom, right, left, n;
	int x1 = randomInt(2 * width) - width / 2;
	int y1 = randomInt(2 * height) - height / 2;
	int x2 = randomInt(width);
	int y2 = randomInt(height);
	if(x1 == x2) x2++;
	// a is the slope angle from a start point to a random canvas point; the x1 == x2 nudge avoids
	// dividing by zero.
	double a = Math.atan((double)(y2 - y1) / (x2 - x1));
	int sign;
	n = randomInt(112) + 16;
	sign = randomInt(2) <= 1 ? 1 : -1;
	double r;
	// A quarter of the time the angle turns by up to about pi per line, otherwise by at most
	// pi/100 + 0.001.
	if(random.nextDouble() < 0.25) {
	    r = (random.nextDouble() * (Math.PI - 0.001) + 0.0001) * sign;
	} else {
	    r = (random.nextDouble() * (Math.PI / 100) + 0.001) * sign;
	}
	for(int i = 1; i <= n; i++) {
	    int k = 0;
	    int x[] = { -1, -1, -1, -1 };
	    int y[] = { -1, -1, -1, -1 };
	    int ix = -1, jx = -1;
	    try {
		double b = Math.tan(a);
		// Avoid near-vertical and near-horizontal slopes
		while(Math.abs(b) > 32000 || Math.abs(b) < 0.0001) {
		    a = a + 0.0001 * sign;
		    b = Math.tan(a);
		}
		// Intersections of the line with the four borders
		top = (int)(x1 - y1 / b);
		bottom = (int)((height - y1) / b + x1);
		right = (int)(b * (width - x1) + y1);
		left = (int)(y1 - b * x1);
		// A line that touches the canvas only along an edge or at a corner is skipped.
		if((top == 0 && bottom == 0) || (top == width && bottom == width)
			|| (right == 0 && left == 0) || (right == height && left == height)){
		    continue;
		}
		if(top >= 0 && top < width) {
		    x[k] = top;
		    y[k] = 0;
		    k++;
		}
		if(right >= 0 && right < height) {
		    x[k] = width;
		    y[k] = right;
		    k++;
		}
		if(bottom > 0 && bottom <= width) {
		    x[k] = bottom;
		    y[k] = height;
		    k++;
		}
		if(left > 0 && left <= height) {
		    x[k] = 0;
		    y[k] = left;
		    k++;
		}
		// The turn shrinks 1% per line, and the angle advances before the k check, so lines that
		// miss the canvas still turn.
		r *= 0.99;
		a = a + r;
		if(k < 2) continue;
		// Passing exactly through corners can give three or four points.
		if(k > 2) {
		    // Keep the two border points farthest apart
		    double max = 0, dist;
		    ix = 0; jx = 1;
		    for(int t=0; t < k - 1; t++) {
			for(int u = t + 1; u < k; u++) {
			    dist = Math.sqrt(Math.pow(x[t] - x[u], 2)
				    + Math.pow(y[t] - y[u], 2));
			    if(dist > max) {
				max = dist;
				ix = t; jx = u;
			    }
			}
		    }
		    x[0] = x[ix]; y[0] = y[ix];
		    x[1] = x[jx]; y[1] = y[jx];
		}
	    } catch(Exception ex) {
		a = random.nextDouble() + 0.001;
		r = random.nextDouble() + 0.001;
		continue;
	    }
	    g.drawLine(x[0], y[0], x[1], y[1]);
	    try {
		Thread.sleep(10);
	    } catch(InterruptedException ex) { return;}
	    if(pressed == true) return;
	}
    }

    // Returns a random value from 0 to range inclusive
    private int randomInt(int range)
    {
	// Example: range 9 scales nextDouble by 9.9999, giving 0 to 9; range 0 always gives 0.
	return (int)Math.floor(random.nextDouble() * (range + 0.9999));
    }

    private Rectangle randomRect(int x, int y, int w, int h)
    {
	Rectangle rect = new Rectangle(x, y, w, h);
	int shapeArea = w * h;
	double d = 1.0;
	// A rectangle that misses the canvas entirely gets its corner moved to a random point inside
	// it.
	if(!rect.intersects(bounds)) {
	    rect.setLocation(randomInt(width), randomInt(height));
	}
	// Tiny shapes grow ninefold, then by 1.1 unless a size rule below applies; a 5 by 5 shape
	// becomes 49 by 49.
	if(shapeArea < 81) {
	    d=1.1;
	    w *= 9; h *= 9;
	    shapeArea = w * h;
	}
	// Shrink large shapes more as the frame count grows
	double f = frame / 16.0;
	if(f < 0.5) {
	    if(shapeArea >= area / 2) d = 0.5;
	} else if(f < 0.75) {
	    if(shapeArea >= area / 4) d = 0.25;
	} else if(f <= 1.0) {
	    if(shapeArea >= area / 8) d = 0.125;
	}
	if(d != 1.0) {
	    rect.setSize((int)(w * d), (int)(h * d));
	}
	return rect;
    }

    private Polygon fitPolygon(Polygon polygon)
    {
	Polygon result = new Polygon();
	Rectangle r = polygon.getBounds();
	int shapeArea = r.width * r.height;
	double d = 1.0;
	// An off-canvas polygon is shifted by a random amount toward the canvas centre.
	if(!r.intersects(bounds)) {
	    polygon.translate(randomInt(width / 2 - r.x),
		    randomInt(height / 2 - r.y));
	    r = polygon.getBounds();
	}
	double f = frame / 16.0;
	// Frames 6 to 10 scale big polygons by 0.25 to 0.75 and keep the first quarter of their
	// points; frames 11 to 16 scale by 0.25 to 0.5 and keep an eighth.
	if(f > 0.333) {
	    if(f < 0.667) {
		if(shapeArea >= area / 2) {
		    d = random.nextDouble() * 0.5 + 0.25;
		    polygon.npoints /= 4;
		}
	    } else {
		if(shapeArea >= area / 4) {
		    d = random.nextDouble() * 0.25 + 0.25;
		    polygon.npoints /= 8;
		}
	    }
	}
	// Tiny results are rescaled instead; a 140000-pixel canvas gives d = sqrt(28000) / 9, about
	// 18.6.
	if(shapeArea * d * d < 81) d = Math.sqrt(area / 5.0) / 9.0;
	// Scaling is about the origin, so the result is moved back by a random offset that keeps its
	// right and bottom edges within the canvas.
	if(d != 1.0 && polygon.npoints > 0) {
	    for(int n = 0; n < polygon.npoints; n++) {
		result.addPoint((int)(polygon.xpoints[n] * d),
			(int)(polygon.ypoints[n] * d));
	    }
	    r = result.getBounds();
	    result.translate(randomInt(width - (r.x + r.width)),
			randomInt(height - (r.y + r.height)));
	    return result;
	}
	return polygon;
    }
}
