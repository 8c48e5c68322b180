/*
 * Swing dialog that lets the user build a list of sequence files, pick an export folder, tick
 * kinase nodes in a checkbox tree and choose one of four threshold levels, then runs predictions
 * for every listed file on a background thread. Submit joins the checked tree paths into strings
 * of the form path/_code. BatchPredictionThread matches each string against the KinaseFamily
 * entries from KinaseTree and runs GPS2Predictor for each match on each FASTA entry. It writes
 * results to a file named after each input file in the chosen folder. The event handlers and the
 * worker thread share seqFileList, the two list models and the Submit button. Submit stays
 * disabled from a click until a validation check or the finished worker re-enables it.
 */
package gui.classical;

import gui.CheckNode;
import gui.CheckRenderer;
import gui.Filter;
import gui.NodeSelectionListener;
import gui.ProgressDialog;
import gui.Tools;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeNode;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

/**
 * Holds the dialog's widgets and state. The tree root and the family list both come from one
 * KinaseTree instance, so the tree the user checks and the families the worker searches share one
 * source.
 */
public class GPS2BatchDialog extends javax.swing.JDialog {

    // Trees of kinase
    private KinaseTree kinaseTree = new KinaseTree();
    /**
     * Field initializers run in textual order before the constructor body, so kinaseTree exists
     * when these two read from it, and root is ready when initComponents builds the JTree on it.
     * The worker casts each element of this list to KinaseFamily, so it must hold only
     * KinaseFamily objects.
     */
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Root of the checkbox tree. Submit walks it to find checked nodes, and Clear reassigns it
     * together with the JTree.
     */
    private CheckNode root = kinaseTree.getCheckRoot();
    // File list of sequences
    private LinkedList seqFileList = new LinkedList();
    /**
     * thread of batch prediction
     */
    class BatchPredictionThread extends Thread {

        /**
         * threshold and path of result export fold
         */
        private String threshold,  foldPath;
        /**
         * LinkedList of selected kinase nodes
         */
        private LinkedList nodeList;

        /**
         * Captures its inputs at creation on the event thread: the selected node strings, the
         * threshold word and the trimmed export folder. Edits to the text field after Submit
         * therefore do not affect a running batch.
         */
        public BatchPredictionThread(LinkedList nodeList, String threshold) {
            this.nodeList = nodeList;
            this.threshold = threshold;

            foldPath = resultTextField.getText().trim();
        }

        /**
         * Walks every file, then every FASTA entry in it, then every selected node, and for each
         * node runs the predictor of each matching family. Results for one entry are gathered in
         * one list and written before the next entry starts. Both completion branches re-enable
         * Submit, and so does the HeadlessException handler.
         */
        @Override
        public void run() {
            try {

                // Progress Bar
                ProgressDialog progressDialog = new ProgressDialog();
                Tools.WindowCenter(progressDialog);

                double progressPercent = 0;
                // Progress is split evenly: each file gets 100/fileCount percent, each FASTA entry
                // an equal share of that, and each node an equal share of the entry's share. For
                // example, 2 files give 50 each, a file with 5 entries gives 10 per entry, and 4
                // nodes give 2.5 per node. A file with no entries adds nothing, so the bar then
                // jumps to 100 at the end.
                double progressLargeStep = 100d / seqFileList.size();

                // File list of unidentified sequence
                LinkedList errorFileList = new LinkedList();

                // The result list is emptied so it shows only the files from this run.
                listModel.clear();

                // The iterator is taken from whatever list seqFileList points to at this moment.
                // The handlers swap in new lists instead of editing this one, so later adds or
                // removes do not disturb the loop.
                Iterator fileIt = seqFileList.iterator();
                while (fileIt.hasNext()) {
                    File file = (File) fileIt.next();
                    // Convert to FASTA format
                    Sequence2Fasta sequence2Fasta = new Sequence2Fasta(file);
                    // The output name comes from the input file name through Tools.FileNameFormat
                    // with the gps argument, and every entry of this file uses that one name.
                    String fileName = Tools.FileNameFormat(file.getName(), "gps");
                    LinkedList fastaList = sequence2Fasta.getFastaList();
                    // A file that yields no FASTA entries writes nothing and records no error, but
                    // its output path is still added to the result list below.
                    if (fastaList.size() > 0) {
                        double progressSmallStep = progressLargeStep / fastaList.size();
                        Iterator fastaIt = fastaList.iterator();

                        while (fastaIt.hasNext()) {
                            Fasta fasta = (Fasta) fastaIt.next();
                            String seq = fasta.getSequence();
                            LinkedList resultList = new LinkedList();
                            // Seeds the list with a record that carries only the entry name, with
                            // -1 and zeros in the other fields, so the writer receives it ahead of
                            // any predictions.
                            resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0d, 0d, 0));

                            // Prediction from a fasta
                            if (seq != null) {
                                // nodeList is not empty here, because Submit starts the thread
                                // only after a selected node has added a string to it. This
                                // division is therefore by a positive count.
                                double progressMiniStep = progressSmallStep / nodeList.size();
                                Iterator nodeIt = nodeList.iterator();
                                while (nodeIt.hasNext()) {
                                    // The value is set before the step is added, so the dialog
                                    // shows the progress reached before this node is processed.
                                    progressDialog.setProcessValue(progressPercent);
                                    String nodeStr = (String) nodeIt.next();
                                    Iterator it = kinaseFamilyList.iterator();
                                    while (it.hasNext()) {
                                        KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                        // A node string from Submit is the names on the node's
                                        // tree path from depth two down, each followed by a slash,
                                        // then an underscore and the node code. It matches when
                                        // family, slash, underscore and code give the same text.
                                        // For example, a checked node at path root, X, Fam with
                                        // code c yields Fam/_c, which matches a family whose
                                        // getFamily is Fam and getCode is c. Every matching family
                                        // in the list is run, not only the first.
                                        if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                            // prediction
                                            resultList.addAll(new GPS2Predictor(threshold, kinaseFamily).getResultList(seq));
                                        }
                                    }
                                    // Advances by the node's share whether or not any family
                                    // matched.
                                    progressPercent = progressPercent + progressMiniStep;
                                }
                                // Output, fasta format
                                ResultWriter writer = new ResultWriter(foldPath + "/" + fileName);
                                // All predictions for this entry, from every matched family, go
                                // out in one call to a writer built on foldPath/fileName. Each
                                // entry of the same file builds its writer on that same path.
                                writer.txtOutput(resultList);
                            // Not fasta format
                            } else {
                                // Output, error message
                                ResultWriter writer = new ResultWriter(foldPath + "/" + fileName);
                                // A null sequence marks an entry the converter could not read. The
                                // writer is handed null for that path, and the file path plus the
                                // entry name are kept for the closing error message.
                                writer.txtOutput(null);
                                errorFileList.add(file.getPath() + " " + fasta.getName());
                            }
                        }
                    }
                    // Added once per input file after all its entries are done. This path is
                    // joined with File.separator.
                    listModel.addElement(foldPath + File.separator + fileName);
                }
                // Completed
                progressDialog.setProcessValue(100d);
                // Error Message
                if (errorFileList.size() == 0) {
                    // No unreadable entries were found, so the handler closes the progress dialog,
                    // re-enables Submit and reports success.
                    progressDialog.dispose();
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
                } else {
                    progressDialog.dispose();
                    // Builds one line per unreadable entry, each ending in a newline, so the
                    // message lists them one under another.
                    StringBuffer sb = new StringBuffer("");
                    Iterator it = errorFileList.iterator();
                    while (it.hasNext()) {
                        String errorFile = (String) it.next();
                        sb.append(errorFile + "\n");
                    }
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } catch (HeadlessException ex) {
                // Without a display no message can be shown, so this handler only re-enables
                // Submit.
                submitButton.setEnabled(true);
            }
        }
    }

    /**
     * Creates new form GPS2BatchDialog
     */
    public GPS2BatchDialog(java.awt.Frame parent, boolean modal) {
        // The modal flag is passed to JDialog. main passes true, so setVisible blocks until the
        // dialog closes.
        super(parent, modal);
        // The preferred size is set before initComponents, which also sets an 800 by 600 minimum
        // and ends with pack.
        this.setPreferredSize(new Dimension(800, 600));
        initComponents();
    }

    // Variables declaration
    private javax.swing.JButton addButton;
    /**
     * Form widgets, all created in initComponents. They are null until the constructor has run it.
     */
    private javax.swing.JRadioButton allRadioButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel consolePanel;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JRadioButton highRadioButton;
    private javax.swing.JTree kinaseClanTree;
    private javax.swing.JScrollPane kinaseScrollPane;
    private javax.swing.JRadioButton lowRadioButton;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JRadioButton mediumRadioButton;
    private javax.swing.JButton removeAllButton;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton resultButton;
    private javax.swing.JPanel resultChoosePanel;
    private javax.swing.JList resultFileList;
    private javax.swing.JLabel resultLabel;
    private javax.swing.JPanel resultPanel;
    private javax.swing.JScrollPane resultScrollPane;
    private javax.swing.JTextField resultTextField;
    private javax.swing.JPanel sampleChosePanel;
    private javax.swing.JList sampleFileList;
    private javax.swing.JPanel samplePanel;
    private javax.swing.JScrollPane sampleScrollPane;
    private javax.swing.JButton submitButton;
    private javax.swing.ButtonGroup thresholdButtonGroup;
    private javax.swing.JPanel thresholdPanel;
    // End of variables declaration//GEN-END:variables
    /**
     * DefaultListModel associated with resultFileList
     */
    private DefaultListModel listModel;

    /**
     * DefaultListModel associated with sampleFileList
     */
    private DefaultListModel sampleListModel;

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds the layout. The sequence list and its buttons go at the top, the result list and
        // export folder row in the centre, the threshold and console rows at the bottom, and the
        // kinase tree on the left.
        thresholdButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        samplePanel = new javax.swing.JPanel();
        sampleScrollPane = new javax.swing.JScrollPane();
        sampleFileList = new javax.swing.JList();
        sampleChosePanel = new javax.swing.JPanel();
        removeAllButton = new javax.swing.JButton();
        removeButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        resultPanel = new javax.swing.JPanel();
        resultScrollPane = new javax.swing.JScrollPane();
        resultFileList = new javax.swing.JList();
        resultChoosePanel = new javax.swing.JPanel();
        resultLabel = new javax.swing.JLabel();
        resultTextField = new javax.swing.JTextField();
        resultButton = new javax.swing.JButton();
        controlPanel = new javax.swing.JPanel();
        thresholdPanel = new javax.swing.JPanel();
        highRadioButton = new javax.swing.JRadioButton();
        mediumRadioButton = new javax.swing.JRadioButton();
        lowRadioButton = new javax.swing.JRadioButton();
        allRadioButton = new javax.swing.JRadioButton();
        consolePanel = new javax.swing.JPanel();
        clearButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        kinaseScrollPane = new javax.swing.JScrollPane();
        // The tree is built directly on the shared root, so Submit reads the check state from this
        // same set of nodes.
        kinaseClanTree = new javax.swing.JTree(root);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Batch Predictor");
        setMinimumSize(new java.awt.Dimension(800, 600));
        mainPanel.setLayout(new java.awt.BorderLayout());

        samplePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sequence File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        samplePanel.setMinimumSize(new java.awt.Dimension(250, 82));
        samplePanel.setPreferredSize(new java.awt.Dimension(250, 250));
        samplePanel.setLayout(new java.awt.BorderLayout());

        sampleFileList.setModel(new javax.swing.DefaultListModel());
        // The model is set first and then read back, so sampleListModel is the exact model the
        // JList shows, and entries added to it appear in the list.
        sampleListModel = (DefaultListModel) sampleFileList.getModel();
        sampleScrollPane.setViewportView(sampleFileList);

        samplePanel.add(sampleScrollPane, java.awt.BorderLayout.CENTER);

        sampleChosePanel.setLayout(new java.awt.GridBagLayout());

        removeAllButton.setFont(new java.awt.Font("Arial", 1, 12));
        removeAllButton.setText("Remove All");
        removeAllButton.setMaximumSize(new java.awt.Dimension(200, 23));
        removeAllButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeAllButtonActionPerformed(evt);
            }
        });
        sampleChosePanel.add(removeAllButton, new java.awt.GridBagConstraints());

        removeButton.setFont(new java.awt.Font("Arial", 1, 12));
        removeButton.setText("Remove");
        removeButton.setMaximumSize(new java.awt.Dimension(200, 23));
        removeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        sampleChosePanel.add(removeButton, new java.awt.GridBagConstraints());

        addButton.setFont(new java.awt.Font("Arial", 1, 12));
        addButton.setText("Add File");
        addButton.setMaximumSize(new java.awt.Dimension(200, 23));
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        sampleChosePanel.add(addButton, new java.awt.GridBagConstraints());

        samplePanel.add(sampleChosePanel, java.awt.BorderLayout.SOUTH);

        mainPanel.add(samplePanel, java.awt.BorderLayout.NORTH);

        resultPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Result File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        resultPanel.setLayout(new java.awt.BorderLayout());

        resultFileList.setModel(new javax.swing.DefaultListModel());
        // listModel is obtained the same way. The worker thread clears it and fills it during a
        // run.
        listModel = (DefaultListModel) resultFileList.getModel();
        resultScrollPane.setViewportView(resultFileList);

        resultPanel.add(resultScrollPane, java.awt.BorderLayout.CENTER);

        resultChoosePanel.setPreferredSize(new java.awt.Dimension(100, 28));
        resultChoosePanel.setLayout(new java.awt.GridBagLayout());

        resultLabel.setFont(new java.awt.Font("Arial", 1, 12));
        resultLabel.setText("Result Export Folder ");
        resultChoosePanel.add(resultLabel, new java.awt.GridBagConstraints());

        resultTextField.setMaximumSize(new java.awt.Dimension(500, 23));
        resultTextField.setMinimumSize(new java.awt.Dimension(200, 23));
        resultTextField.setPreferredSize(new java.awt.Dimension(300, 23));
        resultChoosePanel.add(resultTextField, new java.awt.GridBagConstraints());

        resultButton.setText(">>");
        resultButton.setMaximumSize(new java.awt.Dimension(60, 23));
        resultButton.setPreferredSize(new java.awt.Dimension(50, 23));
        resultButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resultButtonActionPerformed(evt);
            }
        });
        resultChoosePanel.add(resultButton, new java.awt.GridBagConstraints());

        resultPanel.add(resultChoosePanel, java.awt.BorderLayout.PAGE_END);

        mainPanel.add(resultPanel, java.awt.BorderLayout.CENTER);

        controlPanel.setLayout(new javax.swing.BoxLayout(controlPanel, javax.swing.BoxLayout.LINE_AXIS));

        thresholdPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Threshold", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setPreferredSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setLayout(new javax.swing.BoxLayout(thresholdPanel, javax.swing.BoxLayout.LINE_AXIS));

        thresholdButtonGroup.add(highRadioButton);
        highRadioButton.setFont(new java.awt.Font("Arial", 1, 12));
        highRadioButton.setText("High");
        highRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        highRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(highRadioButton);

        thresholdButtonGroup.add(mediumRadioButton);
        mediumRadioButton.setFont(new java.awt.Font("Arial", 1, 12));
        // Medium is selected at start. The button group then keeps one of the four selected as the
        // user clicks, so Submit normally finds a threshold.
        mediumRadioButton.setSelected(true);
        mediumRadioButton.setText("Medium");
        mediumRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mediumRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(mediumRadioButton);

        thresholdButtonGroup.add(lowRadioButton);
        lowRadioButton.setFont(new java.awt.Font("Arial", 1, 12));
        lowRadioButton.setText("Low");
        lowRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lowRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(lowRadioButton);

        thresholdButtonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("Arial", 1, 12));
        allRadioButton.setText("All");
        allRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        allRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(allRadioButton);

        controlPanel.add(thresholdPanel);

        consolePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Console", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        consolePanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        consolePanel.setMinimumSize(new java.awt.Dimension(200, 60));
        consolePanel.setPreferredSize(new java.awt.Dimension(200, 60));
        consolePanel.setLayout(new javax.swing.BoxLayout(consolePanel, javax.swing.BoxLayout.LINE_AXIS));

        clearButton.setFont(new java.awt.Font("Arial", 1, 12));
        clearButton.setText("Clear");
        clearButton.setAlignmentX(0.5F);
        clearButton.setMaximumSize(new java.awt.Dimension(400, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(70, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });
        consolePanel.add(clearButton);

        submitButton.setFont(new java.awt.Font("Arial", 1, 12));
        submitButton.setText("Submit");
        submitButton.setAlignmentX(0.5F);
        submitButton.setMaximumSize(new java.awt.Dimension(400, 23));
        submitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });
        consolePanel.add(submitButton);

        controlPanel.add(consolePanel);

        mainPanel.add(controlPanel, java.awt.BorderLayout.PAGE_END);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        kinaseScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PKs", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 500));

        kinaseClanTree.setCellRenderer(new CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        // Mouse clicks on the tree go to NodeSelectionListener, which is given the tree it serves.
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
        // expandRow uses visible row indexes, so the second call counts rows after the first
        // expansion has added its children.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
        kinaseClanTree.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        // pack sizes the window from the preferred sizes set above and in the constructor.
        pack();
    }// </editor-fold>
	// Remove all files
    private void removeAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeAllButtonActionPerformed
        // JList.removeAll is the Container method and removes child components. The visible
        // entries are cleared through the model on the next line.
        sampleFileList.removeAll();
        sampleListModel.removeAllElements();
        // A fresh list replaces the old one instead of clearing it, so a batch already iterating
        // the old list is unaffected.
        seqFileList = new LinkedList();
    }//GEN-LAST:event_removeAllButtonActionPerformed
	// Remove selected file
    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        // With nothing selected, only a warning is shown.
        if (sampleFileList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            // getSelectedIndex returns the lowest selected index, so one entry is removed per
            // click even when several are selected.
            int selectedIndex = sampleFileList.getSelectedIndex();
            sampleListModel.removeElementAt(selectedIndex);
            // The list model and seqFileList are kept in the same order, so one index removes the
            // same file from both. A copy is changed, so a running batch keeps iterating its own
            // list.
            seqFileList = new LinkedList(seqFileList);
            seqFileList.remove(selectedIndex);
        }
    }//GEN-LAST:event_removeButtonActionPerformed
	// Add sequence from FASTA file
    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        // FileChooser for multiple selection
        JFileChooser fc = new JFileChooser();
        // Indicates multiple selection is enabled
        fc.setMultiSelectionEnabled(true);
        // Files are added only when the user confirms. Cancelling leaves the list unchanged.
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Get selected files
            File[] fileList = fc.getSelectedFiles();
            // Adds go to a copy for the same reason as in the remove handler.
            seqFileList = new LinkedList(seqFileList);
            // Each chosen file is checked against the list as it grows, and a file already listed
            // is skipped with a warning. contains relies on File.equals, which compares path text,
            // so one file reached by two different paths counts as two.
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];

                // Check exists
                if (seqFileList.contains(file)) {
                    JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
                } else {
                    seqFileList.add(file);
                    // The model gets the absolute path while seqFileList keeps the File at the
                    // same position. The remove handler relies on the two staying aligned.
                    sampleListModel.addElement(file.getAbsolutePath());
                }
            }
        }
    }//GEN-LAST:event_addButtonActionPerformed
	// Choose export folder
    private void resultButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resultButtonActionPerformed
        JFileChooser fc = new JFileChooser();
        // Only directories can be chosen. The accept-all filter is dropped and a single Filter is
        // offered.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("", "Folder"));
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The chosen path fills the text field, which the user may also edit by hand. Submit
            // and the worker read the folder from there.
            resultTextField.setText(fc.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_resultButtonActionPerformed
	// Clear all choices
    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        // Resets files, results, export folder and kinase selection. The threshold choice and the
        // state of Submit are left as they are.
        sampleFileList.removeAll();
        listModel.removeAllElements();
        sampleListModel.removeAllElements();
        resultTextField.setText("");
        seqFileList = new LinkedList();
        // root is reassigned from kinaseTree before the new JTree is built, because Submit walks
        // root and not the tree widget.
        root = kinaseTree.getCheckRoot();
        // A new JTree replaces the field. It gets the same renderer, selection mode, line style,
        // listener and border as in initComponents, and is also registered for tooltips.
        kinaseClanTree = new JTree(root);
        kinaseClanTree.setCellRenderer(new CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Adding the tree to the viewport makes it the view in place of the old tree.
        kinaseScrollPane.getViewport().add(kinaseClanTree);
        kinaseClanTree.expandRow(1);
        // Rows are expanded after the tree is in the viewport, using the same indexes as at
        // startup.
        kinaseClanTree.expandRow(10);
    }//GEN-LAST:event_clearButtonActionPerformed

    /**
     * Validates inputs in order: files, export folder, then at least one checked kinase. Each
     * rejection shows a warning and re-enables Submit. A started worker leaves Submit disabled
     * until its run ends.
     */
    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        try {
            // The button is disabled first, so a second click does not fire while this one is
            // being checked or its batch is running.
            submitButton.setEnabled(false);
            // Not choose seq file
            if (seqFileList.size() == 0) {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
                // Not choose a folder to export
            } else if (resultTextField.getText().equals("")) {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose a prediction export fold. ", "Warning", JOptionPane.WARNING_MESSAGE);
            } else {
                // LinkedList of selected nodes
                LinkedList nodeList = new LinkedList();
                // Enumeration of nodes in the tree
                Enumeration enumeration = root.breadthFirstEnumeration();
                // Not choose any kinase
                boolean isSelected = false;
                // A breadth-first walk over every node, root included. Each checked node adds one
                // string to nodeList.
                while (enumeration.hasMoreElements()) {
                    CheckNode node = (CheckNode) enumeration.nextElement();
                    if (node.isSelected()) {
                        String code = node.getCode();
                        StringBuffer sb = new StringBuffer("");
                        TreeNode[] nodes = node.getPath();
                        // isSelected is set only inside this loop, so it turns true only for a
                        // checked node at depth two or more. A checked root or depth-one node
                        // still adds a string made of an underscore and its code, but it does not
                        // count as a selection.
                        for (int i = 2; i < nodes.length; i++) {
                            sb.append(nodes[i].toString() + "/");
                            isSelected = true;
                        }
                        // The format must equal the one the worker rebuilds from KinaseFamily:
                        // family, then a slash, then an underscore, then the code.
                        nodeList.add(sb.toString() + "_" + code);
                    }
                }
                // One or more kinase is selected
                if (isSelected) {
                    // Get threshold
                    String threshold = "";
                    // The selected radio button maps to the text High, Medium, Low or All, which
                    // the worker hands to GPS2Predictor.
                    if (highRadioButton.isSelected()) {
                        threshold = "High";
                    } else if (mediumRadioButton.isSelected()) {
                        threshold = "Medium";
                    } else if (lowRadioButton.isSelected()) {
                        threshold = "Low";
                    } else if (allRadioButton.isSelected()) {
                        threshold = "All";
                    }
                    // Predict
                    new BatchPredictionThread(nodeList, threshold).start();
                    // Not choose kinases
                } else {
                    // No checked node at depth two or more was found, so no thread is started.
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Please choose one or more kinases ! ", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            }
        } catch (HeadlessException ex) {
            // Without a display the warnings cannot be shown, so only Submit is re-enabled.
            submitButton.setEnabled(true);
        }
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * Standalone entry point. It builds the dialog, modal, over a JFrame that is never shown, and
     * does so on the event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                GPS2BatchDialog dialog = new GPS2BatchDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window ends the whole process here, on top of the dialog's
                        // own dispose on close.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
