package sopra;

import java.util.Calendar;

/**
  * Preisberechnungsknoten, der stets den Standardpreis liefert.
  *
  */

public class PriceCalculator5 {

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

	      // Ignores sales and boundaries and always returns the given standard price. CafeTest
	      // uses it for vat 4.
	      float newPrice = 0.0f;
     
	      
	      // do the price calculation
	      newPrice = standardPrice;
	      
	      return newPrice;
	   }

	
}
