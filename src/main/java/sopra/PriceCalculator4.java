package sopra;

import java.util.Calendar;

/**
  * Preisberechnungsknoten, der stets die obere Preisgrenze liefert.
  *
  */

public class PriceCalculator4 {

   private Calendar lastOrderTimeStamp;

    
	/**
	 * Diese Methode beinhaltet die Berechnung des Preises
	 * @param standardPrice
	 * @param oldPrice
	 * @param lowerBoundary
	 * @param upperBoundary
	 * @param amountSold
	 * @param standardAmountSold
	 * @param time
	 * @return float
	 */
   public float calculatePrice(float standardPrice, float oldPrice, float lowerBoundary, 
		                                       float upperBoundary, int amountSold, float standardAmountSold, 
		                                       Calendar time) {

	      // Ignores sales and time and always returns the upper boundary. CafeTest uses it for vat
	      // 3.
	      float newPrice = 0.0f;
	      
	      // do the price calculation
	      newPrice = upperBoundary;
	      
	      return newPrice;
	   }

	
}
