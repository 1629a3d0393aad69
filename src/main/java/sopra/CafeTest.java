/*
 * Runs the cafe simulation step by step: each call to calculate advances a shared clock by six
 * seconds and processes every article whose scheduled order time equals the clock, for all eight
 * variants. For each variant it books revenue for the minutes since the article's last order. It
 * then derives demand from the price with an elasticity rule, adds Gaussian noise, and lets that
 * variant's price calculator set the next price. The article then gets a new order time 5 to 30
 * minutes ahead, and the cumulative revenue per variant is returned as the same array on every
 * call.
 */
package sopra;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class CafeTest {
	/**
	 * Price elasticity used by calculateNewAmount.
	 */
	private float pe;
	/**
	 * Running revenue sum per variant, handed out by reference from calculate.
	 */
	private float totalRevenue[] = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
	private Article allArticles[] = new Article[10];
	private GregorianCalendar time;
	/**
	 * Cap on how far one computed amount may move from the standard amount, in either direction.
	 */
	static final int maximalChange = 20;
	/**
	 * Shared source for both the per-call demand noise and the random spacing between orders.
	 */
	Random randomTime = new Random();
	private PriceCalculator calc;
	private PriceCalculator1 calc1;
	private PriceCalculator2 calc2;
	private PriceCalculator3 calc3;
	private PriceCalculator4 calc4;
	private PriceCalculator5 calc5;

	public CafeTest(){
		pe = 3.5f;
		calc = new PriceCalculator();
		calc1 = new PriceCalculator1();
		calc2 = new PriceCalculator2();
		calc3 = new PriceCalculator3();
		calc4 = new PriceCalculator4();
		calc5 = new PriceCalculator5();
		// Simulation clock; it starts at the articles' initial last-order time, and the first
		// order times below are whole minutes after it, so the six-second steps land on them
		// exactly.
		time = new GregorianCalendar(2004, 6, 22, 11, 0);
		
		// Arguments are standard price, standard hourly amount, lower bound, upper bound and first
		// order time; the lower bound also becomes the article's cost.
		allArticles[0] = new Article(4.5f, 50f/3f, 3.5f, 5.5f, new GregorianCalendar(2004, 6, 22, 11, 5));
		allArticles[1] = new Article(38, 5f/3f, 35.0f, 46.0f, new GregorianCalendar(2004, 6, 22, 11, 23));
		allArticles[2] = new Article(60, 5f/3f, 45.0f, 75.0f, new GregorianCalendar(2004, 6, 22, 11, 16));
		allArticles[3] = new Article(19.5f, 10f, 15.0f, 25.0f, new GregorianCalendar(2004, 6, 22, 11, 15));
		allArticles[4] = new Article(29.5f, 10f, 25.5f, 36.5f, new GregorianCalendar(2004, 6, 22, 11, 7));
		allArticles[5] = new Article(8.5f, 10f, 5.0f, 10.5f, new GregorianCalendar(2004, 6, 22, 11, 3));
		allArticles[6] = new Article(6.0f, 5f, 5.5f, 7.5f, new GregorianCalendar(2004, 6, 22, 11, 10));
		allArticles[7] = new Article(3.5f, 200f/9f, 2.5f, 4.5f, new GregorianCalendar(2004, 6, 22, 11, 1));
		allArticles[8] = new Article(3.0f, 200f/9f, 2.1f, 3.9f, new GregorianCalendar(2004, 6, 22, 11, 5));
		allArticles[9] = new Article(4.0f, 200f/9f, 3.1f, 4.9f, new GregorianCalendar(2004, 6, 22, 11, 8));
	}
	
	public float calculateNewAmount(float stdPrice, float currentPrice, float stdAmount){
		// Example with article 0: standard price 4.5, current 5.0 and standard amount 16.67 give
		// 16.67 - 16.67*3.5*0.5/5 = 10.83, which is inside the cap and returned as is. A price
		// below standard raises the amount instead.
		float newAmount = (stdAmount)-(stdAmount*pe*(currentPrice-stdPrice)/currentPrice);

		//keep a maximised change of 20 per time step
		if(((newAmount-stdAmount)>maximalChange)){
			return stdAmount + maximalChange;
		}
		else if(((stdAmount-newAmount)>maximalChange)){
			return stdAmount-maximalChange;
		}
		else {
			return newAmount;
		}
	}
	
	/**
	 * Berechnet:
	 * - Umsatz im Intervall
	 * - Bedingungen für Produktordering
	 * Ist die Zeit im gewählten Ordnerintervall vergangen, so wird das entsprechende
	 * Produktordering durchgeführt.
	 * 
	 */
	public float[] calculate (){

		// One Gaussian sample with mean 1 and standard deviation 1, drawn once per call and shared
		// by every article and variant processed in this step.
		double noise = randomTime.nextGaussian() +1;
		for(int i=0; i<10; i++){
			Article article = allArticles[i];
			// Variation der StandardAnzahl:
			if(time.get(Calendar.HOUR_OF_DAY) == 14 && time.get(Calendar.MINUTE) == 0){
				switch(i){
					case 0:
						allArticles[i].setStandardAmountSold(200f/3f);
						break;
					case 1:
						allArticles[i].setStandardAmountSold(5f/3f);
						break;
					case 2:
						allArticles[i].setStandardAmountSold(5f/3f);
						break;
					case 3:
						allArticles[i].setStandardAmountSold(10f/9f);
						break;
					case 4:
						allArticles[i].setStandardAmountSold(10f/9f);
						break;
					case 5:
						allArticles[i].setStandardAmountSold(10f/9f);
						break;
					case 6:
						allArticles[i].setStandardAmountSold(10f/3f);
						break;
					case 7:
						allArticles[i].setStandardAmountSold(200f/9f);
						break;
					case 8:
						allArticles[i].setStandardAmountSold(200f/9f);
						break;
					case 9:
						allArticles[i].setStandardAmountSold(200f/9f);
						break;
				}
			} else if(time.get(Calendar.HOUR_OF_DAY) == 17 && time.get(Calendar.MINUTE) == 0){
				switch(i){
					case 0:
						allArticles[i].setStandardAmountSold(200f);
						break;
					case 1:
						allArticles[i].setStandardAmountSold(5f);
						break;
					case 2:
						allArticles[i].setStandardAmountSold(5f);
						break;
					case 3:
						allArticles[i].setStandardAmountSold(25f/6f);
						break;
					case 4:
						allArticles[i].setStandardAmountSold(25f/6f);
						break;
					case 5:
						allArticles[i].setStandardAmountSold(25f/6f);
						break;
					case 6:
						allArticles[i].setStandardAmountSold(90f/4f);
						break;
					case 7:
						allArticles[i].setStandardAmountSold(50f/3f);
						break;
					case 8:
						allArticles[i].setStandardAmountSold(50f/3f);
						break;
					case 9:
						allArticles[i].setStandardAmountSold(50f/3f);
						break;
				}				
			}
			// Only articles whose order time equals the clock to the millisecond are processed;
			// both sit on whole minutes, so they meet after a multiple of ten steps.
			if(article.getOrderTime().equals(time)){

				float[] prices = article.getCurrentPrices();
				float[] standardPrices = article.getStandardPrices();
				float[] oldPrices =article.getOldPrices();


				float[] amounts = article.getAmountsSold();
				Calendar lastOrder = article.getLastOrderTime();
				int diffinminutes;
				//calculate revenue and total revenue
				for(int j = 0; j < 8; j++){       			
					// Elapsed minutes come from the hour and minute fields only; e.g. a last order
					// at 11:50 and a clock at 12:05 give 5 + 60 - 50 = 15.
					if(lastOrder.get(Calendar.HOUR_OF_DAY) < time.get(Calendar.HOUR_OF_DAY)){
						int diffinhours;
						diffinhours = time.get(Calendar.HOUR_OF_DAY) - lastOrder.get(Calendar.HOUR_OF_DAY);
						diffinminutes = time.get(Calendar.MINUTE) + 60*diffinhours - lastOrder.get(Calendar.MINUTE);
					//hour is the same:
					} else{
						diffinminutes = time.get(Calendar.MINUTE) - lastOrder.get(Calendar.MINUTE);
					}	
					//calculate revenue and total revenue
					float rev = 0.0f;
					// Hourly amount times the fraction of an hour times the margin; amounts[j]
					// still holds the value stored at the previous order. E.g. 10.83 per hour over
					// 15 minutes at 5.0 with cost 3.5 gives 10.83*0.25*1.5 ≈ 4.06.
					rev = ((amounts[j] * diffinminutes / 60f) * 
							(prices[j] - article.getCost()));
					totalRevenue[j] += rev;
					
					//calculate the new Amount and set to current amount sold       			

					float newAmount = calculateNewAmount(article.getStandardPrice(), prices[j], article.getStandardAmountSold());
					article.setAmount(newAmount, j);
					//the customer group decides with a standard deviance to buy the different vats or not
					//generate customer group changes:
					float causalAmount = 0f;
					// The noise shifts the hourly amount before scaling to the interval. The int cast
					// truncates toward zero, and negatives are then clamped to 0.
					causalAmount = (newAmount + (float)noise) * diffinminutes / 60f;
					
					int buyAmount = (int) causalAmount;

					if(buyAmount < 0){buyAmount = 0;}

					article.setAmount(newAmount, j);
					float price = 0.0f;		    		      	
					//call the price calculator belonging to the vat

					switch(j){
					case 0:
						price = calc1.calculatePrice(article.getStandardPrice(), prices[j], article.getLowerBoundary(),
				        							article.getUpperBoundary(), buyAmount, article.getStandardAmountSold(), time);
						break;
					case 1:
						price = calc2.calculatePrice(article.getStandardPrice(), prices[j], article.getLowerBoundary(),
    											article.getUpperBoundary(), buyAmount, article.getStandardAmountSold(), time);
						break;
					case 2:
						price = calc3.calculatePrice(article.getStandardPrice(), prices[j], article.getLowerBoundary(),
    											article.getUpperBoundary(), buyAmount, article.getStandardAmountSold(), time);
						break;
					case 3:
						price = calc4.calculatePrice(article.getStandardPrice(), prices[j], article.getLowerBoundary(),
    											article.getUpperBoundary(), buyAmount, article.getStandardAmountSold(), time);
						break;
					case 4:
						price = calc5.calculatePrice(article.getStandardPrice(), prices[j], article.getLowerBoundary(), 
								article.getUpperBoundary(), buyAmount, article.getStandardAmountSold(), time);
						break;
					default:
						price = calc.calculatePrice(article.getStandardPrice(), prices[j], article.getLowerBoundary(), article.getUpperBoundary(), buyAmount, article.getStandardAmountSold(), time);
					}
					article.setPrice(price, j);
				}

				// nextInt(26) yields 0 to 25, so the next order falls 5 to 30 minutes later.
				int randomMinutes = randomTime.nextInt(26)+5;
				// Built from fields without seconds, so the new order time sits on a whole minute
				// that the six-second clock can reach.
				GregorianCalendar next = new GregorianCalendar(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
				next.add(Calendar.MINUTE, randomMinutes);
				article.setNextOrder(next);
				// Stores a fresh copy rather than time itself, because time keeps changing through
				// add.
				article.setLastOrder(new GregorianCalendar(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)));
			}
		}
		// Advances after processing, so the next call sees a clock six seconds later.
		time.add(Calendar.SECOND, 6);
		return getTotalRevenue();
	}
	
	private float[] getTotalRevenue(){
		return totalRevenue;
	}
}
