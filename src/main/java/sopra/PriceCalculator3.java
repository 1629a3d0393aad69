/*
 * Nudges the old price by alpha times the gap between one sixth of the standard hourly amount and
 * the units sold. Each step is capped at a twentieth of the price range upward and an eighteenth
 * downward, and the result is clamped to the bounds.
 */
package sopra;

import java.util.Calendar;

/** Preisberechnung in begrenzten Schritten anhand der Abweichung von der Standardmenge
 *
 */

public class PriceCalculator3 {

	 private Calendar lastOrderTimeStamp;
	   
	 
	
	public PriceCalculator3(){
	}

	
	public float calculatePrice(float standardPrice, float oldPrice, float lowerBoundary, 
			float upperBoundary, int amountSold, float standardAmountSold, Calendar time) {
		
		float relativeNewPrice = 0.0f;
		float standardAmountPerInt = standardAmountSold/6;
		float alpha =0;
		
		// Larger standard amounts get a smaller alpha, so one unit of gap moves the price less.
		if(standardAmountPerInt<=4){
			alpha=0.1f;
		}else if(standardAmountPerInt>=20){
			alpha=0.02f;
		}else alpha=0.05f;
		
		// E.g. bounds 3.5 to 5.5 give an upward cap of 0.1; a gap of 4 units with alpha 0.1 gives
		// 0.4, so the price rises by only 0.1.
		if(((standardAmountPerInt-amountSold)*alpha) >= (upperBoundary-lowerBoundary)/(20)){
			relativeNewPrice = oldPrice +(upperBoundary-lowerBoundary)/(20);
		}else	if(((standardAmountPerInt-amountSold)*((-1.0f)*alpha)) >= (upperBoundary-lowerBoundary)/(18)){
			relativeNewPrice = oldPrice - (upperBoundary-lowerBoundary)/(18);
		}else relativeNewPrice = oldPrice + ((standardAmountPerInt-amountSold)*alpha);
		
		
		if(relativeNewPrice > upperBoundary){
			relativeNewPrice=upperBoundary;
		}
		if(relativeNewPrice < lowerBoundary){
			relativeNewPrice=lowerBoundary;
		}
		
		
		return relativeNewPrice;
	}


	

}
