/*
 * Shows a dialog announcing a winning team. It stacks three parts in one white panel: an image
 * loaded from the classpath resource /tasse.jpg at the top, a fixed caption in the middle, and the
 * team name in large dark-red bold text at the bottom. The constructor stores the name before
 * building the components so that the bottom label can show it. Closing the window hides the
 * dialog and releases it.
 */
package sopra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class WinnerDialog extends JDialog {
    private JLabel iconPane;
    private JLabel winnerPane;
    private JLabel winnerName;
    private JPanel mainPane;
    private String team = null;

    /** Creates new form WinnerDialog */
    public WinnerDialog (Frame parent, boolean modal, String team) {
        super(parent, modal);
        this.team = team;
        initComponents();
    }

    private void initComponents () {
        mainPane = new JPanel();
        iconPane = new JLabel();
        winnerPane = new JLabel();
        winnerName = new JLabel();

        setTitle("  And the winner is...");
        addWindowListener(new WindowAdapter() {
                public void windowClosing (WindowEvent evt) {
                    closeDialog(evt);
                }
        });

        mainPane.setLayout(new BorderLayout());

        mainPane.setBackground(new Color(255, 255, 255));
        mainPane.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));
        iconPane.setBackground(new Color(255, 255, 255));
        iconPane.setHorizontalAlignment(SwingConstants.CENTER);

        // getResource returns null when the image is not on the classpath, and building the
        // ImageIcon then fails.
        iconPane.setIcon(new ImageIcon(getClass().getResource("/tasse.jpg")));
        iconPane.setPreferredSize(new Dimension(400, 125));
        mainPane.add(iconPane, BorderLayout.NORTH);

        winnerPane.setFont(new Font("Dialog", Font.PLAIN, 24));
        winnerPane.setHorizontalAlignment(SwingConstants.CENTER);
        winnerPane.setPreferredSize(new Dimension(400, 50));

        winnerPane.setText("And the winner is...");
        mainPane.add(winnerPane, BorderLayout.CENTER);

        winnerName.setFont(new Font("Dialog", Font.BOLD, 30));
        winnerName.setForeground(new Color(153, 0, 0));
        winnerName.setHorizontalAlignment(SwingConstants.CENTER);
        winnerName.setPreferredSize(new Dimension(400, 75));

        winnerName.setText(this.team);
        mainPane.add(winnerName, BorderLayout.SOUTH);

        getContentPane().add(mainPane, BorderLayout.CENTER);

        // pack must come before the centering step, so that getWidth and getHeight return the
        // packed size rather than zero.
        pack();

        // center the dialog on the screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On a 1920x1080 screen with a 420x300 dialog, x = (1920-420)/2 = 750 and y = (1080-300)/2
        // = 390.
        setBounds((screenSize.width - getWidth()) / 2, (screenSize.height - getHeight()) / 2, getWidth(), getHeight());
    }

    /** Closes the dialog */
    final void closeDialog (WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    public static void main (String args[]) {
        // Because the dialog is modal, show blocks until the dialog is closed.
        new WinnerDialog(new JFrame(), true, "team").show();
    }

}
