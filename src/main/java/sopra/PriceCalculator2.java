/*
 * Moves the price part way toward a target derived from demand: selling fewer than the standard
 * amount lifts the target above the standard price, and selling more lowers it. The target is
 * clamped to the bounds and then blended with the old price using the smoothing factor.
 */
package sopra;

import java.util.Calendar;

/**Preisberechnung mit geglätteter Annäherung an einen aus der Verkaufsmenge abgeleiteten Preis
 */

public class PriceCalculator2 extends Thread {

	int i = 0;
	public static long intervallInSekunden = 1;// Nachkommastelle nutzen !
	float zeitkonstanteInSekunden = 30F; // also eine "geschätze" Zeit konstante
	/**
	 * Gives 1/30, because the long interval is widened to float before the division.
	 */
	float glaettungsFaktor = intervallInSekunden / zeitkonstanteInSekunden;
	boolean isGoingUp = false;
	public static boolean isPause = false;

  private Calendar lastOrderTimeStamp;
	 
	public float calculatePrice(float standardPrice, float oldPrice, float lowerBoundary, float upperBoundary,
			int amountSold, float standardAmountSold, Calendar time) {

		// Example: a standard amount of 10 with 6 sold gives 14, so the target is 1.4 times the
		// standard price.
		float newPrice = 2f * standardAmountSold - amountSold;

		float softPrice = (((newPrice / standardAmountSold) * standardPrice));

		if (softPrice > upperBoundary) {
			softPrice = upperBoundary;
		} else if (softPrice < lowerBoundary) {
			softPrice = lowerBoundary;
		}
		float relativeNewPrice = 0F;
		if (isGoingUp) {
			relativeNewPrice = (1F - 0.5f * glaettungsFaktor) * oldPrice + (0.5f * glaettungsFaktor) * softPrice;
		} else {
			relativeNewPrice = (1 - glaettungsFaktor) * oldPrice + glaettungsFaktor * softPrice;
		}
		return relativeNewPrice;
	}
}
