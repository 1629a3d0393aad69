package sopra;

import java.util.Calendar;

/**
 * Preisberechnung anhand der Abweichung der Verkaufsmenge von der Standardmenge
 */

public class PriceCalculator1{

	
	/**
	 * A copy of the time of the latest call, unless setLastOrderTimeStamp changed it since. This
	 * one instance serves all ten articles.
	 */
	private Calendar lastOrderTimeStamp;
	   
	private float standardRiseMultiplier = 0.2f;
	private float standardSinkMultiplier = 0.8f;
	private float multiplierIfOverStandardPrice = 0.1f;
	private float multiplierIfOverUpperLimit = 0.5f;
	private float multiplierIfUnderStandardPrice = 0.6f;
	private float multiplierIfUnderLowerLimit = 0.4f;
		
	public float calculatePrice(float standardPrice, float oldPrice, float lowerBoundary, 
			float upperBoundary, int amountSold, float standardAmountSold, Calendar time) {
		
		float relativeNewPrice;
		
		float priceDelta = upperBoundary - lowerBoundary;
		
		//define limits to adjust the magnitude of the price change
		float magnLimit = (upperBoundary - lowerBoundary)/4;
		
		// A quarter of the range inside each boundary. Example: bounds 3.5 to 5.5 give a quarter
		// of 0.5 and limits 5.0 and 4.0.
		float posMagnLimit = upperBoundary - magnLimit;
		float negMagnLimit = lowerBoundary + magnLimit;
		
		//calculate the standard amount sold at the latest order timestamp
		//in case the price calculator has been set initially:
		//put current time as last order timestamp
		if(lastOrderTimeStamp == null) {
			lastOrderTimeStamp = time;
		}
		// Hourly standard amount scaled to the time elapsed since lastOrderTimeStamp.
		float standardAmountPerInterval = standardAmountPerInterval(standardAmountSold, lastOrderTimeStamp, time);
		
		//set the all new last order time stamp
		lastOrderTimeStamp = (Calendar) time.clone();
		
		
		//begin the price changing process
		if(amountSold <= standardAmountPerInterval) {
			//sold no more than standard..you can go up:
			//do you have to use multipliers?
			float multiplier;
			
			// Rises are damped near the top: 0.5 within the upper quarter, 0.1 at or above the
			// standard price, otherwise 0.2.
			if(oldPrice >= posMagnLimit){
				multiplier = multiplierIfOverUpperLimit;
			} else if(oldPrice >= standardPrice) {
				multiplier = multiplierIfOverStandardPrice;
			} else {
				multiplier = standardRiseMultiplier;
			}
			
			//calculate Upper Standard Price Delta...amount you are allowed to go up as an amount of difference
			//between current price and upper boundary
			float overPriceDelta = standardAmountPerInterval - amountSold;
			float factorDenominator;
			
			// Avoids dividing by zero when the sold amount equals the expected amount.
			// amountSold/overPriceDelta is float division.
			if (overPriceDelta == 0) {
				factorDenominator = 1.0f;
			} else {
				if(amountSold == overPriceDelta) {
					factorDenominator = 1.0f;
				} else {
					factorDenominator = 1.0f - amountSold/overPriceDelta;
				}
			}
			
			
			
			// A zero factor would cancel the change, so it is replaced by 1.
			if(factorDenominator == 0) {
				factorDenominator = 1.0f;
			} 
			
			//define the last improving factor needed to finish the price calculation for rises
			//the multiplier is used to adjust the rising speed of the price
			float relativeOverPriceChange = (factorDenominator * (upperBoundary - oldPrice) * multiplier);
			
			// No clamp here. The factor turns negative once amountSold exceeds overPriceDelta
			// (expected 10, sold 8 gives 1 - 8/2 = -3), lowering the price in this branch.
			// Example: old 4.5, upper 5.5, factor 0.333, multiplier 0.1 gives 4.533.
			relativeNewPrice = oldPrice + relativeOverPriceChange;
			
		} else {
			//sold more than standard...you will go down:
			//do you have to use multipliers?
			float multiplier;
			
			// Falls are damped near the bottom: 0.4 within the lower quarter, 0.6 at or below the
			// standard price, otherwise 0.8.
			if(oldPrice <= negMagnLimit){
				multiplier = multiplierIfUnderLowerLimit;
			} else if(oldPrice <= standardPrice) {
				multiplier = multiplierIfUnderStandardPrice;
			} else {
				multiplier = standardSinkMultiplier;
			}
			
			float underPriceDelta = amountSold - standardAmountPerInterval;
			// Here amountSold exceeds the expected amount. Example: expected 4, sold 8, old 4.5,
			// lower 3.5, multiplier 0.6 gives 0.5 * 1.0 * 0.6 = 0.3.
			float relativeUnderPriceChange = ((underPriceDelta/amountSold) * (oldPrice - lowerBoundary) * multiplier);
			
			// Measured from lowerBoundary, not oldPrice. With the example above the price becomes
			// 3.8.
			relativeNewPrice = lowerBoundary + relativeUnderPriceChange;
  	    }
		
		return relativeNewPrice;
	}

	/**
	 * Berechnet die im Zeitraum zwischen lastTime und currentTime zu erwartende
	 * Verkaufsanzahl des Artikels aus der stündlichen Standardmenge
	 * @param standardAmount
	 * @param lastTime
	 * @param currentTime
	 * @return float
	 */
	public float standardAmountPerInterval(float standardAmount, Calendar lastTime, Calendar currentTime){
		  // Example: 10 per hour over 15 minutes (900000 ms) gives 2.5.
		  standardAmount = standardAmount/3600000*(currentTime.getTimeInMillis()-lastTime.getTimeInMillis());
		  return standardAmount;
	}
	
	/**
	 * Stellt sicher, das die Methode aktuelle Daten bekommt
	 * @param calendar
	 */
	public void setLastOrderTimeStamp(Calendar calendar) {
		 lastOrderTimeStamp = calendar;
    } 
	
	/**
	 * Rundet Preise auf marktgerechte Zwischenwerte
	 * @param myFloat
	 * @return rounded float */
	public float roundDec(float myFloat) {
		// Rounds to 0.1, e.g. 4.537 gives 45.37, then 45, then 4.5.
		float rounded = Math.round(myFloat*10);
		rounded = rounded/10;
		return rounded;
	}
	
	/**
	 * Rundet Preise auf marktgerechte Zwischenwerte
	 * @param myFloat
	 * @return rounded float */
	public float roundFive(float myFloat) {
		// Rounds to 0.05, e.g. 4.537 gives 90.74, then 91, then 4.55.
		float rounded = Math.round(myFloat*20);
		rounded = rounded/20;
		return rounded;
	}
	
	// Getters & Setters
	/**
	 * @return the standardRiseMultiplier
	 */
	public float getStandardRiseMultiplier() {
		return standardRiseMultiplier;
	}

	/**
	 * @return the standardSinkMultiplier
	 */
	public float getStandardSinkMultiplier() {
		return standardSinkMultiplier;
	}

	/**
	 * @return the multiplierIfOverStandardPrice
	 */
	public float getMultiplierIfOverStandardPrice() {
		return multiplierIfOverStandardPrice;
	}

	/**
	 * @return the multiplierIfOverUpperLimit
	 */
	public float getMultiplierIfOverUpperLimit() {
		return multiplierIfOverUpperLimit;
	}

	/**
	 * @return the multiplierIfUnderStandardPrice
	 */
	public float getMultiplierIfUnderStandardPrice() {
		return multiplierIfUnderStandardPrice;
	}

	/**
	 * @return the multiplierIfUnderLowerLimit
	 */
	public float getMultiplierIfUnderLowerLimit() {
		return multiplierIfUnderLowerLimit;
	}

	/**
	 * Sets all multipliers used by the price calculation
	 */
	public void setNewCalculationSettings(float standardRiseMultiplier, float standardSinkMultiplier, float multiplierIfOverStandardPrice,
			float multiplierIfUnderStandardPrice, float multiplierIfOverUpperLimit, float multiplierIfUnderLowerLimit) {
		// Parameter order differs from the fields: the standard-price multipliers come before the
		// limit multipliers.
		this.standardRiseMultiplier = standardRiseMultiplier;
		this.standardSinkMultiplier = standardSinkMultiplier;
		this.multiplierIfOverStandardPrice = multiplierIfOverStandardPrice;
		this.multiplierIfUnderStandardPrice = multiplierIfUnderStandardPrice;
		this.multiplierIfOverUpperLimit = multiplierIfOverUpperLimit;
		this.multiplierIfUnderLowerLimit = multiplierIfUnderLowerLimit;
	}

}
