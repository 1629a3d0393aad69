package sopra;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.text.DecimalFormat;

import javax.swing.JFrame;

/** Diese Klasse implementiert den Motor des Testsystems als SwingWorker
 * Die pro Zeitschritt aktualisierten Testdaten werden als Message weitergereicht. 
 *
 */

public class TestRunner {

  volatile String progressMessage;

	int remainingTime=0;

  //Der "Motor" des TestSystems 	
	private volatile boolean testIsRunning=false;

	//Zur Abfrage, ob der Test durchgelaufen ist
	private volatile boolean isDone=false;

	//Testdaten die ausgelesen werden
	private volatile float testData[] = new float [8];
	
	public TestRunner (){
		testIsRunning=true;
	}

	public void go(){
	    // The whole test loop runs inside the ActualTask constructor, so it executes wherever
	    // construct() is called.
	    final SwingWorker worker=new SwingWorker(){
	      public Object construct(){
	        remainingTime=0;
	        progressMessage=null;
		      return new ActualTask();
	      }
	    };
	    worker.start();
	}

	public String getMessage(){
    return progressMessage;
  }
	
	public float[] getTestData(){
		return testData;
	}
	
	public boolean isDone(){
		return isDone;
	}
	
	public boolean isRunning(){
		return testIsRunning;
	}
	
	public void stop(){
		testIsRunning=false;
	}

	public void showSplash ( String path){
		
		try {
		// A malformed sound URL is ignored, and the splash still shows.
		Applet.newAudioClip(TestSystem.soundHorn.toURL()).play();}
		catch(MalformedURLException mue){}
		
		
		// Blocks for 3 seconds inside the test loop, pausing the simulation, then is hidden here.
		JFrame owner = new JFrame();
		Splash splash = new Splash(owner, path);
		
		splash.setVisible(false);
		splash.dispose();
		owner.dispose();
	}	


  class ActualTask{
     
  	ActualTask(){
    	// Each step sleeps 100 ms, and the loop runs 1501 steps (count 1500 down to 0 at the
    	// check).
    	int count=1500; //Anzahl der Zeitschritte des Tests
      CafeTest test = new CafeTest();
      	
      
      while(!isDone && testIsRunning){
        try{
        	// isDone is set before the last step, so that step still runs.
        	if (count <=0) { isDone=true; /*beende tests*/}
        	count--;

        	testData=test.calculate(); 
        	
           
        	// Remaining seconds are count/10. Example: count 1350 gives 135 s, shown as 02 min 15
        	// s.
        	int sec   = (count/10) %60;
          int min   = ((count/10)- sec)/60;
        
          // Displayed clock: 11:00 (660 minutes) plus 0.4 minutes per step. Example: count 1050
          // gives 180, i.e. 14:00.
          int realtime = 600 - (count*4)/10;
          int minute = (660+realtime)%60;
          int hour = (660+realtime-minute)/60;
        
        	DecimalFormat nf = new DecimalFormat("00");

          progressMessage=new StringBuffer()
            .append("Uhrzeit:  ")
            .append(nf.format(hour))
            .append(":")
            .append(nf.format(minute))
            .append(" Uhr")
            .append("  /  Verbleibende Testzeit:  ")
            .append(nf.format(min))
            .append(" min   ")
            .append(nf.format(sec))
            .append(" s").toString();
        
        	//Splash Screens zu festen Zeitschritten zeigen
        	if (count == 1350) {
        		showSplash(TestSystem.splashWorkers);
        	}	else if (count == 1050) {
        		showSplash(TestSystem.splashCoffee);
        	} else if (count == 600) {
        		showSplash(TestSystem.splashYoungPeople);
        	}
         
        	Thread.sleep(TestSystem.WAITING_TIME);
        }catch(Exception e){
          break;
        }
      }
      testIsRunning=false; 
    }
  }
	
}
