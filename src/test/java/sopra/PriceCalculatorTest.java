package sopra;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class PriceCalculatorTest {

	private static final Calendar START = new GregorianCalendar(2004, 6, 22, 11, 0);
	private static final Calendar LATER = new GregorianCalendar(2004, 6, 22, 11, 15);

	@Test
	public void fixedCalculatorsReturnTheirBoundOrStandard() {
		assertEquals(3.5f, new PriceCalculator().calculatePrice(4.5f, 5f, 3.5f, 5.5f, 3, 10f, START), 0f);
		assertEquals(5.5f, new PriceCalculator4().calculatePrice(4.5f, 5f, 3.5f, 5.5f, 3, 10f, START), 0f);
		assertEquals(4.5f, new PriceCalculator5().calculatePrice(4.5f, 5f, 3.5f, 5.5f, 3, 10f, START), 0f);
	}

	@Test
	public void calculator1RisesBelowAndFallsAboveExpectedAmount() {
		PriceCalculator1 calc = new PriceCalculator1();
		// one clock object, as CafeTest passes it, moved on 15 minutes between the orders
		Calendar time = (Calendar) START.clone();
		// nothing is expected at the first call, the price rises by a tenth of the gap
		assertEquals(4.6f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 0, 10f, time), 1e-4);
		// 2.5 expected in the 15 minutes since, 1 sold: factor 1 - 1/1.5
		time.add(Calendar.MINUTE, 15);
		assertEquals(4.5f + 0.1f / 3f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 1, 10f, time), 1e-4);
		// 8 sold: 5.5/8 of the gap to the lower bound times 0.6, measured from the lower bound
		time.add(Calendar.MINUTE, 15);
		assertEquals(3.5f + 5.5f / 8f * 0.6f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 8, 10f, time), 1e-4);
		// within the upper quarter the rise multiplier is 0.5
		time.add(Calendar.MINUTE, 15);
		assertEquals(5.2f + 0.3f / 3f * 0.5f, calc.calculatePrice(4.5f, 5.2f, 3.5f, 5.5f, 1, 10f, time), 1e-4);

		calc.setNewCalculationSettings(0.2f, 0.8f, 0.3f, 0.6f, 0.5f, 0.4f);
		time.add(Calendar.MINUTE, 15);
		assertEquals(4.6f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 1, 10f, time), 1e-4);
	}

	@Test
	public void calculator1ScalesAndRounds() {
		PriceCalculator1 calc = new PriceCalculator1();
		assertEquals(2.5f, calc.standardAmountPerInterval(10f, START, LATER), 1e-4);
		assertEquals(4.5f, calc.roundDec(4.537f), 0f);
		assertEquals(4.55f, calc.roundFive(4.537f), 0f);
	}

	@Test
	public void calculator2MovesAThirtiethTowardsTheBoundedTarget() {
		PriceCalculator2 calc = new PriceCalculator2();
		// target 2.7 is held at the lower bound 3.5
		assertEquals(4.5f - 1f / 30f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 14, 10f, START), 1e-4);
		// target 9.0 is held at the upper bound 5.5
		assertEquals(4.5f + 1f / 30f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 0, 10f, START), 1e-4);
		assertEquals(4f + 0.5f / 30f, calc.calculatePrice(4.5f, 4f, 3.5f, 5.5f, 10, 10f, START), 1e-4);
	}

	@Test
	public void calculator3StepsAreCappedAndBounded() {
		PriceCalculator3 calc = new PriceCalculator3();
		// 60 an hour gives 10 an interval and alpha 0.05
		assertEquals(4.5f + 0.05f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 9, 60f, START), 1e-4);
		assertEquals(4.5f + 0.1f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 0, 60f, START), 1e-4);
		assertEquals(4.5f - 2f / 18f, calc.calculatePrice(4.5f, 4.5f, 3.5f, 5.5f, 20, 60f, START), 1e-4);
		assertEquals(5.5f, calc.calculatePrice(4.5f, 5.45f, 3.5f, 5.5f, 0, 60f, START), 0f);
		assertEquals(3.5f, calc.calculatePrice(4.5f, 3.55f, 3.5f, 5.5f, 20, 60f, START), 0f);
	}
}
