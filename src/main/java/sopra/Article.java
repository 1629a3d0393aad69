/*
 * Holds one product's state for eight parallel pricing variants, indexed 0 to 7 by the vat
 * argument: current, standard and old prices and amounts sold per slot, plus a scalar standard
 * price, standard hourly amount, price bounds, cost and order times. CafeTest reads these through
 * the getters, hands the prices to a calculator per slot and writes the results back through the
 * setters. The array getters return the arrays themselves, so a caller's writes into them change
 * the article.
 */
package sopra;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Article {
	/**
	 * Each array has one slot per variant; the setters index straight into them, so a vat outside
	 * 0..7 throws ArrayIndexOutOfBoundsException.
	 */
	private float currentPrices[] = new float[8];
	private float standardPrices[] = new float[8];
	private float oldPrices[] = new float[8];
	private float amountsSold[] = new float[8];
	private float revenue[] = new float[8];
	private float standardPrice;
	private float standardAmountSold;
	private float lowerBoundary;
	private float upperBoundary;
	private float cost;
	private Calendar nextOrder;
	private Calendar lastOrder;
	
	public Article(float price, float amountSold, float lowB, float upB, Calendar firstOrder){
		//initialize prices with standard price and amounts sold with standard amount sold
		for(int i = 0; i < 8; i++){
			oldPrices[i] = price;
			standardPrices[i] = price;
			currentPrices[i] = price;
			amountsSold[i] = amountSold;
			revenue[i] = 0;
		}
		standardPrice = price;
		standardAmountSold = amountSold;
		lowerBoundary = lowB;
		upperBoundary = upB;
		nextOrder = firstOrder;
		// Cost is the lower price bound, so the margin per unit is the price minus this bound.
		cost = lowB;
		// Starts at the same instant as the CafeTest clock, so the first order's elapsed minutes
		// count from the simulation start.
		lastOrder = new GregorianCalendar(2004, 6, 22, 11, 0);
	}
	public Calendar getOrderTime(){
		return nextOrder;
	}
	public Calendar getLastOrderTime(){
		return lastOrder;
	}
	public float getStandardPrice(){
		return standardPrice;
	}
	public float getLowerBoundary(){
		return lowerBoundary;
	}
	public float getUpperBoundary(){
		return upperBoundary;
	}
	public float getStandardAmountSold(){
		return standardAmountSold;
	}
	public float[] getOldPrices(){
		return oldPrices;
	}
	public float[] getStandardPrices(){
		return standardPrices;
	}
	public float[] getCurrentPrices(){
		return currentPrices;
	}
	public float[] getAmountsSold(){
		return amountsSold;
	}
	public float getCost(){
		return cost;
	}
	public void setOldPrice(float price, int vat){
		oldPrices[vat] = price;
	}
	public void setStandardPrice(float price, int vat){
		this.standardPrices[vat] = price;
	}
	public void setPrice(float price, int vat){
		this.currentPrices[vat] = price;
	}
	public void setAmount(float amount, int vat){
		this.amountsSold[vat] = amount;
	}
	public void setLastOrder(Calendar order){
		this.lastOrder = order;
	}
	public void setNextOrder(Calendar order){
		this.nextOrder = order;
	}
	public void setStandardAmountSold(float std){
		standardAmountSold = std;
	}
}
