package sopra;

import java.util.Calendar;

/**
  * Einfachster Preisberechnungsknoten: liefert stets die untere Preisgrenze.
  *
  */

public class PriceCalculator {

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

	      // Ignores all inputs and returns the lower boundary. CafeTest uses it for vats 5 to 7.
	      float newPrice = 0.0f;
	      
	      // do the price calculation
	      newPrice = lowerBoundary;
	      
	      return newPrice;
	}
}
