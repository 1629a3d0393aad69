package sopra;

/**
 * Führt construct() in einem eigenen Hintergrund-Thread aus, damit der Test-Loop
 * das Fenster nicht blockiert.
 */
public abstract class SwingWorker {

	public abstract Object construct();

	public void start(){
		new Thread(new Runnable(){
			public void run(){
				construct();
			}
		}).start();
	}
}
