/*
 * Drives the price test window end to end through its public entry points, reaching its private
 * runner field and score update by reflection, and walking the Swing component tree to find
 * labels, borders and buttons. Windows are found by polling the open window list, so each test
 * carries a timeout. UI calls go through SwingUtilities.invokeAndWait so they run on the event
 * thread and finish before the asserts. Every test disposes the windows it opened so later tests
 * do not find them.
 */
package sopra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.Test;

public class TestSystemTest {

	/**
	 * Eight team names; their order sets each team's index in the score arrays passed to
	 * updateScores.
	 */
	private static final String[] NAMES = {"a", "b", "c", "d", "e", "f", "g", "h"};
	/**
	 * Border color the leader's label panel is expected to carry.
	 */
	private static final Color RED = new Color(153, 0, 0);

	@Test(timeout = 600000)
	public void runEndsWithWinnerDialogNamingFirstRank() throws Exception {
		// main is expected to return after showing the window, so the test waits for it to become
		// visible.
		TestSystem.main(new String[0]);
		final TestSystem system = (TestSystem) waitForWindow(TestSystem.class, null);
		assertEquals(" Sopra 2004 - Test Preisberechnung", system.getTitle());
		assertTrue(components(system, JLabel.class).stream().anyMatch(l ->
				"Uhrzeit:  11:00 Uhr  /  Verbleibende Testzeit:  02 min   30 s".equals(l.getText())));

		// Passing null as the event is enough here, because the test only starts the run through
		// this handler.
		SwingUtilities.invokeAndWait(() -> system.startButtonMouseClicked(null));
		Set<Window> splashes = new HashSet<Window>();
		WinnerDialog dialog = (WinnerDialog) waitForWindow(WinnerDialog.class, splashes);
		// The set counts each distinct Splash window once, however many polls see it.
		assertEquals(3, splashes.size());

		String first = null;
		int ranked = 0;
		for (JLabel label : components(system, JLabel.class)) {
			// Matches rank labels such as "(1)  a", with two spaces after the single-digit rank.
			if (label.getText() != null && label.getText().matches("\\(\\d\\)  .+")) {
				ranked++;
				if (label.getText().startsWith("(1)  ")) {
					first = label.getText().substring(5);
					LineBorder border = (LineBorder) ((JComponent) label.getParent()).getBorder();
					assertEquals(RED, border.getLineColor());
				}
			}
		}
		assertEquals(8, ranked);
		final String winner = first;
		assertTrue(components(dialog, JLabel.class).stream().anyMatch(l -> winner.equals(l.getText())));
		// components returns buttons in tree order, so index 0 is the first button found.
		assertTrue(components(system, JButton.class).get(0).isEnabled());

		// the timer has stopped: it asks no runner any more
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
		final int[] polls = {0};
		// The real runner is swapped for one that counts isRunning calls; any call after the run
		// would mean the timer still polls.
		runnerField().set(system, new TestRunner() {
			public boolean isRunning() {
				polls[0]++;
				return false;
			}
		});
		Thread.sleep(500);
		assertEquals(0, polls[0]);
		SwingUtilities.invokeAndWait(() -> system.dispose());
	}

	@Test(timeout = 60000)
	public void clickOnDisabledStartButtonStartsNoSecondRun() throws Exception {
		final TestSystem system = new TestSystem(NAMES);
		final JButton button = components(system, JButton.class).get(0);
		// A raw MOUSE_CLICKED event goes through the button's listeners, which a disabled button
		// must ignore.
		Runnable click = () -> button.dispatchEvent(
				new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		SwingUtilities.invokeAndWait(click);
		TestRunner first = (TestRunner) runnerField().get(system);
		SwingUtilities.invokeAndWait(click);
		// The same runner object after the second click shows no new run was started.
		assertSame(first, runnerField().get(system));
		// Stops the run this test started so its thread does not outlive the test.
		first.stop();
		SwingUtilities.invokeAndWait(() -> system.dispose());
	}

	@Test(timeout = 60000)
	public void stopEndsTheRun() throws Exception {
		TestRunner runner = new TestRunner();
		runner.go();
		Thread.sleep(500);
		runner.stop();
		Thread.sleep(300);
		String message = runner.getMessage();
		Thread.sleep(500);
		assertEquals(message, runner.getMessage());
	}

	@Test
	public void oneLeaderIsMarkedWhenTopScoresTie() throws Exception {
		TestSystem system = new TestSystem(NAMES);
		Method updateScores = TestSystem.class.getDeclaredMethod("updateScores", float[].class);
		updateScores.setAccessible(true);
		updateScores.invoke(system, new float[8]);
		assertEquals(0, system.lastBiggestElement);
		updateScores.invoke(system, new float[] {1, 2, 9, 0, 0, 0, 0, 0});
		// With 7 tied at indexes 0 and 1, the lower index 0 is expected as leader, and only "a" is
		// marked.
		updateScores.invoke(system, new float[] {7, 7, 1, 0, 0, 0, 0, 0});
		assertEquals(0, system.lastBiggestElement);
		assertMarked(system, "a");
		// With the tie at indexes 1 and 2, index 1 is expected as leader.
		updateScores.invoke(system, new float[] {1, 7, 7, 0, 0, 0, 0, 0});
		assertEquals(1, system.lastBiggestElement);
		assertMarked(system, "b");
		system.dispose();
	}

	private static void assertMarked(TestSystem system, String name) {
		for (JLabel label : components(system, JLabel.class)) {
			if (Arrays.asList(NAMES).contains(label.getText())) {
				LineBorder border = (LineBorder) ((JComponent) label.getParent()).getBorder();
				assertEquals(label.getText(), name.equals(label.getText()), RED.equals(border.getLineColor()));
			}
		}
	}

	private static Field runnerField() throws NoSuchFieldException {
		Field field = TestSystem.class.getDeclaredField("testRunner");
		field.setAccessible(true);
		return field;
	}

	@Test(timeout = 60000)
	public void winnerDialogMainNamesTeam() throws Exception {
		Thread main = new Thread(() -> WinnerDialog.main(new String[0]));
		main.start();
		final WinnerDialog dialog = (WinnerDialog) waitForWindow(WinnerDialog.class, null);
		assertTrue(components(dialog, JLabel.class).stream().anyMatch(l -> "team".equals(l.getText())));
		SwingUtilities.invokeAndWait(() -> dialog.dispose());
		main.join();
	}

	@Test
	public void scoresAreRoundedToFiveHundredths() {
		Locale locale = Locale.getDefault();
		// Fixing the locale makes the separators predictable: US gives a point and a comma
		// grouping, as in "1,234.55".
		Locale.setDefault(Locale.US);
		try {
			TestSystem system = new TestSystem(NAMES);
			assertEquals("3.45", system.formatScoresOutput(3.47f));
			assertEquals("3.50", system.formatScoresOutput(3.48f));
			assertEquals("1,234.55", system.formatScoresOutput(1234.56f));
			system.dispose();
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** Waits for a visible window of the type, noting every visible Splash on the way. */
	private static Window waitForWindow(Class<?> type, Set<Window> splashes) throws InterruptedException {
		// Polls every 100 ms with no limit of its own; the test's timeout ends a wait that never
		// succeeds.
		while (true) {
			for (Window window : Window.getWindows()) {
				// Splashes are collected only when a set is passed in, and are checked before the
				// type test so a matching window is still returned.
				if (window.isVisible() && window instanceof Splash && splashes != null) {
					splashes.add(window);
				}
				if (window.isVisible() && type.isInstance(window)) {
					return window;
				}
			}
			Thread.sleep(100);
		}
	}

	private static <T> List<T> components(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				// Recursion also searches nested panels, so labels inside bordered panels are
				// found.
				found.addAll(components((Container) component, type));
			}
		}
		return found;
	}
}
