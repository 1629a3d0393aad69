/*
 * Shows an image centred on the screen inside a red border and blocks the calling thread for three
 * seconds while it is visible. The constructor loads the image with a MediaTracker so its size is
 * known before the window is sized. It then shows the window and registers a listener on the
 * parent that hides and disposes the splash once the parent is activated.
 */
package sopra;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class Splash extends Window
{
	static final int TIME_TO_WAIT = 3000;
	
	private Image splashImage;
	private int    imgWidth;
	private int    imgHeight;

	private static final int   BORDERSIZE  = 10;
	private static final Color BORDERCOLOR = new Color(204,0,0);
	
	Toolkit tk = Toolkit.getDefaultToolkit();
	
	public Splash(Frame parent, String path)
	{
		super(parent);
		
		splashImage = loadSplashImage(path);
		
		showSplashScreen();
		
		parent.addWindowListener(new WindowListener(this));
	}
	
	public Image loadSplashImage(String path)
	{
		MediaTracker tracker = new MediaTracker(this);
		URL url = getClass().getResource(path);
		Image image = tk.getImage(url);
		
		if (image == null)
			System.out.println("ERROR: Splash screen couldn't be loaded");
		
		tracker.addImage(image,0);
		
		try
		{
			// Blocks until the tracked image has finished loading, so the width and height read
			// below are known.
			tracker.waitForAll();
		} 
		
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		imgWidth  = image.getWidth(this);
		imgHeight = image.getHeight(this);
		return image;
	}
	
	public void showSplashScreen()
	{
		Dimension screenSize = tk.getScreenSize();
		
		setBackground(BORDERCOLOR);
		
		// The window is the image plus a 10-pixel border on each side; the border is the
		// background colour that paint leaves uncovered.
		int width  = imgWidth  + 2*BORDERSIZE;
		int height = imgHeight + 2*BORDERSIZE;

		// Centring example: a 1024-wide screen and a 320-wide window give x = 352.
		int xpos = (screenSize.width-width)  / 2;
		int ypos = (screenSize.height-height)/ 2;
		
		setBounds(xpos,ypos, width, height);
		setVisible(true);
		try 
		{
			// Sleeps on the caller's thread; an interrupt only ends the wait early.
			Thread.sleep(TIME_TO_WAIT);
		} 
		
		catch (InterruptedException e) {}
	}
	
	public void paint(Graphics g)
	{
		g.drawImage(splashImage, BORDERSIZE, BORDERSIZE, imgWidth, imgHeight, this);
	}
	
	static class WindowListener extends WindowAdapter
	{
		private final Splash splash;
	
		WindowListener(Splash splash)
		{
			this.splash = splash;
		}	
		
		public void windowActivated(WindowEvent event)
		{
			splash.setVisible(false);
			splash.dispose();
		}
	}
}
