package sopra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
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

	@Test(timeout = 600000)
	public void runEndsWithWinnerDialogNamingFirstRank() throws Exception {
		TestSystem.main(new String[0]);
		final TestSystem system = (TestSystem) waitForWindow(TestSystem.class, null);
		assertEquals(" Sopra 2004 - Test Preisberechnung", system.getTitle());
		assertTrue(components(system, JLabel.class).stream().anyMatch(l ->
				"Uhrzeit:  11:00 Uhr  /  Verbleibende Testzeit:  02 min   30 s".equals(l.getText())));

		SwingUtilities.invokeAndWait(() -> system.startButtonMouseClicked(null));
		Set<Window> splashes = new HashSet<Window>();
		WinnerDialog dialog = (WinnerDialog) waitForWindow(WinnerDialog.class, splashes);
		assertEquals(3, splashes.size());

		String first = null;
		int ranked = 0;
		for (JLabel label : components(system, JLabel.class)) {
			if (label.getText() != null && label.getText().matches("\\(\\d\\)  .+")) {
				ranked++;
				if (label.getText().startsWith("(1)  ")) {
					first = label.getText().substring(5);
					LineBorder border = (LineBorder) ((JComponent) label.getParent()).getBorder();
					assertEquals(new Color(153, 0, 0), border.getLineColor());
				}
			}
		}
		assertEquals(8, ranked);
		final String winner = first;
		assertTrue(components(dialog, JLabel.class).stream().anyMatch(l -> winner.equals(l.getText())));
		assertTrue(components(system, JButton.class).get(0).isEnabled());

		SwingUtilities.invokeAndWait(() -> { dialog.dispose(); system.dispose(); });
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
		Locale.setDefault(Locale.US);
		try {
			TestSystem system = new TestSystem(new String[] {"a", "b", "c", "d", "e", "f", "g", "h"});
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
		while (true) {
			for (Window window : Window.getWindows()) {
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
				found.addAll(components((Container) component, type));
			}
		}
		return found;
	}
}
