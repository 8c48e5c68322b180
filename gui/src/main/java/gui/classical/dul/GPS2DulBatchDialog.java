/*
 * Runs kinase-site prediction in batch over a list of sequence files and writes one result file
 * per input into a chosen folder. The user adds files, picks an export folder and a threshold, and
 * checks nodes in a kinase tree. Submit turns each checked node into a path key and starts a
 * worker thread. The worker splits each file into FASTA records, runs a GPS2Predictor for each
 * kinase family whose key matches a node, and lists the written paths. seqFileList and listModel
 * are shared between the button handlers and the worker; Submit stays disabled while the worker
 * runs.
 */
package gui.classical.dul;

import gui.Filter;
import gui.ProgressDialog;
import gui.Tools;
import gui.classical.GPS2Predictor;
import gui.classical.KinaseFamily;
import gui.classical.ResultWriter;

import java.awt.Dimension;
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

public class GPS2DulBatchDialog extends javax.swing.JDialog {

    private KinaseTree kinaseTree = new KinaseTree();
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Field initializers run before the constructor body, so root is already set when
     * initComponents builds the JTree from it. kinaseFamilyList is read once here and is only ever
     * matched against node keys by the worker.
     */
    private gui.CheckNode root = kinaseTree.getCheckRoot();
    /**
     * Holds the File objects to predict, kept in the same order as sampleListModel so that Remove
     * can use the list's selection index on both.
     */
    private LinkedList seqFileList = new LinkedList();

    /**
     * The preferred size is set before initComponents, whose pack() then lays the window out at
     * 800x600.
     */
    public GPS2DulBatchDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        this.setPreferredSize(new Dimension(800, 600));
        initComponents();

    }

    /**
     * Runs the whole batch on its own thread, so the submit handler returns at once. It reads
     * seqFileList and kinaseFamilyList and writes listModel and submitButton from that thread.
     */
    class BatchPredictionThread extends Thread {

        private String threshold;
        private LinkedList nodeList;
        private String foldPath;

        public BatchPredictionThread(LinkedList nodeList, String threshold) {
            this.nodeList = nodeList;
            this.threshold = threshold;
            // The folder is read when the thread object is built in the submit handler, so editing
            // the text field during a run does not change where this run writes.
            this.foldPath = resultTextField.getText().trim();
        }

        @Override
        public void run() {
            try {
                ProgressDialog progressDialog = new ProgressDialog();
                Tools.WindowCenter(progressDialog);
                double progressPercent = 0.0;
                // Each file gets an equal share of 100 percent, split evenly over its records and
                // then over the checked nodes. Example: 2 files, the first with 4 records, 5 nodes
                // gives a large step of 50, a small step of 12.5 and a mini step of 2.5. The
                // divisor is never zero because submit refuses an empty file list.
                double progressLargeStep = (double) 100 / seqFileList.size();
                LinkedList errorFileList = new LinkedList();
                // Cleared at the start so the result list shows only this run's outputs.
                listModel.clear();
                Iterator fileIt = seqFileList.iterator();
                while (fileIt.hasNext()) {
                    File file = (File) fileIt.next();
                    Sequence2Fasta sequence2Fasta = new Sequence2Fasta(file);
                    String fileName = Tools.FileNameFormat(file.getName(), "gps");
                    LinkedList fastaList = sequence2Fasta.getFastaList();
                    // A file with no records writes nothing and adds no progress, but its path is
                    // still added to the result list below. The final setProcessValue(100) covers
                    // the missing share.
                    if (fastaList.size() > 0) {
                        double progressSmallStep = progressLargeStep / fastaList.size();
                        Iterator fastaIt = fastaList.iterator();
                        while (fastaIt.hasNext()) {
                            Fasta fasta = (Fasta) fastaIt.next();
                            String seq = fasta.getSequence();
                            LinkedList resultList = new LinkedList();
                            // Every record's list starts with this entry holding -1 and the record
                            // name, with empty text and zero numbers. The predictions are appended
                            // after it.
                            resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0.0, 0.0, 0));
                            // A null sequence counts as a record not in FASTA format. Its file
                            // path and record name are kept for the error message, and txtOutput
                            // gets null instead of a list.
                            if (seq != null) {
                                // nodeList is never empty here, because submit starts the thread
                                // only when at least one node key was added.
                                double progressMiniStep = progressSmallStep / nodeList.size();
                                Iterator nodeIt = nodeList.iterator();
                                while (nodeIt.hasNext()) {
                                    // The value is set before each node's work, so the dialog
                                    // shows the share finished before the current node.
                                    progressDialog.setProcessValue(progressPercent);
                                    String nodeStr = (String) nodeIt.next();
                                    // Every family is tested against each node. A family is run
                                    // once for each node key that equals its key.
                                    Iterator it = kinaseFamilyList.iterator();
                                    while (it.hasNext()) {
                                        KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                        // Node strings are built in the submit handler from the
                                        // tree path parts from depth 2, each followed by "/", then
                                        // "_" and the node's code. A node matches only if its
                                        // string equals the family, then "/_", then the code; any
                                        // other node string adds no results.
                                        if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
                                            // A new predictor is built for each match with the
                                            // chosen threshold string. Its results go after the
                                            // header entry, in the order the nodes and families
                                            // are visited.
                                            resultList.addAll(new GPS2Predictor(threshold,kinaseFamily).getResultList(seq));//add result
                                        }
                                    }
                                    progressPercent = progressPercent + progressMiniStep;
                                }
                                // Written once per record, after all nodes, to folder + "/" + the
                                // formatted file name. Each record of the same file uses this same
                                // path.
                                new ResultWriter(foldPath + "/" + fileName).txtOutput(resultList);
                            } else {
                                new ResultWriter(foldPath + "/" + fileName).txtOutput(null);//output nullObject
                                errorFileList.add(file.getPath() + " " + fasta.getName());
                            }

                        }
                    }
                    // The listed path joins with File.separator, while the write above joins with
                    // "/".
                    listModel.addElement(foldPath + File.separator + fileName);
                }
                // Set to exactly 100 after all files, whatever the summed steps reached.
                progressDialog.setProcessValue(100);
                // With no bad records a plain completion message is shown. Otherwise each bad file
                // path and record name goes on its own line of an error dialog. Both branches
                // close the progress dialog and re-enable Submit first.
                if (errorFileList.size() == 0) {
                    progressDialog.dispose();
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
                } else {
                    progressDialog.dispose();
                    StringBuffer sb = new StringBuffer("");
                    Iterator it = errorFileList.iterator();
                    while (it.hasNext()) {
                        String errorFile = (String) it.next();
                        sb.append(errorFile + "\n");
                    }
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);
                }
            } catch (java.awt.HeadlessException ex) {
                submitButton.setEnabled(true);
            }
        }//end run



    }

// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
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
        // Built on the CheckNode root from kinaseTree. Submit later walks that same root to find
        // the checked nodes.
        kinaseClanTree = new javax.swing.JTree(root);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Batch Predictor");
        setMinimumSize(new java.awt.Dimension(800, 600));
        mainPanel.setLayout(new java.awt.BorderLayout());

        samplePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sequence File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        samplePanel.setMinimumSize(new java.awt.Dimension(250, 82));
        samplePanel.setPreferredSize(new java.awt.Dimension(250, 250));
        samplePanel.setLayout(new java.awt.BorderLayout());

        // The model is set and then read back, so sampleListModel is the list's own model.
        // Handlers change the entries through it.
        sampleFileList.setModel(new DefaultListModel());
        sampleListModel=(DefaultListModel)sampleFileList.getModel();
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

        // listModel is the result list's own model; the worker clears it and appends each output
        // path to it.
        resultFileList.setModel(new DefaultListModel());
        listModel=(DefaultListModel)resultFileList.getModel();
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

        // All four buttons share one group, so selecting one clears the others. Medium starts
        // selected, and submit maps the selected button to the threshold string.
        thresholdButtonGroup.add(highRadioButton);
        highRadioButton.setFont(new java.awt.Font("Arial", 1, 12));
        highRadioButton.setText("High");
        highRadioButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        highRadioButton.setMaximumSize(new java.awt.Dimension(250, 23));
        thresholdPanel.add(highRadioButton);

        thresholdButtonGroup.add(mediumRadioButton);
        mediumRadioButton.setFont(new java.awt.Font("Arial", 1, 12));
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

        mainPanel.add(controlPanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        kinaseScrollPane.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "PKs", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 500));
        {
            // The check renderer and NodeSelectionListener let tree nodes be checked by mouse.
            // Clear repeats these steps on a new tree.
            kinaseClanTree.setCellRenderer(new gui.CheckRenderer());
            kinaseClanTree.getSelectionModel().setSelectionMode(
                    javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
            kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
            kinaseClanTree.setShowsRootHandles(true);
            kinaseClanTree.addMouseListener(new gui.NodeSelectionListener(kinaseClanTree));
            kinaseClanTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
            // Rows are counted among the visible rows, so row 10 is counted after row 1 has been
            // expanded.
            kinaseClanTree.expandRow(1);
            kinaseClanTree.expandRow(10);
            kinaseClanTree.setFont(new java.awt.Font("Arial", 0, 12));
        }
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void removeAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeAllButtonActionPerformed
        // JList.removeAll only removes child components; the entries are removed through the model
        // on the next line.
        sampleFileList.removeAll();
        sampleListModel.removeAllElements();
        // A new list is assigned rather than cleared, so a worker already iterating the old list
        // is not disturbed.
        seqFileList=new LinkedList();
    }//GEN-LAST:event_removeAllButtonActionPerformed

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        // Removing needs a selection; with none, a warning is shown and both lists stay as they
        // are.
        if (sampleFileList.isSelectionEmpty()) {
            JOptionPane.showMessageDialog(null, "Please select a sequence file .", "Warning", JOptionPane.WARNING_MESSAGE);
        } else {
            // Only the first selected entry is removed; the same index is removed from seqFileList
            // to keep both lists aligned. A copy is changed, so a running worker keeps its own
            // list.
            int selectedIndex = sampleFileList.getSelectedIndex();
            sampleListModel.removeElementAt(selectedIndex);
            seqFileList = new LinkedList(seqFileList);
            seqFileList.remove(selectedIndex);
        }
    }//GEN-LAST:event_removeButtonActionPerformed

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed

        JFileChooser fc = new JFileChooser();
        // Several files can be picked at once; each one is checked for duplicates on its own.
        fc.setMultiSelectionEnabled(true);
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File[] fileList = fc.getSelectedFiles();
            // A copy is changed instead of the list itself, so a worker iterating the old list
            // keeps it.
            seqFileList = new LinkedList(seqFileList);
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                // Duplicates are found with File.equals, which compares abstract paths, so the
                // same file reached by a different path is added again. A duplicate is skipped
                // with a warning, and the rest of the selection is still added.
                if (seqFileList.contains(file)) {//avoid adding the same file repeatedly
                    JOptionPane.showMessageDialog(null, file.getName() + " already exists.", "Warning", JOptionPane.WARNING_MESSAGE);
                } else {
                    seqFileList.add(file);
                    // The model shows the absolute path, while seqFileList keeps the File as the
                    // chooser returned it.
                    sampleListModel.addElement(file.getAbsolutePath());
                }
            }
        }

    }//GEN-LAST:event_addButtonActionPerformed

    private void resultButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resultButtonActionPerformed

        JFileChooser fc = new JFileChooser();
        // Only folders can be chosen; the chosen path becomes the export folder text.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("", "Folder"));
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // The field can also be typed into directly; submit only checks that it is not empty.
            resultTextField.setText(fc.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_resultButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        // Resets the sequence list, the result list, the folder text and the file list. Then a new
        // kinase tree replaces the old one in the scroll pane.
        sampleFileList.removeAll();
        listModel.removeAllElements();
        sampleListModel.removeAllElements();
        resultTextField.setText("");
        seqFileList = new LinkedList();
        // A new JTree is built on the root that kinaseTree returns now, set up like the first one
        // and put into the viewport. Submit walks whatever root this field holds at that time.
        root = kinaseTree.getCheckRoot();
        kinaseClanTree = new JTree(root);
        kinaseClanTree.setCellRenderer(new gui.CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        // This tree is also registered with the tooltip manager, which initComponents does not do
        // for the first tree.
        ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
        kinaseClanTree.addMouseListener(new gui.NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        kinaseScrollPane.getViewport().add(kinaseClanTree);
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
    }//GEN-LAST:event_clearButtonActionPerformed

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        try {
            // Disabled first to block a second submit. Each refusal below re-enables it, and on
            // success the worker re-enables it when it ends.
            submitButton.setEnabled(false);
            if (seqFileList.size() == 0) {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);

            } else if (resultTextField.getText().equals("")) {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose a prediction export fold. ", "Warning", JOptionPane.WARNING_MESSAGE);

            } else {
                LinkedList nodeList = new LinkedList();
                boolean isSelected = false;
                // Breadth-first over the whole tree, root included. Each checked node adds one
                // key, so the list follows tree level order.
                Enumeration enumeration = root.breadthFirstEnumeration();
                while (enumeration.hasMoreElements()) {
                    gui.CheckNode node = (gui.CheckNode) enumeration.nextElement();
                    if (node.isSelected()) {
                        StringBuffer sb = new StringBuffer("");
                        TreeNode[] nodes = node.getPath();
                        // Path parts above depth 2 are skipped and each part is followed by "/",
                        // then "_" and the node's code close the key: "A/B/_Y". A selected node
                        // above that depth adds only "_" and its code, and does not set isSelected.
                        for (int i = 2; i < nodes.length; i++) {
                            sb.append(nodes[i].toString() + "/");
                            isSelected = true;
                        }//end for
                        // Example: a checked node with path root, P, F and code c gives "F/_c".
                        // That form, family then "/_" then code, is the only one the worker
                        // matches.
                        nodeList.add(sb.toString() + "_" + node.getCode());
                    }
                }
                // isSelected becomes true only when a checked node lies at depth 2 or deeper. A
                // list holding only shallower keys is refused with the warning below.
                if (isSelected) {
                    // Maps the selected radio button to the string given to GPS2Predictor. It
                    // stays "" only if no button is selected.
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
                    // The thread gets its own node list and threshold, and it reads the folder
                    // field when it is built.
                    new BatchPredictionThread(nodeList, threshold).start();//batch prediction thread
                } else {
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Please choose one or more kinases ! ", "Warning", JOptionPane.WARNING_MESSAGE);
                }

            }
        } catch (java.awt.HeadlessException ex) {
            submitButton.setEnabled(true);
        }
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * Opens the dialog standalone with a new frame as parent. Closing the window exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                GPS2DulBatchDialog dialog = new GPS2DulBatchDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JRadioButton allRadioButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel consolePanel;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JRadioButton highRadioButton;
    /**
     * Replaced by a new tree whenever Clear is pressed.
     */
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
    private DefaultListModel listModel;
    /**
     * Mirrors seqFileList entry for entry, so one index serves both lists.
     */
    private DefaultListModel sampleListModel;
// End of variables declaration
}
