/*
 * Shows a full-screen Swing scoreboard of eight group rows, each with a name, a score field and a
 * bar, and runs a timed test from a start button. A click creates a TestRunner, starts it and
 * starts a Swing Timer that polls it every WAITING_TIME ms, copying its message and scores into
 * the rows, scaling the bars against the current maximum and marking the leading row red. When the
 * runner reports done, the timer stops, applause plays, rows are relabelled with ranks and a
 * WinnerDialog names the marked row. testData and lastBiggestElement carry state between ticks,
 * and the constructor needs eight group names.
 */
package sopra;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class TestSystem extends JFrame implements ActionListener
{
    /**
     * Starting text of each score field; its trailing space matches the space updateScores appends
     * after every formatted score, so the right-aligned numbers keep their position once updates
     * begin.
     */
    private final String INITIAL_SCORE_VALUE = "0.00 ";
    /**
     * Pixel width of the longest bar: updateScores scales so the highest score gets exactly this
     * width, which equals the 400-pixel width of each bar pane built in initComponents.
     */
    private final int BAR_WIDTH              = 400;

    /**
     * Timer period in milliseconds between two polls of the runner during a run.
     */
    static final int WAITING_TIME            = 100;
    /**
     * Seconds shown in the remaining-time label before a run starts; 150 is displayed as 02 min 30
     * s.
     */
    static final int RUN_TIME                = 150;
    static final int BORDER                  = 1000;

    /**
     * Loaded once when the class initialises; createImageIcon yields null and prints the path if
     * the classpath resource is absent.
     */
    static ImageIcon icon = createImageIcon("/tasse.jpg");
    static String splashWorkers = "/arbeiter.jpg";
    static String splashCoffee  = "/kaffeetanten.jpg";
    static String splashYoungPeople = "/jungeleute.jpg";
    /**
     * Plain relative File paths, so they resolve against the process's working directory, not the
     * classpath, when converted to URLs.
     */
    static File soundApplause = new File("applause.wav");
    static File soundHorn = new File("airhorn.wav");


    /**
     * Created anew on each start click; the timer callback reads it, so it is assigned before the
     * timer starts.
     */
    private TestRunner testRunner;
    /**
     * Latest scores, one per row, replaced by the runner's array on each tick and handed to
     * setRanks when the run ends.
     */
    static      float[]   testData   = new float[8];

    /**
     * These four arrays are parallel and indexed by row 0 to 7; initComponents fills them before
     * building anything else.
     */
    private JPanel[]      groupPanes   = new JPanel[8];
    private String[]      groupNames;
    private JLabel[]      groupLabels  = new JLabel[8];
    private JTextField[]  groupScores  = new JTextField[8];
    private JPanel[]      groupBars    = new JPanel[8];
    /**
     * Index of the row currently bordered red, or -1 before any row has been marked; the finish
     * handler takes the winner's name from it, and starting a new run does not reset it.
     */
    int lastBiggestElement             = -1;


    //Komponenten
    private JPanel       contentPane;
    private JPanel       contentsPane;
    private JPanel       controlPane;

    private JPanel       descBarPane;
    private JPanel       descPane;
    private JLabel       descGroup;
    private JLabel       descScore;
    private JLabel       descBar;

    private JPanel       group1BarPane;
    private JPanel       group1Pane;
    private JPanel       group2BarPane;
    private JPanel       group2Pane;
    private JPanel       group3BarPane;
    private JPanel       group3Pane;
    private JPanel       group4BarPane;
    private JPanel       group4Pane;
    private JPanel       group5BarPane;
    private JPanel       group5Pane;
    private JPanel       group6BarPane;
    private JPanel       group6Pane;
    private JPanel       group7BarPane;
    private JPanel       group7Pane;
    private JPanel       group8BarPane;
    private JPanel       group8Pane;
    private JLabel       remainingTimeLabel;
    private JPanel mainPane;
    private JPanel windowPane;
    private JButton startButton;
    private JPanel startButtonPane;

    /**
     * The names are stored before initComponents because that method reads groupNames[0] to
     * groupNames[7] for the row labels.
     */
    public TestSystem(String[] groupNames) {
        this.groupNames = groupNames;
        initComponents ();
        // Must follow initComponents, since the label it writes is created there.
        updateRemainingTime(RUN_TIME);
    }

    /**
     * Splits seconds into minutes and seconds: 150 gives secs 30 and mins (150 - 30) / 60 = 2,
     * shown as "02 min   30 s" through the two-digit zero-padding format.
     */
    private void updateRemainingTime(int seconds) {
        int secs = seconds % 60;
        int mins = (seconds - secs) / 60;

        DecimalFormat formatter = new DecimalFormat ("00");

        remainingTimeLabel.setText("Uhrzeit:  11:00 Uhr  /  Verbleibende Testzeit:  " +
                formatter.format(mins) + " min   " + formatter.format(secs) + " s");
    }

    /**
     * Starts one run: the button is disabled so no second run can begin, a fresh runner is
     * started, and a Swing Timer polls it on the event dispatch thread until it reports
     * completion.
     */
    final void startButtonMouseClicked (MouseEvent evt)
    {
        startButton.setEnabled (false);
        startButton.updateUI ();
        testRunner = new TestRunner();

        // While isRunning() is false a tick does nothing; while running but not done it mirrors
        // message and scores; once done it runs the finish steps.
        final Timer timer = new Timer(WAITING_TIME, new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                if (testRunner.isRunning())
                {
                    // The timer is stopped first so that later ticks cannot repeat the finish
                    // sequence.
                    if (testRunner.isDone())
                    {
                        ((Timer) evt.getSource()).stop();
                        startButton.setEnabled(true);
                        startButton.updateUI ();

                        // A malformed URL is swallowed, so the run still finishes, just without
                        // sound.
                        try {
                            Applet.newAudioClip(soundApplause.toURL()).play();
                        }
                        catch(MalformedURLException e) {
                        }

                        // Ranks use the scores from the last tick before completion, since
                        // testData is not refreshed in this branch.
                        setRanks(testData);
                        // The winner is the row updateScores last bordered red, so
                        // lastBiggestElement has to be 0 or more by now.
                        WinnerDialog winnerDialog = new WinnerDialog(new JFrame(), true, groupNames[lastBiggestElement]);
                        winnerDialog.show();
                        testRunner.stop();

                    }
                    else
                    {
                        remainingTimeLabel.setText(testRunner.getMessage());
                        // testData now refers to whatever array getTestData returns; updateScores
                        // reads exactly eight entries from it.
                        testData = testRunner.getTestData();
                        updateScores(testData);
                    }
                }
            }
        });

        // The runner is started before the timer so it is already going when the first poll
        // happens.
        testRunner.go();
        timer.start();
    }

    /**
     * Labels each row "(rank)  name" with competition ranking: after a descending sort, the rank
     * only changes when a score is below the previous one, and then becomes the 1-based position.
     * Scores 9, 7, 7, 5 give ranks 1, 2, 2, 4. Arrays.sort on objects is stable, so tied groups
     * keep their row order.
     */
    private void setRanks(float[] testData) {
        // Sized for eight items while the fill loop runs over groupNames.length, so exactly eight
        // names keep the sort from meeting an empty slot or running past the end.
        SortItem[] sortArr = new SortItem[8];

        for(int i=0; i< groupNames.length; i++) {
            sortArr[i] = new SortItem();
            sortArr[i].Ind = i;
            sortArr[i].Name = groupNames[i];
            sortArr[i].Score = testData[i];
        }
        Arrays.sort(sortArr, new Compare());

        int rank = 1;
        SortItem tmpItem;

        for (int i = 0; i < sortArr.length; ++i) {
            tmpItem = sortArr[i];
            if (i > 0 && tmpItem.Score < sortArr[i-1].Score)
                rank = i+1;
            // Ind maps each sorted item back to its original row, so the correct group's label is
            // rewritten even though the order has changed.
            groupLabels[tmpItem.Ind].setText("(" + rank + ")  " + groupNames[tmpItem.Ind]);
        }
    }

    /**
     * Setzt die Balkenwerte und Scores.
     */
    private void updateScores(float[] testData)
    {
        // The factor makes the top score exactly BAR_WIDTH: a maximum of 200 gives 2.0, so a score
        // of 50 becomes a 100-pixel bar. If every score is 0 the factor is infinite, infinity
        // times 0 is NaN and the int cast gives 0, so all bars shrink to width 0.
        float maxScore = maxElement(testData);
        float lengthFactor = BAR_WIDTH / maxScore;

        for(int i = 0; i<8; i++)
        {
            // Scores appear rounded to 0.05 by formatScoresOutput, followed by the same trailing
            // space as INITIAL_SCORE_VALUE.
            groupScores[i].setText(this.formatScoresOutput(testData[i])+" ");

            int score = (int)(lengthFactor * testData[i]);
            // Only the width follows the score; the height stays at the 12 pixels set in
            // initComponents.
            groupBars[i].setPreferredSize(new Dimension(score, 12));
            groupBars[i].updateUI();

            // A row equal to the maximum is marked red, and lastBiggestElement moved, if it is
            // row 0 or its score differs from its left neighbour; marking first resets the
            // previous leader's border to white. If the maximum is shared with the row just
            // before it, that earlier row stays marked.
            if(testData[i] == maxScore)
            {
                // With all scores equal, for example all 0, every row matches the maximum but only
                // row 0 passes this test, so row 0 is the one marked.
                if(  (i > 0 && i < testData.length && testData[i] != testData[i-1])
                        || i == 0 )
                {
                    if (lastBiggestElement > -1){
                        groupPanes[lastBiggestElement].setBorder(new LineBorder(new Color(255,255,255), 2));
                    }
                    groupPanes[i].setBorder(new LineBorder(new Color(153,0,0), 2));
                    lastBiggestElement = i;
                }
            }
        }
    }

    /**
     * Rounds to a multiple of 0.05 using the hundredths of the fractional part, then prints two
     * decimals with thousands grouping. For 3.47, rest*100 % 5 is about 2, not above 2.5, so about
     * 0.02 is subtracted and "3.45" results; for 3.48 it is about 3, so 0.02 is added and "3.50"
     * results. The remainder 2.5 rounds down, and the two-decimal format rounds away the small
     * float error.
     */
    public String formatScoresOutput(float num) {
        DecimalFormat format = new DecimalFormat ("#,##0.00");
        float rest = num % 1;
        if ((rest*100 % 5) > 2.5){
            return format.format(num + (5-(rest*100 % 5))/100);
        } else {
            return format.format(num - (rest*100 % 5)/100);
        }
    }

    /**
     * Berechnet das Maximum des an ihn übergebenen float-Arrays
     */
    private float maxElement(float[] testData) {
        // Starting from 0 means an empty array or one with only negative scores yields 0.
        float maxScore = 0;

        for(int i = 0; i<testData.length; i++)
        {
            if(testData[i] > maxScore)
                maxScore = testData[i];
        }

        return maxScore;
    }

    /**
     * Builds the tree: frame content pane, windowPane (GridBag centring one child), mainPane with
     * a 10-pixel margin, and contentPane with a titled border holding contentsPane (header in grid
     * row 0, groups in rows 1 to 8) in the north and controlPane (time label and start button) in
     * the south.
     */
    private void initComponents ()
    {
        // The row components come first because the row loop further down configures and adds
        // them.
        for(int i=0; i<8; i++)
        {
            groupLabels[i] = new JLabel();
            groupScores[i] = new JTextField();
            groupBars[i]   = new JPanel();
            groupPanes[i]  = new JPanel();
        }

        windowPane = new JPanel();
        mainPane = new JPanel();
        contentPane = new JPanel();
        contentsPane = new JPanel();
        descBarPane = new JPanel();
        descPane = new JPanel();
        descGroup = new JLabel();
        descScore = new JLabel();
        descBar = new JLabel();
        group1BarPane = new JPanel();
        group2BarPane = new JPanel();
        group3BarPane = new JPanel();
        group4BarPane = new JPanel();
        group5BarPane = new JPanel();
        group6BarPane = new JPanel();
        group7BarPane = new JPanel();
        group8BarPane = new JPanel();
        controlPane = new JPanel();
        startButtonPane = new JPanel();
        remainingTimeLabel = new JLabel();
        startButton = new JButton();

        setTitle (" Sopra 2004 - Test Preisberechnung");
        setBackground (new Color (255, 255, 255));
        addWindowListener(new WindowAdapter ()
        {
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        windowPane.setLayout (new GridBagLayout());
        windowPane.setBackground (new Color (255, 255, 255));

        mainPane.setLayout (new BorderLayout());
        mainPane.setBackground (new Color (255, 255, 255));
        mainPane.setBorder(new EmptyBorder(new Insets(10, 10, 10, 10)));

        contentPane.setLayout (new BorderLayout());
        contentPane.setBackground (new Color (255, 255, 255));
        contentPane.setBorder (new TitledBorder (null, "  Test Preisberechnung  ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font ("Dialog", Font.BOLD, 14)));

        contentsPane.setLayout (new GridBagLayout());
        contentsPane.setBackground (new Color (255, 255, 255));

        descPane.setLayout (new GridBagLayout());
        descPane.setBackground (new Color (255, 255, 255));
        descPane.setBorder (new LineBorder (new Color (233, 233, 233), 2));
        descPane.setMinimumSize (new Dimension (725, 30));
        descPane.setPreferredSize (new Dimension (725, 30));

        // The header widths 150, 100 and 400 match the label, score field and bar pane of each
        // group row, so every heading sits over its column.
        descGroup.setFont (new Font ("Dialog", Font.BOLD, 12));
        descGroup.setHorizontalAlignment (JLabel.LEFT);
        descGroup.setText ("G R U P P E");
        descGroup.setForeground (new Color (66, 66, 66));
        descGroup.setMaximumSize (new Dimension (150, 16));
        descGroup.setMinimumSize (new Dimension (150, 16));
        descGroup.setPreferredSize (new Dimension (150, 16));
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints ();
        gridBagConstraints.insets = new Insets (10, 0, 10, 10);
        descPane.add (descGroup, gridBagConstraints);

        descScore.setFont (new Font ("Dialog", Font.BOLD, 12));
        descScore.setHorizontalAlignment (JLabel.CENTER);
        descScore.setText ("G E W I N N");
        descScore.setForeground (new Color (66, 66, 66));
        descScore.setFocusable (false);
        descScore.setMinimumSize (new Dimension (100, 16));
        descScore.setPreferredSize (new Dimension (100, 16));
        gridBagConstraints = new GridBagConstraints ();
        gridBagConstraints.insets = new Insets (10, 10, 10, 10);
        descPane.add (descScore, gridBagConstraints);

        descBarPane.setLayout (new FlowLayout(FlowLayout.LEFT, 4, 4));
        descBarPane.setBackground (new Color (255, 255, 255));
        descBarPane.setMinimumSize (new Dimension (400, 16));
        descBarPane.setPreferredSize (new Dimension (400, 16));
        // An empty 2 by 12 label mirroring the starting size of the bars in the rows.
        descBar.setMinimumSize (new Dimension (2, 12));
        descBar.setPreferredSize (new Dimension (2, 12));
        descBarPane.add (descBar);
        gridBagConstraints = new GridBagConstraints ();
        gridBagConstraints.insets = new Insets (0, 10, 0, 0);
        descPane.add (descBarPane, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints ();
        // Grid row 0 places the header above the group rows, which take grid rows 1 to 8.
        gridBagConstraints.gridx=0;
        gridBagConstraints.gridy=0;
        gridBagConstraints.ipadx = 10;
        gridBagConstraints.ipady  = 0;
        gridBagConstraints.insets = new Insets (0, 0, 0, 0);
        contentsPane.add (descPane, gridBagConstraints);

        //Bestimme Gruppen-Objekte
        for (int i=0; i<8;i++)
        {
            groupPanes[i].setLayout (new GridBagLayout());
            groupPanes[i].setBackground (new Color (243, 243, 243));
            groupPanes[i].setBorder (new LineBorder (new Color (255, 255, 255), 2));
            groupPanes[i].setMinimumSize (new Dimension (725, 30));
            groupPanes[i].setPreferredSize (new Dimension (725, 30));

            groupLabels[i].setFont (new Font ("Dialog", Font.BOLD, 14));
            groupLabels[i].setHorizontalAlignment (JLabel.LEFT);
            groupLabels[i].setText (groupNames[i]);
            groupLabels[i].setMaximumSize (new Dimension (150, 16));
            groupLabels[i].setMinimumSize (new Dimension (150, 16));
            groupLabels[i].setPreferredSize (new Dimension (150, 16));
            gridBagConstraints = new GridBagConstraints ();
            gridBagConstraints.insets = new Insets (10, 10, 10, 10);
            groupPanes[i].add (groupLabels[i], gridBagConstraints);

            groupScores[i].setFont (new Font ("Dialog", Font.BOLD, 18));
            groupScores[i].setHorizontalAlignment (JTextField.RIGHT);
            groupScores[i].setText (INITIAL_SCORE_VALUE);
            groupScores[i].setFocusable (false);
            groupScores[i].setMinimumSize (new Dimension (100, 28));
            groupScores[i].setPreferredSize (new Dimension (100, 28));
            gridBagConstraints = new GridBagConstraints ();
            gridBagConstraints.insets = new Insets (10, 10, 10, 10);
            groupPanes[i].add (groupScores[i], gridBagConstraints);

            // Each case gives the bar its own container with a 20-pixel left inset; row 0 uses
            // FlowLayout gaps of 4, the others FlowLayout's default gaps of 5.
            switch(i)
            {
                case 0: group1BarPane.setLayout (new FlowLayout(FlowLayout.LEFT, 4, 4));
                        group1BarPane.setBackground (new Color (243, 243, 243));
                        group1BarPane.setMinimumSize (new Dimension (400, 20));
                        group1BarPane.setPreferredSize (new Dimension (400, 20));
                        // Bars start 2 pixels wide until the first tick sets their scaled width.
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group1BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group1BarPane, gridBagConstraints);
                        break;

                case 1: group2BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group2BarPane.setBackground (new Color (243, 243, 243));
                        group2BarPane.setMinimumSize (new Dimension (400, 20));
                        group2BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group2BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group2BarPane, gridBagConstraints);
                        break;
                case 2: group3BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group3BarPane.setBackground (new Color (243, 243, 243));
                        group3BarPane.setMinimumSize (new Dimension (400, 20));
                        group3BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group3BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group3BarPane, gridBagConstraints);
                        break;

                case 3: group4BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group4BarPane.setBackground (new Color (243, 243, 243));
                        group4BarPane.setMinimumSize (new Dimension (400, 20));
                        group4BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group4BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group4BarPane, gridBagConstraints);
                        break;

                case 4: group5BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group5BarPane.setBackground (new Color (243, 243, 243));
                        group5BarPane.setMinimumSize (new Dimension (400, 20));
                        group5BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group5BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group5BarPane, gridBagConstraints);
                        break;

                case 5: group6BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group6BarPane.setBackground (new Color (243, 243, 243));
                        group6BarPane.setMinimumSize (new Dimension (400, 20));
                        group6BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group6BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group6BarPane, gridBagConstraints);
                        break;

                case 6: group7BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group7BarPane.setBackground (new Color (243, 243, 243));
                        group7BarPane.setMinimumSize (new Dimension (400, 20));
                        group7BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group7BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group7BarPane, gridBagConstraints);
                        break;

                case 7: group8BarPane.setLayout (new FlowLayout (FlowLayout.LEFT));
                        group8BarPane.setBackground (new Color (243, 243, 243));
                        group8BarPane.setMinimumSize (new Dimension (400, 20));
                        group8BarPane.setPreferredSize (new Dimension (400, 20));
                        groupBars[i].setMinimumSize (new Dimension (2, 12));
                        groupBars[i].setPreferredSize (new Dimension (2, 12));
                        group8BarPane.add (groupBars[i]);
                        gridBagConstraints = new GridBagConstraints ();
                        gridBagConstraints.insets = new Insets (0, 20, 0, 0);
                        groupPanes[i].add (group8BarPane, gridBagConstraints);
                        break;
            }

            gridBagConstraints = new GridBagConstraints ();
            gridBagConstraints.gridx=0;
            // Row i goes into grid row i + 1, just below the header.
            gridBagConstraints.gridy=(i+1);
            gridBagConstraints.ipadx = 10;
            gridBagConstraints.ipady  = 10;
            gridBagConstraints.insets = new Insets (10, 10, 10, 10);
            contentsPane.add (groupPanes[i], gridBagConstraints);
        }

        contentPane.add (contentsPane, BorderLayout.NORTH);
        controlPane.setLayout (new GridBagLayout());
        controlPane.setBackground (new Color (255, 255, 255));
        controlPane.setMinimumSize (new Dimension (100, 100));
        startButtonPane.setLayout (new GridBagLayout());
        startButtonPane.setBackground (new Color (255, 255, 255));
        startButtonPane.setMinimumSize (new Dimension (750, 46));
        startButtonPane.setPreferredSize (new Dimension (750, 46));

        remainingTimeLabel.setFont (new Font ("Dialog", Font.BOLD, 14));
        remainingTimeLabel.setHorizontalAlignment (JLabel.LEFT);
        remainingTimeLabel.setMinimumSize (new Dimension (580, 19));
        remainingTimeLabel.setPreferredSize (new Dimension (580, 19));
        gridBagConstraints = new GridBagConstraints ();
        gridBagConstraints.insets = new Insets (10, 10, 10, 10);
        startButtonPane.add (remainingTimeLabel, gridBagConstraints);

        startButton.setText ("Test starten");
        // The handler checks isEnabled so that a click on the disabled button during a run cannot
        // start a second run.
        startButton.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                if (startButton.isEnabled())
                    startButtonMouseClicked(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints ();
        gridBagConstraints.insets = new Insets (10, 10, 10, 10);
        gridBagConstraints.anchor=GridBagConstraints.WEST;
        startButtonPane.add (startButton, gridBagConstraints);

        controlPane.add (startButtonPane, new GridBagConstraints ());
        contentPane.add (controlPane, BorderLayout.SOUTH);
        mainPane.add (contentPane, BorderLayout.CENTER);
        windowPane.add (mainPane, new GridBagConstraints ());
        getContentPane().add (windowPane, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();

        // Places the frame at the top-left corner, covering the full screen size reported by the
        // toolkit.
        setBounds(0, 0, screenSize.width, screenSize.height);
    }

    /**
     * Called from the windowClosing handler; System.exit ends the whole JVM, including a running
     * timer.
     */
    final void exitForm(WindowEvent evt)
    {
        System.exit(0);
    }

    /**
     * Entry point: builds the eight fixed group names the constructor expects and shows the frame.
     */
    public static void main (String[] args)
    {
        String[] testNames = new String [8];

        testNames[0] = "RIRO-Soft";
        testNames[1] = "bQm";
        testNames[2] = "A-Team";
        testNames[3] = "Moloch";
        testNames[4] = "RPG";
        testNames[5] = "Coffee.com";
        testNames[6] = "Phumlaz Inc.";
        testNames[7] = "Sopla-null-viel";

        TestSystem testSystem = new TestSystem(testNames);
        testSystem.show();
    }

    /**
     * Writes a fixed text into the time label whenever an action event reaches the frame itself.
     */
    public void actionPerformed(ActionEvent e)
    {
        remainingTimeLabel.setText("Gugus");
    }

    /**
     * Class.getResource resolves the path on the classpath; the leading slash in the paths used
     * here makes them relative to the classpath root, not to the sopra package. A missing resource
     * prints the path to standard error and returns null.
     */
    protected static ImageIcon createImageIcon(String path)
    {
        URL imgURL = TestSystem.class.getResource(path);

        if (imgURL != null)
        {
            return new ImageIcon(imgURL);
        }
        else
        {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }

    /**
     * Sorts SortItems by descending Score: a higher first score gives -1, a lower one 1, equal
     * scores 0, which with the stable sort keeps tied rows in original order. Any argument that is
     * not a SortItem, null included, raises ClassCastException.
     */
    class Compare implements Comparator {
        public int compare(Object object1, Object object2) {
            if (!(object1 instanceof SortItem)) {
                throw new ClassCastException();
            }
            else if(!(object2 instanceof SortItem)) {
                throw new ClassCastException();
            }
            else {
                if(((SortItem) object1).Score > ((SortItem) object2).Score) {
                    return -1;
                } else if(((SortItem) object1).Score < ((SortItem) object2).Score) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Snapshot of one row for ranking: Ind is the row's index into the label arrays, Score the
     * value sorted on.
     */
    class SortItem {
        public int Ind;
        public String Name;
        public float Score;
    }
}
