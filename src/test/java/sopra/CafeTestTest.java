package sopra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CafeTestTest {

	@Test
	public void newAmountFallsWithPriceWithinTwentyOfStandard() {
		CafeTest test = new CafeTest();
		assertEquals(10f - 35f / 5.5f, test.calculateNewAmount(4.5f, 5.5f, 10f), 1e-4);
		assertEquals(80f, test.calculateNewAmount(4.5f, 9f, 100f), 1e-4);
		assertEquals(120f, test.calculateNewAmount(4.5f, 2f, 100f), 1e-4);
	}

	@Test
	public void revenuePilesUpPerSlotAtEachOrder() {
		CafeTest test = new CafeTest();
		float[] revenue = null;
		// 6 s a call: the first order (article 7) comes at 11:01, the 11th call
		for (int call = 1; call <= 10; call++) {
			revenue = test.calculate();
		}
		assertEquals(0f, revenue[0], 0f);
		float first = (200f / 9f) / 60f * (3.5f - 2.5f);
		assertSame(revenue, test.calculate());
		for (int j = 0; j < 8; j++) {
			assertEquals(first, revenue[j], 1e-4);
		}
		// article 5 orders at 11:03: 10 an hour for 3 minutes, 8.5 less the cost 5.0
		for (int call = 12; call <= 31; call++) {
			test.calculate();
		}
		for (int j = 0; j < 8; j++) {
			assertEquals(first + 10f * 3f / 60f * 3.5f, revenue[j], 1e-4);
		}
	}
}
