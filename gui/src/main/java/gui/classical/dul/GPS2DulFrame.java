/*
 * Builds a Swing window where the user ticks kinases in a check-box tree, enters FASTA protein
 * sequences, picks a threshold and runs a prediction whose hits fill a results table. Submit turns
 * each ticked tree node into a path string and starts PredictThread. That thread matches the
 * strings against the kinase families, runs GPS2Predictor on each sequence and rebuilds the table.
 * The shared resultList and visualFasta fields carry the last finished run to the export, copy and
 * visualization handlers, so those handlers only have data after a run. Clear resets the text, the
 * results and the tree together.
 */
package gui.classical.dul;

import gui.AcknowledgementDialog;
import gui.CTable;
import gui.CheckNode;
import gui.CitationDialog;
import gui.ColorTableRenderer;
import gui.ContactDialog;
import gui.CoverTableRenderer;
import gui.GeneralTableModel;
import gui.ProductDialog;
import gui.ProgressDialog;
import gui.SequenceVisualization;
import gui.Tools;
import gui.classical.GPS2Predictor;
import gui.classical.KinaseFamily;
import gui.classical.ResultWriter;
import gui.dog.DOGFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

/**
 * Top-level window. Each button and menu item forwards to one private handler method. The
 * component fields declared at the end are all created in initComponents.
 */
public class GPS2DulFrame extends javax.swing.JFrame {

    /**
     * Column headers. Their order fixes which cell index PredictThread fills with position, code,
     * kinase, peptide, score and cutoff. The getColumn calls look columns up by these exact
     * strings, so renaming a title breaks them.
     */
    private String[] titles = { "Position", "Code", "Kinase", "Peptide", "Score", "Cutoff" };
    /**
     * ROW sizes only the blank grid shown before the first run. COLUMN must equal the length of
     * titles, since every table model here is built from both.
     */
    private final int ROW = 20, COLUMN = 6;
    /**
     * Minimum row height in pixels. Row stretching only sets heights above it, and tableReset
     * divides the viewport height by it to count blank rows, e.g. 320 / 16 = 20 rows.
     */
    private final int DEFAULT_ROW_HEIGHT = 16;

    /**
     * Data for the table's first model. Every cell stays null, so the grid starts blank.
     */
    private String[][] status = new String[ROW][COLUMN];
    /**
     * Results of the last finished run, in display order, including header rows with position -1
     * in multi-sequence runs. PredictThread and Clear replace the whole list, and the export and
     * Visualize All handlers read it.
     */
    private LinkedList resultList = new LinkedList();
    /**
     * Sequence of the last one-sequence run. Runs with several sequences or none leave it as it
     * was and disable the visualize items instead.
     */
    private Fasta visualFasta;

    /**
     * Catalogue of kinase families whose family and code strings are compared with the ticked tree
     * paths during a run.
     */
    private KinaseTree kinaseTree = new KinaseTree();
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Root of the check tree that submit walks. Clear replaces it, so submit always reads the tree
     * that is currently shown.
     */
    private CheckNode root = kinaseTree.getCheckRoot();

    /**
     * Formats scores and cutoffs with at most three decimals and no trailing zeros, e.g. 2.5 gives
     * "2.5" and 0.12345 gives "0.123".
     */
    private DecimalFormat format = new DecimalFormat("#0.###");

    /**
     * Creates new form GPS
     */
    public GPS2DulFrame() {

        // Set before initComponents, whose final pack uses this preferred size to size the window.
        setPreferredSize(new Dimension(880, 680));
        getContentPane().requestFocus();

        initComponents();
    }

    /**
     * process from submit button
     */
    class PredictThread extends Thread {

        /**
         * Path strings of the ticked nodes, in the format built by submitButtonActionPerformed.
         * The list is never empty, because submit starts the thread only when at least one node is
         * ticked, which keeps the per-node progress divisions finite.
         */
        private LinkedList selectedNodeList;
        /**
         * One of High, Medium, Low or All, passed unchanged to every GPS2Predictor this run
         * creates.
         */
        private String threshold;
        /**
         * Progress window for this run. It is disposed after the loops and again in finally, so an
         * exception still closes it.
         */
        private ProgressDialog progressDialog = new ProgressDialog();

        public PredictThread(LinkedList selectedNodeList, String threshold) {
            this.selectedNodeList = selectedNodeList;
            this.threshold = threshold;
        }

        /**
         * Parses the input text, runs every matching predictor, publishes the results and rebuilds
         * the table. The number of parsed sequences decides whether header rows are added and
         * whether the visualize items are allowed.
         */
        @Override
        public void run() {
            try {
                // This runs on a worker thread, not the event dispatch thread, yet it touches
                // Swing components directly. The submit handler turned the button off before the
                // start, and the finally block turns it back on whatever the outcome.
                // The run fills its own list and hands it over when done, so the export and
                // visualize actions never see a partial list.
                LinkedList resultList = new LinkedList();

                // Split the sequences in console and return the gene info in to a linked list.
                // Every single node in this linked list is the detailed information of a single sequence
                Sequence2Fasta sequence2Fasta = new Sequence2Fasta(inputTextPane.getText().trim());
                // Each Fasta holds one name and one sequence. The size of this list selects one of
                // the three branches below.
                LinkedList fastaList = sequence2Fasta.getFastaList();
                Tools.WindowCenter(progressDialog);

                boolean isSingleSequence = false;
                // Several sequences: the results of all of them are concatenated, each block led
                // by a header row. The visualize items are turned off because visualFasta can hold
                // only one sequence.
                if (fastaList.size() > 1) {
                    visualizeAllMenuItem.setEnabled(false);
                    visualizeSelectedMenuItem.setEnabled(false);

                    isSingleSequence = false;
                    double progressPercent = 0;
                    // Each sequence gets an equal share of the bar, split again per ticked node,
                    // e.g. 4 sequences and 5 nodes give 25 points per sequence and 5 per node.
                    double progressSmallStep = 100.0 / fastaList.size();
                    for (Iterator fastaIt = fastaList.iterator(); fastaIt.hasNext();) {
                        // sub node of the linked data structure
                        // To store the name and sequence
                        Fasta fasta = (Fasta) fastaIt.next();
                        String seq = fasta.getSequence();

                        // header row carrying the sequence name
                        resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0.0, 0.0, 0));

                        // A Fasta without a sequence adds only its header row and does not advance
                        // progress. The bar can therefore stop short and jump to 100 at the end.
                        if (seq != null) {
                            double progressMiniStep = progressSmallStep / selectedNodeList.size();

                            // For each ticked node every family is compared. A node whose key
                            // equals several families adds all of their results, and a node
                            // matching none adds nothing.
                            for (Iterator nodeIt = selectedNodeList.iterator(); nodeIt.hasNext();) {
                                // Update the process bar;
                                progressDialog.setProcessValue(progressPercent);

                                String nodeStr = (String) nodeIt.next();

                                for (Iterator it = kinaseFamilyList.iterator(); it.hasNext();) {
                                    KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                    // The key rebuilds the node format. A family "A/B" with code c
                                    // gives "A/B/_c", the same string submit builds for a node at
                                    // path root > group > A > B with code c.
                                    if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                        // GPS2 prediction
                                        resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                                    }
                                }

                                // Advanced after this node's families are run, so the value shown
                                // at the top of the loop is the share completed before the current
                                // node.
                                progressPercent += progressMiniStep;
                            }
                        }
                    }
                } else if (fastaList.size() == 1) {
                    // Exactly one sequence: it becomes visualFasta, no header row is added, and
                    // the visualize items are enabled again.
                    visualizeAllMenuItem.setEnabled(true);
                    visualizeSelectedMenuItem.setEnabled(true);

                    isSingleSequence = true;
                    // The whole bar is divided among the ticked nodes, e.g. 4 nodes give steps of
                    // 25.
                    double step = 100.0 / selectedNodeList.size();
                    double processPercent = 0;

                    Fasta fasta = (Fasta) fastaList.getFirst();
                    visualFasta = fasta;
                    String seq = fasta.getSequence();

                    for (Iterator nodeIt = selectedNodeList.iterator(); nodeIt.hasNext();) {
                        // Update the process bar;
                        progressDialog.setProcessValue(processPercent);

                        String node = String.valueOf(nodeIt.next());

                        for (Iterator it = kinaseFamilyList.iterator(); it.hasNext();) {
                            KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                            if (node.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                // GPS2 prediction
                                resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                            }
                        }
                        processPercent += step;
                    }
                } else {
                    // No sequence was parsed, so after this warning the empty resultList takes the
                    // no-site branch below. A second message follows and the table is cleared.
                    visualizeAllMenuItem.setEnabled(false);
                    visualizeSelectedMenuItem.setEnabled(false);

                    JOptionPane.showMessageDialog(null, "Please enter one or more sequences in FASTA format. ", "Warning", JOptionPane.WARNING_MESSAGE);
                }

                // Set to 100 before closing, whatever fraction the loops reached.
                progressDialog.setProcessValue(100);
                progressDialog.dispose();

                // Published only after the run completes and replaces the previous list even when
                // empty. The table below is built from this same list, so table rows and list
                // entries share one order.
                GPS2DulFrame.this.resultList = resultList;
                if (resultList.size() != 0) {

                    // One row per result. A header row keeps only the sequence name in the
                    // Position column, e.g. a header for "P1" shows "P1" followed by five empty
                    // cells.
                    Object[][] cell = new Object[resultList.size()][COLUMN];
                    int k = 0;
                    for (Iterator it = resultList.iterator(); it.hasNext();) {
                        GPSResult result = (GPSResult) it.next();

                        if (result.getPosition() == -1) {
                            cell[k][1] = "";
                            cell[k][2] = "";
                            cell[k][3] = "";
                            cell[k][4] = "";
                            cell[k][5] = "";

                            if (result.getKinase().equals("")) {
                                cell[k][0] = "";
                            } else {
                                cell[k][0] = result.getKinase();
                            }
                        } else {
                            // Position is stored as an Integer object. Score and cutoff become
                            // formatted strings.
                            cell[k][0] = result.getPosition();
                            cell[k][1] = result.getCode();
                            cell[k][2] = result.getKinase();
                            cell[k][3] = result.getPeptide();
                            cell[k][4] = format.format(result.getScore());
                            cell[k][5] = format.format(result.getCutoff());
                        }
                        k++;
                    }

                    // Each run builds a new model and table instead of updating the old ones, so
                    // the column widths, renderers and popup listener must be attached again
                    // below.
                    GeneralTableModel tableModel = new GeneralTableModel(titles, cell);

                    resultTable = new CTable(tableModel);

                    resultTable.getColumnModel().getColumn(2).setPreferredWidth(200);
                    resultTable.getColumnModel().getColumn(3).setPreferredWidth(200);

                    // Stretches rows to fill the viewport when they would leave free space. With a
                    // 320-pixel viewport and 5 rows, 80 < 320, so rows become 64 pixels. With 30
                    // rows, 480 is not below 320 and the default height stays.
                    if (resultList.size() * DEFAULT_ROW_HEIGHT < resultScrollPane.getViewport().getHeight()) {
                        int height = resultScrollPane.getViewport().getHeight() / resultList.size();
                        if (height > DEFAULT_ROW_HEIGHT) {
                            resultTable.setRowHeight(height);
                        }
                    }

                    // The three column renderers and the Peptide renderer take precedence over the
                    // Object default, which covers the remaining columns. Peptide's renderer is
                    // built with the argument 7.
                    resultTable.getColumn("Position").setCellRenderer(new CoverTableRenderer());
                    resultTable.getColumn("Cutoff").setCellRenderer(new CoverTableRenderer());
                    resultTable.getColumn("Score").setCellRenderer(new CoverTableRenderer());
                    resultTable.setDefaultRenderer(Object.class, new CoverTableRenderer());
                    resultTable.getColumn("Peptide").setCellRenderer(new ColorTableRenderer(7));
                    resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
                    // Right-click shows the results popup. The listener belongs to this table
                    // only, so every rebuilt table needs its own.
                    resultTable.addMouseListener(new MouseAdapter() {

                        @Override
                        // option menu for right clicking mouse
                        public void mousePressed(MouseEvent evt) {
                            if (SwingUtilities.isRightMouseButton(evt)) {
                                popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                            }
                        }
                    });

                    // Adding to the viewport replaces its single view, which swaps the previous
                    // table out.
                    resultScrollPane.getViewport().add(resultTable);

                } else {
                    // An empty result shows a blank grid sized to the viewport, so no earlier
                    // results stay visible.
                    tableReset();
                    JOptionPane.showMessageDialog(null, "no site was predicted. ");
                }

            } catch (HeadlessException ex) {
                // A headless environment ends the run quietly. The finally block still closes the
                // dialog and re-enables Submit.
                return;
            } finally {
                // Runs on every exit path, including the return above and any uncaught exception,
                // so Submit is re-enabled after each run.
                progressDialog.dispose();
                submitButton.setEnabled(true);
            }
        }
    }

    /**
     * Shows a blank grid with as many rows as fit the viewport at the default height, e.g. 320 /
     * 16 = 20 rows. A viewport under 16 pixels gives zero rows. The plain JTable has no popup
     * listener or custom renderers.
     */
    private void tableReset() {
        int row = resultScrollPane.getViewport().getHeight() / DEFAULT_ROW_HEIGHT;
        resultTable = new JTable(new String[row][COLUMN], titles);
        resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
        resultScrollPane.getViewport().add(resultTable);
    }

    /**
     * Builds the frame's components and menus
     */
    private void initComponents() {
        // Every component is created before any listener or layout code, so the code below can
        // refer to any of them regardless of order.
        thresholdButtonGroup = new ButtonGroup();
        popupMenu = new JPopupMenu();
        selectAllMenuItem = new JMenuItem();
        copyMenuItem = new JMenuItem();
        exportResultMenuItem = new JMenuItem();
        visualizeAllMenuItem = new JMenuItem();
        visualizeSelectedMenuItem = new JMenuItem();
        jSeparator1 = new JSeparator();
        performanceMenuItem = new JMenuItem();
        inputPopupMenu = new JPopupMenu();
        inputPasteMenuItem = new JMenuItem();
        inputCopyMenuItem = new JMenuItem();
        inputSelectAllMenuItem = new JMenuItem();
        mainPanel = new JPanel();
        controlPanel = new JPanel();
        thresholdPanel = new JPanel();
        highRadioButton = new JRadioButton();
        mediumRadioButton = new JRadioButton();
        lowRadioButton = new JRadioButton();
        allRadioButton = new JRadioButton();
        consolePanel = new JPanel();
        exampleButton = new JButton();
        clearButton = new JButton();
        submitButton = new JButton();
        splitPane = new JSplitPane();
        resultScrollPane = new JScrollPane();
        resultTable = new JTable();
        inputScrollPane = new JScrollPane();
        inputTextPane = new JTextPane();
        kinaseScrollPane = new JScrollPane();
        // The tree is bound to the root read at construction. Clear later builds a new JTree
        // rather than reusing this one.
        kinaseFamilyTree = new JTree(root);
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        exportMenuItem = new JMenuItem();
        exitMenuItem = new JMenuItem();
        toolsMenu = new JMenu();
        batchMenuItem = new JMenuItem();
        perforMenuItem = new JMenuItem();
        dogMenuItem = new JMenuItem();
        helpMenu = new JMenu();
        acknowMenuItem = new JMenuItem();
        citationMenuItem = new JMenuItem();
        contactMenuItem = new JMenuItem();
        updateMenuItem = new JMenuItem();
        aboutMenuItem = new JMenuItem();

        selectAllMenuItem.setText("Select All");

        selectAllMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectAllMenuItemActionPerformed(evt);
            }
        });

        // The results popup is shown by the table listener added in PredictThread. Its Export item
        // reuses the File menu's export handler.
        popupMenu.add(selectAllMenuItem);

        copyMenuItem.setText("Copy Selected");

        copyMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(copyMenuItem);

        exportResultMenuItem.setText("Export Result");

        exportResultMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(exportResultMenuItem);

        // The visualize items are switched by each run: enabled after one sequence and disabled
        // after several or none.
        visualizeAllMenuItem.setText("Visualize All");

        visualizeAllMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                visualizeAllMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(visualizeAllMenuItem);

        visualizeSelectedMenuItem.setText("Visualize Selected");

        visualizeSelectedMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                visualizeSelectedMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(visualizeSelectedMenuItem);
        popupMenu.add(jSeparator1);

        // Performance appears both here and in the Tools menu, and both open the same dialog.
        performanceMenuItem.setText("Performance");

        performanceMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });

        popupMenu.add(performanceMenuItem);

        // The input popup offers paste, copy and select-all on the sequence text.
        // inputTextPaneMousePressed shows it.
        inputPasteMenuItem.setText("Paste");

        inputPasteMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputPasteMenuItemActionPerformed(evt);
            }
        });

        inputPopupMenu.add(inputPasteMenuItem);

        inputCopyMenuItem.setText("Copy");

        inputCopyMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCopyMenuItemActionPerformed(evt);
            }
        });

        inputPopupMenu.add(inputCopyMenuItem);

        inputSelectAllMenuItem.setText("Select All");

        inputSelectAllMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputSelectAllMenuItemActionPerformed(evt);
            }
        });

        inputPopupMenu.add(inputSelectAllMenuItem);

        // Closing disposes this window instead of exiting the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" GPS 3.0 - Dul Specific");
        setIconImage(Tools.GPS_ICON);
        // Equal to the preferred size set in the constructor, so the window cannot be shrunk below
        // its initial layout.
        setMinimumSize(new Dimension(880, 680));
        mainPanel.setFont(new java.awt.Font("Arial", 0, 12));  // NOI18N
        mainPanel.setMinimumSize(new Dimension(400, 170));
        mainPanel.setPreferredSize(new Dimension(400, 400));
        mainPanel.setLayout(new BorderLayout());

        // The control strip sits at the bottom of the main panel and lays out the threshold and
        // console panels side by side.
        controlPanel.setPreferredSize(new java.awt.Dimension(600, 60));
        controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.X_AXIS));

        thresholdPanel.setBorder(BorderFactory.createTitledBorder(null, "Threshold", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 14)));  // NOI18N
        thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setPreferredSize(new java.awt.Dimension(360, 60));
        thresholdPanel.setLayout(new BoxLayout(thresholdPanel, BoxLayout.X_AXIS));

        // The group keeps at most one threshold selected. Medium starts selected, so submit
        // normally finds a choice.
        thresholdButtonGroup.add(highRadioButton);
        highRadioButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        highRadioButton.setText("High");
        highRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        highRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(highRadioButton);

        thresholdButtonGroup.add(mediumRadioButton);
        mediumRadioButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        mediumRadioButton.setSelected(true);
        mediumRadioButton.setText("Medium");
        mediumRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mediumRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(mediumRadioButton);

        thresholdButtonGroup.add(lowRadioButton);
        lowRadioButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        lowRadioButton.setText("Low");
        lowRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lowRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(lowRadioButton);

        thresholdButtonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        allRadioButton.setText("All");
        allRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        allRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));

        thresholdPanel.add(allRadioButton);

        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 14)));  // NOI18N
        consolePanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        consolePanel.setMinimumSize(new java.awt.Dimension(300, 60));
        consolePanel.setPreferredSize(new java.awt.Dimension(360, 60));
        consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.X_AXIS));

        exampleButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        exampleButton.setText("Example");
        exampleButton.setMaximumSize(new java.awt.Dimension(400, 23));
        exampleButton.setMinimumSize(new java.awt.Dimension(65, 23));
        exampleButton.setPreferredSize(new java.awt.Dimension(65, 23));
        exampleButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exampleButtonActionPerformed(evt);
            }
        });

        consolePanel.add(exampleButton);

        clearButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new java.awt.Dimension(400, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(60, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(60, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        consolePanel.add(clearButton);

        // Submit checks the input and the tree, then hands the work to PredictThread.
        submitButton.setFont(new java.awt.Font("Arial", 1, 12));  // NOI18N
        submitButton.setText("Submit");
        submitButton.setMaximumSize(new java.awt.Dimension(400, 23));
        submitButton.setMinimumSize(new java.awt.Dimension(65, 23));
        submitButton.setPreferredSize(new java.awt.Dimension(65, 23));
        submitButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        consolePanel.add(submitButton);

        controlPanel.add(consolePanel);

        mainPanel.add(controlPanel, java.awt.BorderLayout.SOUTH);

        // The divider starts 367 pixels from the top. Every move fires splitPanePropertyChange,
        // which recomputes the row height.
        splitPane.setDividerLocation(367);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        splitPane.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                splitPanePropertyChange(evt);
            }
        });

        resultScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Predicted Sites", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 14)));  // NOI18N
        resultScrollPane.setMinimumSize(new Dimension(400, 55));
        resultScrollPane.setPreferredSize(new Dimension(400, 365));

        resultTable.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        resultTable.setFont(new java.awt.Font("Courier New", 0, 12));  // NOI18N
        // The first model shows the 20 blank rows of status. Later runs replace the whole table
        // rather than this model.
        resultTable.setModel(new DefaultTableModel(status, titles));

        resultScrollPane.setViewportView(resultTable);

        splitPane.setLeftComponent(resultScrollPane);

        inputScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));  // NOI18N
        inputScrollPane.setPreferredSize(new Dimension(300, 200));

        inputTextPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        inputTextPane.setFont(new java.awt.Font("Courier New", 0, 12));  // NOI18N
        inputTextPane.setPreferredSize(new Dimension(300, 200));
        // Right-click shows the input popup through inputTextPaneMousePressed.
        inputTextPane.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {
                inputTextPaneMousePressed(evt);
            }
        });

        inputScrollPane.setViewportView(inputTextPane);

        splitPane.setRightComponent(inputScrollPane);

        mainPanel.add(splitPane, java.awt.BorderLayout.CENTER);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Arial", 1, 14)));  // NOI18N
        kinaseScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12));  // NOI18N
        kinaseScrollPane.setPreferredSize(new Dimension(240, 600));

        // Renderer and mouse listener from the gui package are attached to this tree. Submit reads
        // each CheckNode's isSelected flag, not the JTree selection model.
        kinaseFamilyTree.setCellRenderer(new gui.CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        kinaseFamilyTree.addMouseListener(new gui.NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Expands the rows at indices 1 and 10 at start. Clear repeats the same two calls on its
        // new tree.
        kinaseFamilyTree.expandRow(1);
        kinaseFamilyTree.expandRow(10);
        kinaseFamilyTree.setFont(new java.awt.Font("Arial", 0, 12));  // NOI18N

        kinaseScrollPane.setViewportView(kinaseFamilyTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        fileMenu.setText("File");
        // The File menu's own listener does no work. Its items carry the actions.
        fileMenu.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileMenuActionPerformed(evt);
            }
        });

        // The shortcuts on this bar are Ctrl+E, Ctrl+W, Ctrl+B, Ctrl+P and Ctrl+D.
        exportMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
        exportMenuItem.setText("Export Result");
        exportMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exportMenuItem);

        exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK));
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });

        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");

        batchMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
        batchMenuItem.setText("Batch Predictor");

        batchMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                batchMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(batchMenuItem);

        perforMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        perforMenuItem.setText("Performance");

        perforMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(perforMenuItem);

        dogMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
        dogMenuItem.setText("Domain Graph");

        dogMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dogMenuItemActionPerformed(evt);
            }
        });

        toolsMenu.add(dogMenuItem);

        menuBar.add(toolsMenu);

        helpMenu.setText("Help");

        acknowMenuItem.setText("Acknowledgement");

        acknowMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                acknowMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(acknowMenuItem);

        citationMenuItem.setText("Citation");

        citationMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                citationMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(citationMenuItem);

        contactMenuItem.setText("Contact Us");

        contactMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                contactMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(contactMenuItem);

        updateMenuItem.setText("Check for update");

        updateMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(updateMenuItem);

        aboutMenuItem.setText("About");

        aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });

        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        // pack sizes the window from the preferred sizes set above and in the constructor.
        pack();
    }//GEN-END:initComponents

    /**
     * Replaces any input with one sample FASTA record. The header line starts with '>', as the
     * FASTA format expects.
     */
    private void exampleButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exampleButtonActionPerformed
        // a example of Rat Spinophilin
        inputTextPane.setText(">Example  (rat Spinophilin protein)\n" + "MMKTEPRGPGGPLRSASPHRSAYEAGIQALKPPDAPGPDEAPKAAHHKKYGSNVHRIKSM\n"
                + "FLQMGTTTGPPGEAGGASGMAEAPRASDRGVRLSLPRASSLNENVDHSALLKLGTSVSER\n" + "VSRFDSKPAPSAQPAPPPHPPSRLQETRKLFERSVPAASGGDKEAVARRLLRQERASLQD\n"
                + "RKLDVVVRFNGSTEALDKLDADAVSPTVSQLSAVFEKADSRTGLHRAPGPPRAAGAPQVN\n" + "SKLVTKRSRVFQPPPPPPAPSGDAATEKDRGPGGQQPPQHRVAPARPPPKPREVRKIKPV\n"
                + "EVEESGESEAESAPGEVIQAEVTVHAALENGSTTATTASPAPEEPKAEAVPEEEASSSVA\n" + "TLERGVDNGRAPDMAPEEVDESKKEDFSEADLVDVSAYSGLGEDSGGSALEEDDEEDEED\n"
                + "GEPPYEPESGCVEIPGLSEEEDPAPSRKIHFSTAPIQVFSTYSNEDYDRRNEDVDPMAAS\n" + "AEYELEKRVERLELFPVELEKDSEGLGISIIGMGAGADMGLEKLGIFVKTVTEGGAAHRD\n"
                + "GRIQVNDLLVEVDGTSLVGVTQSFAASVLRNTKGRVRFMIGRERPGEQSEVAQLIQQTLE\n" + "QERWQREMMEQRYAQYGEDDEETGEYATDEDEELSPTFPGGEMAIEVFELAENEDALSPV\n"
                + "EMEPEKLVHKFKELQIKHAVTEAEIQQLKRKLQSLEQEKGRWRVEKAQLEQSVEENKERM\n" + "EKLEGYWGEAQSLCQAVDEHLRETQAQYQALERKYSKAKRLIKDYQQKEIEFLKKETAQR\n"
                + "RVLEESELARKEEMDKLLDKISELEGNLQTLRNSNST");
    }//GEN-LAST:event_exampleButtonActionPerformed

    /**
     * Resets the input, the results and the kinase tree. visualFasta and the enabled state of the
     * visualize items keep their values from the last run.
     */
    private void clearButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        // clear all data default
        inputTextPane.setText("");
        // A new empty list means a later export finds no results.
        resultList = new LinkedList();

        // empty the table
        tableReset();

        // A fresh JTree is built on the root returned now, and the root field is reassigned so
        // submit walks the tree that is shown. The old tree's listeners leave with the replaced
        // component.
        root = kinaseTree.getCheckRoot();
        kinaseFamilyTree = new JTree(root);
        kinaseFamilyTree.setCellRenderer(new gui.CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        // Tooltips are registered for the rebuilt tree. The tree built in initComponents does not
        // get this call.
        ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
        kinaseFamilyTree.addMouseListener(new gui.NodeSelectionListener(kinaseFamilyTree));

        // Set the Kinase Familly Tree border
        kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Adding to the viewport swaps the old tree out.
        kinaseScrollPane.getViewport().add(kinaseFamilyTree);
        kinaseFamilyTree.expandRow(1);
        kinaseFamilyTree.expandRow(10);
    }//GEN-LAST:event_clearButtonActionPerformed

    /**
     * Checks for text, collects the ticked nodes, reads the threshold and starts PredictThread.
     * Submit stays disabled until that thread's finally block runs.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        if (inputTextPane.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Please enter the sequence(s) . ", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            LinkedList selectedNodeList = new LinkedList();

            CheckNode node;
            // The breadth-first walk visits every node, inner ones included, so a ticked parent
            // and each ticked child each add their own entry.
            for (Enumeration enumeration = root.breadthFirstEnumeration(); enumeration.hasMoreElements();) {
                node = (CheckNode) enumeration.nextElement();
                if (node.isSelected()) {
                    String code = node.getCode();
                    StringBuffer sb = new StringBuffer("");
                    TreeNode[] nodes = node.getPath();

                    // Skips the first two path elements, e.g. the path root > group > A > B with
                    // code c gives "A/B/_c", the key PredictThread rebuilds from each family. A
                    // node at depth one or less gives only "_" plus its code.
                    for (int i = 2; i < nodes.length; i++) {
                        sb.append(nodes[i].toString() + "/");
                    }

                    selectedNodeList.add(sb.toString() + "_" + code);
                }
            }

            if (selectedNodeList.size() > 0) {
                // The threshold text reaches the predictor unchanged. It stays empty only if no
                // radio button is selected.
                String threshold = "";
                if (highRadioButton.isSelected()) {
                    threshold = "High";
                } else if (mediumRadioButton.isSelected()) {
                    threshold = "Medium";
                } else if (lowRadioButton.isSelected()) {
                    threshold = "Low";
                } else if (allRadioButton.isSelected()) {
                    threshold = "All";
                }
                PredictThread thread = new PredictThread(selectedNodeList, threshold);
                // Disabled before the start, so a second click cannot launch a parallel run that
                // writes the same fields.
                submitButton.setEnabled(false);
                thread.start();
            } else {
                JOptionPane.showMessageDialog(this, "Please choose one or more kinases . ", "Warning", JOptionPane.WARNING_MESSAGE);

            }
        }
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * Writes resultList to a TXT or HTML file chosen in a save dialog, adding the matching
     * extension and asking before overwriting.
     */
    private void exportMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exportMenuItemActionPerformed
        try {
            // Warns only when both the results and the input are empty. If text was entered but no
            // run has finished, the export goes ahead with the current list.
            if ((resultList.size() == 0) && inputTextPane.getText().trim().equals("")) {
                JOptionPane.showMessageDialog(this, "Please predict first ! ", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                JFileChooser fc = new JFileChooser();
                // Only the two filters are offered. The chosen filter's description decides both
                // the extension and the writer, e.g. "out" under the HTML filter becomes
                // "out.html", while "out.HTML" is kept as is.
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new gui.Filter("TXT", "TXT (*.TXT)")); // add new file types
                fc.addChoosableFileFilter(new gui.Filter("HTML", "HTML (*.HTML)")); //add new file types
                int returnVal = fc.showSaveDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    String filePath = fc.getSelectedFile().getPath();

                    if (fc.getFileFilter().getDescription().startsWith("HTML")) {
                        if (!filePath.toLowerCase().endsWith(".html")) {
                            filePath += ".html";
                        }
                    } else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
                        if (!filePath.toLowerCase().endsWith(".txt")) {
                            filePath += ".txt";
                        }
                    }

                    File exportfile = new File(filePath);
                    // YES_OPTION stands for "go ahead": either the file is new, or the user chose OK,
                    // which equals it. Cancel or closing the dialog gives any other value and skips
                    // the write.
                    int confirm = JOptionPane.YES_OPTION;
                    if (!exportfile.exists()) {
                        // The file is created first because File.canWrite returns false for a file
                        // that does not exist, and the check below would then skip the write.
                        exportfile.createNewFile();
                    } else {
                        confirm = JOptionPane.showConfirmDialog(this, "Export file already exists." + "Would you like to overwrite it?", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE,
                                null);
                    }
                    if ((confirm == JOptionPane.YES_OPTION) && exportfile.canWrite()) {
                        // ResultWriter appends, so an overwritten file is emptied first.
                        new FileWriter(exportfile).close();
                        if (fc.getFileFilter().getDescription().startsWith("HTML")) {
                            new ResultWriter(exportfile).htmlOutput(resultList);
                        } else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
                            new ResultWriter(exportfile).txtOutput(resultList);
                        }

                        JOptionPane.showMessageDialog(this, "Result export to  " + filePath + "  successfully !");

                    } else if ((confirm == JOptionPane.YES_OPTION) && !exportfile.canWrite()) {
                        JOptionPane.showMessageDialog(this, filePath + " is currently being used by other software," + "please close it and try again.", "Warning", JOptionPane.WARNING_MESSAGE);
                    }

                }
            }

        } catch (IOException ex) {
            // Failures while creating, emptying or writing the file are reported with the
            // exception message.
            JOptionPane.showMessageDialog(this, "Cannot export the result : " + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_exportMenuItemActionPerformed

    private void exitMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitMenuItemActionPerformed
        // Disposes only this frame, the same as the window's close button.
        dispose();
    }//GEN-LAST:event_exitMenuItemActionPerformed

    private void batchMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_batchMenuItemActionPerformed
        // Opens the batch dialog modal over this frame and centered on screen.
        Tools.WindowCenter(new GPS2DulBatchDialog(this, true));
    }//GEN-LAST:event_batchMenuItemActionPerformed

    private void dogMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_dogMenuItemActionPerformed
        // The domain-graph window is independent of this frame and gets no data from it.
        Tools.WindowCenter(new DOGFrame());
    }//GEN-LAST:event_dogMenuItemActionPerformed

    private void aboutMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_aboutMenuItemActionPerformed
        // Opens the about dialog modal over this frame, with the argument 0.
        Tools.WindowCenter(new ProductDialog(this, true, 0));
    }//GEN-LAST:event_aboutMenuItemActionPerformed

    private void selectAllMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectAllMenuItemActionPerformed
        // Selects every row of the current table, which may be a blank grid.
        resultTable.selectAll();
    }//GEN-LAST:event_selectAllMenuItemActionPerformed

    /**
     * Copies the selected rows as tab-separated text, one line per row, in the order
     * getSelectedRows returns them. A header row copies its name followed by empty fields, and the
     * null cells of a blank grid copy as "null".
     */
    private void copyMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_copyMenuItemActionPerformed
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringBuffer sb = new StringBuffer();
        int numrows = resultTable.getSelectedRowCount();
        int numcols = resultTable.getColumnCount();
        if (resultTable.getSelectedRows().length > 0) {
            int[] rowsselected = resultTable.getSelectedRows();
            for (int i = 0; i < numrows; i++) {
                for (int j = 0; j < numcols; j++) {
                    sb.append(resultTable.getValueAt(rowsselected[i], j));
                    if (j < (numcols - 1)) {
                        sb.append("\t");
                    }
                }
                sb.append("\n");
            }
            StringSelection stringSelection = new StringSelection(sb.toString());
            // The selection object is also passed as clipboard owner.
            clipboard.setContents(stringSelection, stringSelection);
        }
    }//GEN-LAST:event_copyMenuItemActionPerformed

    private void visualizeAllMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_visualizeAllMenuItemActionPerformed
        // Draws visualFasta with every result of the last run. The item is enabled only after a
        // one-sequence run, the only case that sets visualFasta.
        new SequenceVisualization(visualFasta, resultList);
    }//GEN-LAST:event_visualizeAllMenuItemActionPerformed

    private void performanceMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_performanceMenuItemActionPerformed
        // Opens the performance dialog modal over this frame, centered on screen.
        Tools.WindowCenter(new PerformanceDialog(this, true));
    }//GEN-LAST:event_performanceMenuItemActionPerformed

    private void inputTextPaneMousePressed(MouseEvent evt) {//GEN-FIRST:event_inputTextPaneMousePressed
        // Only the right button opens the popup, at the point that was clicked.
        if (SwingUtilities.isRightMouseButton(evt)) {
            inputPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_inputTextPaneMousePressed

    /**
     * Appends the clipboard text to the end of the input, not at the caret. Non-text contents and
     * read errors are ignored and leave the input unchanged.
     */
    private void inputPasteMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_inputPasteMenuItemActionPerformed
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable contents = clipboard.getContents(null);
            String result = (String) contents.getTransferData(DataFlavor.stringFlavor);
            if (result != null) {
                inputTextPane.setText((inputTextPane.getText()) + result);
            }
        } catch (UnsupportedFlavorException ex) {
        } catch (IOException ex) {
        }
    }//GEN-LAST:event_inputPasteMenuItemActionPerformed

    /**
     * Puts the current selection in the input on the clipboard. No owner is registered.
     */
    private void inputCopyMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_inputCopyMenuItemActionPerformed
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringSelection stringSelection = new StringSelection(inputTextPane.getSelectedText());
        clipboard.setContents(stringSelection, null);
    }//GEN-LAST:event_inputCopyMenuItemActionPerformed

    private void inputSelectAllMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_inputSelectAllMenuItemActionPerformed
        inputTextPane.selectAll();
    }//GEN-LAST:event_inputSelectAllMenuItemActionPerformed

    private void acknowMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_acknowMenuItemActionPerformed
        Tools.WindowCenter(new AcknowledgementDialog(this, true));
    }//GEN-LAST:event_acknowMenuItemActionPerformed

    private void contactMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_contactMenuItemActionPerformed
        Tools.WindowCenter(new ContactDialog(this, true));
    }//GEN-LAST:event_contactMenuItemActionPerformed

    private void citationMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_citationMenuItemActionPerformed
        // The dialog is given a resource path for the citation page to load.
        Tools.WindowCenter(new CitationDialog(this, true, "/gui/gps2/citation.html"));
    }//GEN-LAST:event_citationMenuItemActionPerformed

    /**
     * Builds placeholder results that carry only the position from column 0 of each selected row,
     * and passes them with visualFasta to SequenceVisualization. After a one-sequence run column 0
     * holds Integer positions, so e.g. 42 becomes "42" and parses back to 42.
     */
    private void visualizeSelectedMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_visualizeSelectedMenuItemActionPerformed
        int numrows = resultTable.getSelectedRowCount();
        if (resultTable.getSelectedRows().length > 0) {
            LinkedList tempList = new LinkedList();
            int[] rowsselected = resultTable.getSelectedRows();
            for (int i = 0; i < numrows; i++) {
                String pos = String.valueOf(resultTable.getValueAt(rowsselected[i], 0));
                int position = Integer.parseInt(pos);
                tempList.add(new GPSResult(position, "", "", "", 0.0, 0.0, 0));
            }
            new SequenceVisualization(visualFasta, tempList);
        }
    }//GEN-LAST:event_visualizeSelectedMenuItemActionPerformed

    private void updateMenuItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_updateMenuItemActionPerformed
        // Opens the product page in the system browser through AccessLink.
        gui.AccessLink.runBrowser("http://gps.products.example");
    }//GEN-LAST:event_updateMenuItemActionPerformed

    /**
     * Recomputes the row height when the divider moves. It takes 45 pixels off the divider
     * position and divides by the row count, e.g. a divider at 367 with 20 rows gives 322 / 20 =
     * 16, which is not above 16, so nothing changes. A divider at 525 gives 24 and rows grow.
     * Heights of 16 or less are never set, so rows keep their last height when the top pane gets
     * small.
     */
    private void splitPanePropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_splitPanePropertyChange
        if (evt.getPropertyName().equals("dividerLocation")) {
            int height = (splitPane.getDividerLocation() - 45) / resultTable.getRowCount();
            if (height > DEFAULT_ROW_HEIGHT) {
                resultTable.setRowHeight(height);
            }
        }
    }//GEN-LAST:event_splitPanePropertyChange

    /**
     * Target of the File menu's listener. It has nothing to do, since the menu's items carry the
     * actions.
     */
    private void fileMenuActionPerformed(ActionEvent evt) {//GEN-FIRST:event_fileMenuActionPerformed
    }//GEN-LAST:event_fileMenuActionPerformed

    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String args[]) {
        // The frame is built on the event dispatch thread, as Swing's threading rule expects.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                Tools.WindowCenter(new GPS2DulFrame());
            }
        });
    }

    /**
     * Component fields created in initComponents. Some are replaced while the window runs, so
     * handlers read these fields each time instead of keeping their own references.
     */
    private JMenuItem aboutMenuItem;
    private JMenuItem acknowMenuItem;
    private JRadioButton allRadioButton;
    private JMenuItem batchMenuItem;
    private JMenuItem citationMenuItem;
    private JButton clearButton;
    private JPanel consolePanel;
    private JMenuItem contactMenuItem;
    private JPanel controlPanel;
    private JMenuItem copyMenuItem;
    private JMenuItem dogMenuItem;
    private JButton exampleButton;
    private JMenuItem exitMenuItem;
    private JMenuItem exportMenuItem;
    private JMenuItem exportResultMenuItem;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JRadioButton highRadioButton;
    private JMenuItem inputCopyMenuItem;
    private JMenuItem inputPasteMenuItem;
    private JPopupMenu inputPopupMenu;
    private JScrollPane inputScrollPane;
    private JMenuItem inputSelectAllMenuItem;
    /**
     * Source of the sequences for every run. It is read by the worker thread and by the submit and
     * export checks.
     */
    private JTextPane inputTextPane;
    private JSeparator jSeparator1;
    /**
     * Replaced by Clear with a new tree on a new root.
     */
    private JTree kinaseFamilyTree;
    private JScrollPane kinaseScrollPane;
    private JRadioButton lowRadioButton;
    private JPanel mainPanel;
    private JRadioButton mediumRadioButton;
    private JMenuBar menuBar;
    private JMenuItem perforMenuItem;
    private JMenuItem performanceMenuItem;
    private JPopupMenu popupMenu;
    private JScrollPane resultScrollPane;
    /**
     * Replaced by each finished run and by tableReset, so listeners and renderers on an earlier
     * table are lost.
     */
    private JTable resultTable;
    private JMenuItem selectAllMenuItem;
    private JSplitPane splitPane;
    /**
     * Disabled while PredictThread runs and re-enabled in its finally block.
     */
    private JButton submitButton;
    private ButtonGroup thresholdButtonGroup;
    private JPanel thresholdPanel;
    private JMenu toolsMenu;
    private JMenuItem updateMenuItem;
    /**
     * Both visualize items are switched by the sequence count of each run.
     */
    private JMenuItem visualizeAllMenuItem;
    private JMenuItem visualizeSelectedMenuItem;

}
