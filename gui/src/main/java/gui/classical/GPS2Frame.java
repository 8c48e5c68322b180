/*
 * Builds a Swing window where the user enters sequences as FASTA text, ticks kinase nodes in a
 * check tree and picks a threshold, then runs a prediction and shows the predicted sites in a
 * table. Submit turns each ticked node into a path key and starts a PredictThread. That thread
 * matches the keys against the KinaseFamily list, collects GPSResult rows from GPS2Predictor for
 * each sequence, and then hands the list to the shared resultList field and shows it in a new
 * result table. Export, copy and the visualize actions work on that field or on the table it
 * fills, so they reflect the last finished run. Clear resets the input, the list, the table and
 * the tree together.
 */
package gui.classical;

import gui.AcknowledgementDialog;
import gui.CTable;
import gui.CheckNode;
import gui.CheckRenderer;
import gui.CitationDialog;
import gui.ColorTableRenderer;
import gui.ContactDialog;
import gui.CoverTableRenderer;
import gui.Filter;
import gui.GeneralTableModel;
import gui.NodeSelectionListener;
import gui.ProductDialog;
import gui.ProgressDialog;
import gui.SequenceVisualization;
import gui.Tools;
import gui.classical.dul.GPS2DulFrame;
import gui.dog.DOGFrame;
import gui.species.GPS3Frame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeNode;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

/**
 *
 * Classical interface of GPS.
 */
public class GPS2Frame extends javax.swing.JFrame {

    //column titles of the result table.
    private String[] titles = {"Position", "Code", "Kinase", "Peptide", "Score", "Cutoff"};
    /**
     * ROW by COLUMN sizes the blank status grid of the first table. COLUMN must stay equal to the
     * length of titles, because every table built from a cell array here uses it as its width.
     */
    private final int ROW = 20;
    private final int COLUMN = 6;
    /**
     * Height in pixels used as a floor: rows are only ever set to a height above it. tableReset
     * divides the viewport height by it to decide how many blank rows fill the view.
     */
    private final int DEFAULT_ROW_HEIGHT = 16;
    /**
     * Initial contents of the result table: 20 rows of 6 null cells, so the empty table already
     * fills the pane before the first prediction.
     */
    private String[][] status = new String[ROW][COLUMN];
    /**
     * Results of the last finished prediction, header rows included. PredictThread replaces the
     * whole list, Clear swaps in an empty one, and export and Visualize All read whatever it holds
     * at the time.
     */
    private LinkedList resultList = new LinkedList();
    /**
     * Sequence used by the Visualize actions. It is set only when a run parses exactly one
     * sequence, so after a run on several sequences it still holds the earlier single one, or null
     * if none has run.
     */
    private Fasta visualFasta;
    //get saved kinase family and tree structure.
    private KinaseTree kinaseTree = new KinaseTree();
    /**
     * Field initializers run before the constructor body, so kinaseFamilyList and root are already
     * filled when initComponents builds the tree from root.
     */
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Root of the check tree that submit walks to find ticked nodes. Clear reassigns it together
     * with the displayed JTree, so the two change as a pair.
     */
    private CheckNode root = kinaseTree.getCheckRoot();
    //number format to display
    private DecimalFormat format = new DecimalFormat("#0.###");

    /**
     * Creates new form GPS2Frame
     */
    public GPS2Frame() {
        // Set before initComponents because its closing pack() sizes the frame from the preferred
        // size, which gives a 960 by 720 window. The 800 by 600 minimum is set inside
        // initComponents.
        this.setPreferredSize(new Dimension(960, 720));
        initComponents();
    }

    //inner class for predicting sites 
    class PredictThread extends Thread {

        /**
         * Path keys of the ticked tree nodes. Submit builds each one from the node's path starting
         * at depth two, joined by slashes, followed by an underscore and the node's code.
         */
        private LinkedList selectedNodeList;
        /**
         * One of High, Medium, Low or All, passed unchanged to every GPS2Predictor this run
         * creates.
         */
        private String threshold;
        /**
         * Created together with the thread, so each submission gets its own dialog. On a normal
         * finish run disposes it once, and the finally block disposes it again.
         */
        private ProgressDialog progressDialog = new ProgressDialog();

        /**
         * Only stores its arguments; nothing is read from the window until run starts on the new
         * thread.
         */
        public PredictThread(LinkedList selectedNodeList, String threshold) {
            this.selectedNodeList = selectedNodeList;
            this.threshold = threshold;
        }

        @Override
        public void run() {
            try {
                // The submit handler turned Submit off before starting this thread; the finally
                // block turns it back on even if the run ends early.
                // The run fills its own list and hands it over when done, so export and visualize
                // see only a finished prediction.
                LinkedList resultList = new LinkedList();
                //format the sequence(s)
                Sequence2Fasta sequence2Fasta = new Sequence2Fasta(inputTextPane.getText().trim());
                // One Fasta for each record parsed from the trimmed input. Its size picks the
                // branch below: more than one record, exactly one, or none.
                LinkedList fastaList = sequence2Fasta.getFastaList();
                Tools.WindowCenter(progressDialog);
                //single protein
                boolean isSingleSequence = false;
                // Progress counter for the multi-sequence branch; the single-sequence branch keeps
                // its own processPercent.
                double progressPercent = 0.0;
                //prediction for multiple proteins
                if (fastaList.size() > 1) {
                    // Visualize draws a single sequence, so both items are switched off whenever
                    // several sequences are submitted.
                    visualizeAllMenuItem.setEnabled(false);
                    visualizeSelectedMenuItem.setEnabled(false);

                    isSingleSequence = false;
                    // Each sequence gets an equal share of 100, and each ticked node an equal
                    // share of that. With 4 sequences and 5 nodes the small step is 25 and the
                    // mini step is 5, so the bar moves by 5 per node.
                    double progressSmallStep = 100.0 / fastaList.size();
                    double progressMiniStep;

                    Iterator fastaIt = fastaList.iterator();
                    while (fastaIt.hasNext()) {
                        Fasta fasta = (Fasta) fastaIt.next();
                        String seq = fasta.getSequence();
                        //header row carrying the sequence name.
                        resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0, 0, 0));

                        // A record whose sequence is null keeps only its header row and does not
                        // advance the bar, so the counter can be below 100 when the final
                        // setProcessValue(100.00) runs.
                        if (seq != null) {
                            progressMiniStep = progressSmallStep / selectedNodeList.size();
                            Iterator nodeIt = selectedNodeList.iterator();
                            while (nodeIt.hasNext()) {
                                progressDialog.setProcessValue(progressPercent);
                                String nodeStr = (String) nodeIt.next();

                                Iterator it = kinaseFamilyList.iterator();
                                while (it.hasNext()) {
                                    KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                    // This key must match the one submit builds. For family B/C
                                    // and code X both sides read B/C/_X. Every family matching the
                                    // key adds its results, and a key that matches no family adds
                                    // nothing.
                                    if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                        // A new predictor for each matching family and sequence,
                                        // using the chosen threshold. Its results are appended
                                        // after the header row of the current sequence.
                                        resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                                    }
                                }
                                progressPercent += progressMiniStep;
                            }
                        }
                    }
                } //prediction for single protein.
                else if (fastaList.size() == 1) {
                    // A run on a single sequence is the only case that turns the Visualize items
                    // back on, and it also sets visualFasta below.
                    visualizeAllMenuItem.setEnabled(true);
                    visualizeSelectedMenuItem.setEnabled(true);
                    isSingleSequence = true;

                    // Each ticked node takes an equal share: with 4 nodes the bar reads 0, 25, 50
                    // and 75 before each node. No header row is added in this branch, so the table
                    // holds only site rows.
                    double step = 100.0 / selectedNodeList.size();
                    double processPercent = 0.0;

                    Fasta fasta = (Fasta) fastaList.getFirst();
                    // Stored for Visualize All and Visualize Selected, which both draw on this
                    // sequence.
                    visualFasta = fasta;
                    String seq = fasta.getSequence();
                    Iterator nodeIt = selectedNodeList.iterator();
                    while (nodeIt.hasNext()) {
                        progressDialog.setProcessValue(processPercent);
                        String node = String.valueOf(nodeIt.next());

                        Iterator it = kinaseFamilyList.iterator();
                        while (it.hasNext()) {
                            KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                            if (node.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                            }
                        }
                        processPercent += step;
                    }

                }//empty sequence.
                else {
                    // Both Visualize items go off because there is no sequence to draw.
                    visualizeAllMenuItem.setEnabled(false);
                    visualizeSelectedMenuItem.setEnabled(false);

                    // Reached when the input was not blank but parsing gave no record. resultList
                    // stays empty, so the no-site message below also appears after this warning.
                    JOptionPane.showMessageDialog(null, "Please enter one or more sequences in FASTA format. ",
                            "Warning", JOptionPane.WARNING_MESSAGE);
                }
                //process done. 
                //fill the data to GPS result table.
                progressDialog.setProcessValue(100.00);
                // Disposed before the table is rebuilt; the finally block disposes it again on
                // every path.
                progressDialog.dispose();

                // Replaced only after all loops finish, so the field moves from one complete list
                // to the next.
                GPS2Frame.this.resultList = resultList;
                if (resultList.size() != 0) {
                    // One table row for each list entry, header rows included, and as many columns
                    // as titles has.
                    Object[][] cell = new Object[resultList.size()][COLUMN];
                    GPSResult result;
                    int k = 0;
                    Iterator it = resultList.iterator();
                    while (it.hasNext()) {
                        result = (GPSResult) it.next();
                        // A position of -1 marks a header row. Every column is blank except
                        // Position, which shows the sequence name carried in the kinase field, or
                        // stays blank when that name is empty.
                        if (result.getPosition() == -1) {
                            cell[k][1] = "";
                            cell[k][2] = "";
                            cell[k][3] = "";
                            cell[k][4] = "";
                            cell[k][5] = "";
                            if (result.getKinase().equals("")) {
                                cell[k][0] = "";
                            } else { //to show sequence name.
                                cell[k][0] = result.getKinase();
                            }
                        } else {
                            // Site rows: the position stays a number object, while score and
                            // cutoff become text through format, so 0.12345 shows as 0.123 and 5.0
                            // shows as 5.
                            cell[k][0] = result.getPosition();
                            cell[k][1] = result.getCode();
                            cell[k][2] = result.getKinase();
                            cell[k][3] = result.getPeptide();

                            cell[k][4] = format.format(result.getScore());
                            cell[k][5] = format.format(result.getCutoff());
                        }
                        k++;
                    }
                    GeneralTableModel tableModel = new GeneralTableModel(titles, cell);
                    // Each finished run puts a new CTable in the resultTable field, so select-all,
                    // copy and the visualize handlers act on the latest table.
                    resultTable = new CTable(tableModel);
                    // In titles order, columns 2 and 3 are Kinase and Peptide.
                    resultTable.getColumnModel().getColumn(2).setPreferredWidth(200);
                    resultTable.getColumnModel().getColumn(3).setPreferredWidth(200);
                    //enlarge the row height so that few rows fill the available space. 
                    if (resultList.size() * DEFAULT_ROW_HEIGHT < resultScrollPane.getViewport().getHeight()) {
                        // Example: a 330-pixel viewport with 20 rows passes the test above, since
                        // 320 is below 330. But 330/20 gives 16, which is not above the default,
                        // so the height is left alone. With 5 rows, 330/5 gives 66.
                        int height = resultScrollPane.getViewport().getHeight() / resultList.size();
                        if (height > DEFAULT_ROW_HEIGHT) {
                            resultTable.setRowHeight(height);
                        }
                    }
                    //make each cell covered with its content.
                    resultTable.getColumn("Position").setCellRenderer(new CoverTableRenderer());
                    resultTable.getColumn("Cutoff").setCellRenderer(new CoverTableRenderer());
                    resultTable.getColumn("Score").setCellRenderer(new CoverTableRenderer());

                    // The column renderers set on Position, Cutoff and Score, and the Peptide one
                    // below, take precedence over this default. In practice the default covers the
                    // Code and Kinase columns.
                    resultTable.setDefaultRenderer(Object.class, new CoverTableRenderer());
                    //colored peptide column.
                    resultTable.getColumn("Peptide").setCellRenderer(new ColorTableRenderer(7));
                    //pop up menu of result table -right button click.
                    resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
                    // The right-click menu is attached only to tables built here. The table from
                    // initComponents and those from tableReset get no such listener.
                    resultTable.addMouseListener(new MouseAdapter() {

                        @Override
                        public void mousePressed(MouseEvent evt) {
                            if (SwingUtilities.isRightMouseButton(evt)) {
                                popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                            }
                        }
                    });
                    // A JViewport holds a single view, so adding the new table replaces the one
                    // shown.
                    resultScrollPane.getViewport().add(resultTable);

                } //no sites predicted.
                else {
                    // Reached by an empty list: a single sequence with no hits, or input that
                    // parsed into no record. A run on several sequences never gets here, because
                    // each sequence adds a header row.
                    tableReset();
                    JOptionPane.showMessageDialog(null, "no site was predicted. ");
                }

            } catch (HeadlessException ex) {
            } finally {
                progressDialog.dispose();
                // Runs whether run ends normally, through the swallowed HeadlessException, or
                // through any other exception.
                submitButton.setEnabled(true);
            }
        }
    }

    //reset the result table.
    private void tableReset() {
        // Fills the visible area with blank rows: a 320-pixel viewport gives 20 rows. A viewport
        // not yet laid out has height 0 and gives a table with no rows.
        int row = resultScrollPane.getViewport().getHeight() / DEFAULT_ROW_HEIGHT;
        // The blank JTable becomes the resultTable field, so later handlers such as copy and
        // select-all read this table.
        resultTable = new JTable(new String[row][COLUMN], titles);
        resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
        resultScrollPane.getViewport().add(resultTable);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        thresholdButtonGroup = new javax.swing.ButtonGroup();
        popupMenu = new javax.swing.JPopupMenu();
        selectAllMenuItem = new javax.swing.JMenuItem();
        copyMenuItem = new javax.swing.JMenuItem();
        exportResultMenuItem = new javax.swing.JMenuItem();
        visualizeAllMenuItem = new javax.swing.JMenuItem();
        visualizeSelectedMenuItem = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        performanceMenuItem = new javax.swing.JMenuItem();
        inputPopupMenu = new javax.swing.JPopupMenu();
        inputPasteMenuItem = new javax.swing.JMenuItem();
        inputCopyMenuItem = new javax.swing.JMenuItem();
        inputSelectAllMenuItem = new javax.swing.JMenuItem();
        mainPanel = new javax.swing.JPanel();
        controlPanel = new javax.swing.JPanel();
        thresholdPanel = new javax.swing.JPanel();
        highRadioButton = new javax.swing.JRadioButton();
        mediumRadioButton = new javax.swing.JRadioButton();
        lowRadioButton = new javax.swing.JRadioButton();
        allRadioButton = new javax.swing.JRadioButton();
        consolePanel = new javax.swing.JPanel();
        exampleButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        splitPane = new javax.swing.JSplitPane();
        resultScrollPane = new javax.swing.JScrollPane();
        resultTable = new javax.swing.JTable();
        inputScrollPane = new javax.swing.JScrollPane();
        inputTextPane = new javax.swing.JTextPane();
        kinaseScrollPane = new javax.swing.JScrollPane();
        // Built from root, which is already set because field initializers run before the
        // constructor calls initComponents.
        kinaseFamilyTree = new javax.swing.JTree(root);
        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        exportMenuItem = new javax.swing.JMenuItem();
        exitMenuItem = new javax.swing.JMenuItem();
        toolsMenu = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        batchMenuItem = new javax.swing.JMenuItem();
        perforMenuItem = new javax.swing.JMenuItem();
        dogMenuItem = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        acknowMenuItem = new javax.swing.JMenuItem();
        citationMenuItem = new javax.swing.JMenuItem();
        contactMenuItem = new javax.swing.JMenuItem();
        updateMenuItem = new javax.swing.JMenuItem();
        aboutMenuItem = new javax.swing.JMenuItem();

        selectAllMenuItem.setText("Select All");
        selectAllMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectAllMenuItemActionPerformed(evt);
            }
        });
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
                // Shares its handler with the File menu's Export Result item, so both paths run
                // the same checks and writes.
                exportMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(exportResultMenuItem);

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

        performanceMenuItem.setText("Performance");
        performanceMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                performanceMenuItemActionPerformed(evt);
            }
        });
        popupMenu.add(performanceMenuItem);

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

        // Closing the window disposes only this frame, while the Exit item ends the whole program
        // through System.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" GPS 3.0");
        setIconImage(Tools.GPS_ICON);
        setMinimumSize(new java.awt.Dimension(800, 600));

        mainPanel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        mainPanel.setMinimumSize(new java.awt.Dimension(400, 170));
        mainPanel.setPreferredSize(new java.awt.Dimension(400, 400));
        mainPanel.setLayout(new java.awt.BorderLayout());

        controlPanel.setPreferredSize(new java.awt.Dimension(600, 60));
        controlPanel.setLayout(new javax.swing.BoxLayout(controlPanel, javax.swing.BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Threshold", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setPreferredSize(new java.awt.Dimension(360, 60));
        thresholdPanel.setLayout(new javax.swing.BoxLayout(thresholdPanel, javax.swing.BoxLayout.LINE_AXIS));

        thresholdButtonGroup.add(highRadioButton);
        highRadioButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        highRadioButton.setText("High");
        highRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        highRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(highRadioButton);

        thresholdButtonGroup.add(mediumRadioButton);
        mediumRadioButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // Medium starts selected and this class never clears the group, so submit always finds one
        // of the four buttons on.
        mediumRadioButton.setSelected(true);
        mediumRadioButton.setText("Medium");
        mediumRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mediumRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(mediumRadioButton);

        thresholdButtonGroup.add(lowRadioButton);
        lowRadioButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        lowRadioButton.setText("Low");
        lowRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lowRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(lowRadioButton);

        thresholdButtonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        allRadioButton.setText("All");
        allRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        allRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(allRadioButton);

        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        consolePanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        consolePanel.setMinimumSize(new java.awt.Dimension(300, 60));
        consolePanel.setPreferredSize(new java.awt.Dimension(360, 60));
        consolePanel.setLayout(new javax.swing.BoxLayout(consolePanel, javax.swing.BoxLayout.LINE_AXIS));

        exampleButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        exampleButton.setText("Example");
        exampleButton.setMaximumSize(new java.awt.Dimension(400, 23));
        exampleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exampleButtonActionPerformed(evt);
            }
        });
        consolePanel.add(exampleButton);

        clearButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new java.awt.Dimension(400, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });
        consolePanel.add(clearButton);

        submitButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        submitButton.setText("Submit");
        submitButton.setMaximumSize(new java.awt.Dimension(400, 23));
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });
        consolePanel.add(submitButton);

        controlPanel.add(consolePanel);

        mainPanel.add(controlPanel, java.awt.BorderLayout.SOUTH);

        // Vertical split with the result pane on top and the input pane below. Every divider move
        // fires splitPanePropertyChange, which may enlarge the result rows.
        splitPane.setDividerLocation(367);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                splitPanePropertyChange(evt);
            }
        });

        resultScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Predicted Sites", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        resultScrollPane.setMinimumSize(new java.awt.Dimension(400, 55));
        resultScrollPane.setPreferredSize(new java.awt.Dimension(400, 365));

        resultTable.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        resultTable.setFont(new java.awt.Font("Courier New", 0, 12)); // NOI18N
        // The initial model shows the 20 by 6 grid of nulls under titles.
        resultTable.setModel(new javax.swing.table.DefaultTableModel(
            status,
            titles
        ));
        resultScrollPane.setViewportView(resultTable);

        splitPane.setLeftComponent(resultScrollPane);

        inputScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        inputScrollPane.setPreferredSize(new java.awt.Dimension(300, 200));

        inputTextPane.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        inputTextPane.setFont(new java.awt.Font("Courier New", 0, 12)); // NOI18N
        inputTextPane.setPreferredSize(new java.awt.Dimension(300, 200));
        inputTextPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                inputTextPaneMousePressed(evt);
            }
        });
        inputScrollPane.setViewportView(inputTextPane);

        splitPane.setRightComponent(inputScrollPane);

        mainPanel.add(splitPane, java.awt.BorderLayout.CENTER);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        kinaseScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PKs", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14))); // NOI18N
        kinaseScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 600));

        // Clear sets the same renderer, selection mode, line style, root handles, listener and
        // border on the tree it builds. Keeping the two places in step keeps the tree's look and
        // behaviour the same after a Clear.
        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
        // Row 1 is expanded first, and row 10 is counted after that expansion has added its rows,
        // so swapping the two calls would open a different node.
        kinaseFamilyTree.expandRow(1);
        kinaseFamilyTree.expandRow(10);
        kinaseFamilyTree.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        kinaseScrollPane.setViewportView(kinaseFamilyTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        fileMenu.setText("File");

        exportMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, InputEvent.CTRL_MASK));
        exportMenuItem.setText("Export Result");
        exportMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exportMenuItem);

        exitMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, InputEvent.ALT_MASK));
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");

        jMenuItem1.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_G, InputEvent.CTRL_MASK));
        jMenuItem1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/image/GPS.png"))); // NOI18N
        jMenuItem1.setText("GPS 3.0 - Species Specific");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        toolsMenu.add(jMenuItem1);

        jMenuItem2.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_H, InputEvent.CTRL_MASK));
        jMenuItem2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/gui/image/GPS.png"))); // NOI18N
        jMenuItem2.setText("GPS 3.0 - Dul Specific");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        toolsMenu.add(jMenuItem2);
        toolsMenu.add(jSeparator2);

        batchMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, InputEvent.CTRL_MASK));
        batchMenuItem.setText("Batch Predictor");
        batchMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                batchMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(batchMenuItem);

        perforMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, InputEvent.CTRL_MASK));
        perforMenuItem.setText("Performance");
        perforMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The Tools menu item and the popup's Performance item share one handler.
                performanceMenuItemActionPerformed(evt);
            }
        });
        toolsMenu.add(perforMenuItem);

        dogMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, InputEvent.CTRL_MASK));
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

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void exampleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exampleButtonActionPerformed
        // Replaces any input with one FASTA record. Nothing is predicted until Submit is pressed.
        inputTextPane.setText(">Example  (rat Spinophilin protein)\n"
                + "MMKTEPRGPGGPLRSASPHRSAYEAGIQALKPPDAPGPDEAPKAAHHKKYGSNVHRIKSM\n"
                + "FLQMGTTTGPPGEAGGASGMAEAPRASDRGVRLSLPRASSLNENVDHSALLKLGTSVSER\n"
                + "VSRFDSKPAPSAQPAPPPHPPSRLQETRKLFERSVPAASGGDKEAVARRLLRQERASLQD\n"
                + "RKLDVVVRFNGSTEALDKLDADAVSPTVSQLSAVFEKADSRTGLHRAPGPPRAAGAPQVN\n"
                + "SKLVTKRSRVFQPPPPPPAPSGDAATEKDRGPGGQQPPQHRVAPARPPPKPREVRKIKPV\n"
                + "EVEESGESEAESAPGEVIQAEVTVHAALENGSTTATTASPAPEEPKAEAVPEEEASSSVA\n"
                + "TLERGVDNGRAPDMAPEEVDESKKEDFSEADLVDVSAYSGLGEDSGGSALEEDDEEDEED\n"
                + "GEPPYEPESGCVEIPGLSEEEDPAPSRKIHFSTAPIQVFSTYSNEDYDRRNEDVDPMAAS\n"
                + "AEYELEKRVERLELFPVELEKDSEGLGISIIGMGAGADMGLEKLGIFVKTVTEGGAAHRD\n"
                + "GRIQVNDLLVEVDGTSLVGVTQSFAASVLRNTKGRVRFMIGRERPGEQSEVAQLIQQTLE\n"
                + "QERWQREMMEQRYAQYGEDDEETGEYATDEDEELSPTFPGGEMAIEVFELAENEDALSPV\n"
                + "EMEPEKLVHKFKELQIKHAVTEAEIQQLKRKLQSLEQEKGRWRVEKAQLEQSVEENKERM\n"
                + "EKLEGYWGEAQSLCQAVDEHLRETQAQYQALERKYSKAKRLIKDYQQKEIEFLKKETAQR\n"
                + "RVLEESELARKEEMDKLLDKISELEGNLQTLRNSNST");
    }//GEN-LAST:event_exampleButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        //clear the result,  fill the empty table.
        inputTextPane.setText("");
        // After this, export sees an empty list; together with the blank input this makes it show
        // the Please predict first warning.
        resultList = new LinkedList();
        tableReset();

        // Reassigned together with the new tree below, because submit reads the ticks from root
        // while the user ticks the tree built on it.
        root = kinaseTree.getCheckRoot();
        kinaseFamilyTree = new JTree(root);
        kinaseFamilyTree.setCellRenderer(new CheckRenderer());
        kinaseFamilyTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseFamilyTree.setShowsRootHandles(true);
        // Unlike initComponents, this registers the tree with the shared ToolTipManager, so tree
        // tooltips are active after a Clear.
        ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
        kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
        kinaseFamilyTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
        // Adding to the viewport replaces the previously shown tree.
        kinaseScrollPane.getViewport().add(kinaseFamilyTree);

        // The expand order has the same effect as in initComponents: row 10 is counted after row 1
        // has opened.
        kinaseFamilyTree.expandRow(1);
        kinaseFamilyTree.expandRow(10);
    }//GEN-LAST:event_clearButtonActionPerformed

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed

        // A blank or all-whitespace input stops here. Any other text goes on and may still parse
        // into no records, which PredictThread then reports.
        if (inputTextPane.getText().trim().equals("")) {
            JOptionPane.showMessageDialog(null, "Please enter the sequence(s) . ", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {//get the selected kinase family  (PKA/PKG)
            LinkedList selectedNodeList = new LinkedList();
            // Breadth-first walk over the whole tree, so every ticked node is collected, branch
            // nodes included.
            Enumeration enumeration = root.breadthFirstEnumeration();
            while (enumeration.hasMoreElements()) {
                CheckNode node = (CheckNode) enumeration.nextElement();
                if (node.isSelected()) {
                    String code = node.getCode();
                    StringBuffer sb = new StringBuffer("");
                    TreeNode[] nodes = node.getPath();
                    // Path entries 0 and 1 are skipped. For a path root, A, B, C with code X the
                    // key is B/C/_X, the same form PredictThread rebuilds from each KinaseFamily.
                    for (int i = 2; i < nodes.length; i++) {
                        sb.append(nodes[i].toString() + "/");
                    }
                    selectedNodeList.add(sb.toString() + "_" + code); //combine the family path with the kinase code. 
                }
            }
            if (selectedNodeList.size() > 0) {//get the threshold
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
                //prediction thread.
                PredictThread thread = new PredictThread(selectedNodeList, threshold);
                // Submit is switched off before start, so a second click cannot launch a parallel
                // run while this one is going.
                submitButton.setEnabled(false);
                thread.start();
            } else {
                JOptionPane.showMessageDialog(this, "Please choose one or more kinases . ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_submitButtonActionPerformed

    private void exportMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportMenuItemActionPerformed
        //export result to txt or html file.
        try {
            // The warning appears only when both the list and the input are empty. An empty list
            // with text still present goes on to the file dialog.
            if (resultList.size() == 0 && inputTextPane.getText().trim().equals("")) {
                JOptionPane.showMessageDialog(this, "Please predict first ! ",
                        "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                JFileChooser fc = new JFileChooser();
                // Only the TXT and HTML filters are offered, so the description of the chosen
                // filter decides both the format and the extension.
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new Filter("TXT", "TXT (*.TXT)"));
                fc.addChoosableFileFilter(new Filter("HTML", "HTML (*.HTML)"));
                int returnVal = fc.showSaveDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    String filePath = fc.getSelectedFile().getPath();
                    if (fc.getFileFilter().getDescription().startsWith("HTML")) {
                        // The extension is added only when missing, compared case-insensitively:
                        // data becomes data.html, and data.HTML is kept as it is.
                        if (!filePath.toLowerCase().endsWith(".html")) {
                            filePath += ".html";
                        }
                    } else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
                        if (!filePath.toLowerCase().endsWith(".txt")) {
                            filePath += ".txt";
                        }
                    }

                    File exportfile = new File(filePath);
                    int confirm = JOptionPane.YES_OPTION;
                    // A new file is created at once, so canWrite below has a file to test. An
                    // existing file needs confirmation first.
                    if (!exportfile.exists()) {
                        exportfile.createNewFile();
                    } else {
                        confirm = JOptionPane.showConfirmDialog(this, "Export file already exists."
                                + "Would you like to overwrite it?", "Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    }
                    // A new file is written without asking; an existing file only when the user
                    // presses OK, which equals YES_OPTION.
                    if (confirm == JOptionPane.YES_OPTION) {
                        // When canWrite is false the file is left untouched, and the message tells
                        // the user to close the program holding it.
                        if (exportfile.canWrite()) {
                            // ResultWriter appends, so an overwritten file is emptied first.
                            new FileWriter(exportfile).close();
                            if (fc.getFileFilter().getDescription().startsWith("HTML")) {
                                new ResultWriter(exportfile).htmlOutput(resultList);
                            } else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
                                new ResultWriter(exportfile).txtOutput(resultList);
                            }
                            JOptionPane.showMessageDialog(this, "Result export to  " + filePath + "  successfully !");
                        } else {
                            JOptionPane.showMessageDialog(this, filePath + " is currently being used by other software,please close it and try again.",
                                    "Warning", JOptionPane.WARNING_MESSAGE);
                        }

                    }
                }
            }
        } catch (IOException ex) {
            // Creating, emptying or writing the file can throw IOException. The message is shown,
            // and resultList is not changed.
            JOptionPane.showMessageDialog(this, "Cannot export the result : " + ex.getMessage(),
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_exportMenuItemActionPerformed

    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitMenuItemActionPerformed
        // Ends the whole virtual machine, so any other frames opened from the Tools menu close
        // with it.
        System.exit(0);
    }//GEN-LAST:event_exitMenuItemActionPerformed

    private void batchMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_batchMenuItemActionPerformed
        Tools.WindowCenter(new GPS2BatchDialog(this, true));
    }//GEN-LAST:event_batchMenuItemActionPerformed

    private void dogMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dogMenuItemActionPerformed
        Tools.WindowCenter(new DOGFrame());
    }//GEN-LAST:event_dogMenuItemActionPerformed

    private void aboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aboutMenuItemActionPerformed
        Tools.WindowCenter(new ProductDialog(this, true, 0));
    }//GEN-LAST:event_aboutMenuItemActionPerformed

    private void selectAllMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectAllMenuItemActionPerformed
        // Selects every row of whichever table the field holds now, blank or filled.
        resultTable.selectAll();
    }//GEN-LAST:event_selectAllMenuItemActionPerformed

    private void copyMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyMenuItemActionPerformed
        //copy the result  table. 
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringBuffer sb = new StringBuffer();
        // Copies tab-separated text with one line per selected row, in table order, and all
        // columns. A null cell, as found in the blank tables, is written as the text null.
        int numrows = resultTable.getSelectedRowCount();
        int numcols = resultTable.getColumnCount();
        if (resultTable.getSelectedRows().length > 0) {
            int[] rowsselected = resultTable.getSelectedRows();
            for (int i = 0; i < numrows; i++) {
                for (int j = 0; j < numcols; j++) {
                    sb.append(resultTable.getValueAt(rowsselected[i], j));
                    if (j < numcols - 1) {
                        sb.append("\t");
                    }
                }
                sb.append("\n");
            }
            StringSelection stringSelection = new StringSelection(sb.toString());
            clipboard.setContents(stringSelection, stringSelection);
        }
    }//GEN-LAST:event_copyMenuItemActionPerformed

    private void visualizeAllMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_visualizeAllMenuItemActionPerformed
        // Draws every entry of the last run on visualFasta. The thread turns this item off for
        // runs on several sequences or none, and on for a one-sequence run, which also sets
        // visualFasta.
        new SequenceVisualization(visualFasta, resultList);
    }//GEN-LAST:event_visualizeAllMenuItemActionPerformed

    private void performanceMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_performanceMenuItemActionPerformed
        // The Tools menu item and the table popup both open this dialog.
        Tools.WindowCenter(new PerformanceDialog(this, true));
    }//GEN-LAST:event_performanceMenuItemActionPerformed
    //input sequence(s)
    private void inputTextPaneMousePressed(MouseEvent evt) {//GEN-FIRST:event_inputTextPaneMousePressed
        // A right click opens the Paste, Copy and Select All menu at the click point.
        if (javax.swing.SwingUtilities.isRightMouseButton(evt)) {
            inputPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }//GEN-LAST:event_inputTextPaneMousePressed

    private void inputPasteMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_inputPasteMenuItemActionPerformed
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable contents = clipboard.getContents(null);
            // The pasted text is appended to the end of the input, not inserted at the caret.
            // Clipboard content that is not text raises UnsupportedFlavorException, which is
            // ignored, so the input stays as it was.
            String result = (String) contents.getTransferData(DataFlavor.stringFlavor);
            if (result != null) {
                inputTextPane.setText(inputTextPane.getText() + result);
            }
        } catch (UnsupportedFlavorException ex) {
        } catch (IOException ex) {
        }
    }//GEN-LAST:event_inputPasteMenuItemActionPerformed

    private void inputCopyMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_inputCopyMenuItemActionPerformed
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Copies only the selected part of the input. No owner is passed, so nothing is notified
        // when another program later takes the clipboard.
        StringSelection stringSelection = new StringSelection(inputTextPane.getSelectedText());
        clipboard.setContents(stringSelection, null);
    }//GEN-LAST:event_inputCopyMenuItemActionPerformed

    private void inputSelectAllMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_inputSelectAllMenuItemActionPerformed
        inputTextPane.selectAll();
    }//GEN-LAST:event_inputSelectAllMenuItemActionPerformed

    private void acknowMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_acknowMenuItemActionPerformed
        Tools.WindowCenter(new AcknowledgementDialog(this, true));
    }//GEN-LAST:event_acknowMenuItemActionPerformed

    private void contactMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_contactMenuItemActionPerformed
        Tools.WindowCenter(new ContactDialog(this, true));
    }//GEN-LAST:event_contactMenuItemActionPerformed

    private void citationMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_citationMenuItemActionPerformed
        // The citation dialog is given the path of a classpath resource to show.
        Tools.WindowCenter(new CitationDialog(this, true, "/gui/gps2/citation.html"));
    }//GEN-LAST:event_citationMenuItemActionPerformed

    private void visualizeSelectedMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_visualizeSelectedMenuItemActionPerformed
        int numrows = resultTable.getSelectedRowCount();
        if (resultTable.getSelectedRows().length > 0) {
            String pos;
            int position;
            LinkedList tempList = new LinkedList();
            int[] rowsselected = resultTable.getSelectedRows();
            for (int i = 0; i < numrows; i++) {
                // Reads the Position column of each selected row as an integer and wraps it in a
                // GPSResult whose other fields are empty, so only positions reach the
                // visualization.
                pos = String.valueOf(resultTable.getValueAt(rowsselected[i], 0));
                position = Integer.parseInt(pos);
                tempList.add(new GPSResult(position, "", "", "", 0, 0, 0));
            }
            new SequenceVisualization(visualFasta, tempList);
        }
    }//GEN-LAST:event_visualizeSelectedMenuItemActionPerformed

    private void updateMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_updateMenuItemActionPerformed
        // Opens the update page through AccessLink.
        gui.AccessLink.runBrowser("http://gps.products.example");
    }//GEN-LAST:event_updateMenuItemActionPerformed

    private void splitPanePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_splitPanePropertyChange
        if (evt.getPropertyName().equals("dividerLocation")) {
            // Spreads the top pane, less 45 pixels, over the rows. A divider at 367 with 20 rows
            // gives 16, so nothing changes; a divider at 500 gives 22 and the rows grow. A result
            // at or below 16 leaves the last set height in place.
            int height = (splitPane.getDividerLocation() - 45) / resultTable.getRowCount();
            if (height > DEFAULT_ROW_HEIGHT) {
                resultTable.setRowHeight(height);
            }
        }
    }//GEN-LAST:event_splitPanePropertyChange

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        // Opens a separate frame each time, independent of this window's input and results.
        Tools.WindowCenter(new GPS3Frame());
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        Tools.WindowCenter(new GPS2DulFrame());
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Builds the frame on the event dispatch thread through invokeLater, where Swing
                // components are meant to be created.
                Tools.WindowCenter(new GPS2Frame());
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JMenuItem aboutMenuItem;
    private javax.swing.JMenuItem acknowMenuItem;
    private javax.swing.JRadioButton allRadioButton;
    private javax.swing.JMenuItem batchMenuItem;
    private javax.swing.JMenuItem citationMenuItem;
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel consolePanel;
    private javax.swing.JMenuItem contactMenuItem;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JMenuItem copyMenuItem;
    private javax.swing.JMenuItem dogMenuItem;
    private javax.swing.JButton exampleButton;
    private javax.swing.JMenuItem exitMenuItem;
    private javax.swing.JMenuItem exportMenuItem;
    private javax.swing.JMenuItem exportResultMenuItem;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JRadioButton highRadioButton;
    private javax.swing.JMenuItem inputCopyMenuItem;
    private javax.swing.JMenuItem inputPasteMenuItem;
    private javax.swing.JPopupMenu inputPopupMenu;
    private javax.swing.JScrollPane inputScrollPane;
    private javax.swing.JMenuItem inputSelectAllMenuItem;
    /**
     * The only source of sequence text. PredictThread reads it once at the start of run, so edits
     * made during a run do not affect that run.
     */
    private javax.swing.JTextPane inputTextPane;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    /**
     * Replaced by Clear, so the field always refers to the tree currently shown.
     */
    private javax.swing.JTree kinaseFamilyTree;
    private javax.swing.JScrollPane kinaseScrollPane;
    private javax.swing.JRadioButton lowRadioButton;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JRadioButton mediumRadioButton;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem perforMenuItem;
    private javax.swing.JMenuItem performanceMenuItem;
    private javax.swing.JPopupMenu popupMenu;
    /**
     * Its viewport height drives both the blank row count in tableReset and the row stretching
     * after a run.
     */
    private javax.swing.JScrollPane resultScrollPane;
    /**
     * Replaced by each finished run and by tableReset. The menu handlers always use whichever
     * table it holds at the time.
     */
    private javax.swing.JTable resultTable;
    private javax.swing.JMenuItem selectAllMenuItem;
    private javax.swing.JSplitPane splitPane;
    private javax.swing.JButton submitButton;
    private javax.swing.ButtonGroup thresholdButtonGroup;
    private javax.swing.JPanel thresholdPanel;
    private javax.swing.JMenu toolsMenu;
    private javax.swing.JMenuItem updateMenuItem;
    /**
     * Switched on or off by PredictThread according to how many sequences a run parsed.
     */
    private javax.swing.JMenuItem visualizeAllMenuItem;
    private javax.swing.JMenuItem visualizeSelectedMenuItem;
    // End of variables declaration//GEN-END:variables
}
