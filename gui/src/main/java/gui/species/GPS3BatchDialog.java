/*
 * Batch dialog that runs GPS3 phosphorylation-site prediction over a queue of sequence files and
 * writes one result file per input into a chosen folder. The add and remove buttons build the
 * queue, and they keep seqFileList and the visible sample list in step by index. The user checks
 * kinases in a checkbox tree and picks an organism, which swaps both that tree and the
 * kinaseFamilyList used for family lookup. Submit checks the inputs, turns each checked tree node
 * into a slash-terminated path key, and starts BatchPredictionThread. That thread splits each file
 * into FASTA records, runs GPS3Predictor for every key that matches a family, writes the results
 * with ResultWriter and lists the output paths. The submit button stays disabled from the click
 * until a failed check or the finished thread enables it again.
 */
package gui.species;

import gui.CheckNode;
import gui.CheckRenderer;
import gui.Filter;
import gui.NodeSelectionListener;
import gui.ProgressDialog;
import gui.Tools;
import gui.classical.KinaseFamily;
import gui.classical.ResultWriter;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.io.File;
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
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

/**
 * Predictor of GPS3 kinase specific phosphorylation sites
 */
public class GPS3BatchDialog extends javax.swing.JDialog
{

    /**
     * Declared before kinaseTree because field initializers run in textual order, and the tree's
     * initializer needs the organism path from this object.
     */
    private OrganismAbbreviation organismAbbreviation = new OrganismAbbreviation();
    /**
     * Starts on the H.sapiens tree, matching index 7 of the organism combo box, so the first view
     * and the selected organism agree without the item listener firing.
     */
    private KinaseTree kinaseTree = new KinaseTree(organismAbbreviation.getOrganismPath("H.sapiens"));
    /**
     * Family lookup uses this list; choosing another organism replaces it with the tree and root.
     */
    private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();
    /**
     * Field initializers run before the constructor body, so root already holds this tree's root
     * when initComponents builds kinaseClanTree on it.
     */
    private CheckNode root = kinaseTree.getCheckRoot();
    /**
     * Queue of File objects in display order; index i here is row i of sampleListModel. Handlers
     * replace it with a new list instead of changing it in place, so a batch thread already
     * iterating the old list is not disturbed.
     */
    private LinkedList seqFileList = new LinkedList();
    /**
     * Model of the result list; the batch thread clears it at start and adds one output path per
     * queued input file.
     */
    private DefaultListModel listModel;
    /**
     * Model behind sampleFileList holding absolute paths, kept index-aligned with seqFileList by
     * the add and remove handlers.
     */
    private DefaultListModel sampleListModel;
    private javax.swing.JLabel ThresholdLabel;
    private javax.swing.JButton addButton;
    private javax.swing.JButton clearButton;
    private javax.swing.JPanel consolePanel;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JTree kinaseClanTree;
    private javax.swing.JScrollPane kinaseScrollPane;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JComboBox organismComboBox;
    private javax.swing.JLabel organismLabel;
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
    private javax.swing.JComboBox thresholdComboBox;
    private javax.swing.JPanel thresholdPanel;

    /**
     * Runs the prediction over every queued sequence file in the background
     */
    class BatchPredictionThread extends Thread
    {

        /**
         * Threshold text taken from the combo box at submit time, such as "Medium", handed
         * unchanged to each GPS3Predictor.
         */
        private String threshold;
        /**
         * Path keys of the checked tree nodes, each ending in "/", as built by
         * submitButtonActionPerformed.
         */
        private java.util.LinkedList nodeList;
        /**
         * Output folder read once in the constructor, so editing the text field after submit does
         * not move a running batch's output.
         */
        private String foldPath;

        public BatchPredictionThread(java.util.LinkedList nodeList, String threshold)
        {
            this.nodeList = nodeList;
            this.threshold = threshold;
            foldPath = resultTextField.getText().trim();
        }

        /**
         * Nests four loops: files, their FASTA records, node keys, and families, so every matching
         * family is predicted on every readable record. Progress is shared out evenly. Each file
         * owns 100 / files percent, each record an equal part of that, and each key an equal part
         * of the record's share. With 2 files, a file of 4 records and 5 keys, the steps are 50,
         * 12.5 and 2.5. Records without a sequence advance nothing, and the bar is forced to 100
         * at the end.
         */
        @Override
        public void run()
        {
            try
            {
                //initialize ProgressDialog
                ProgressDialog progressDialog;
                progressDialog = new ProgressDialog();
                Tools.WindowCenter(progressDialog);
                
                //initialize progress step
                double progressPercent = 0;
                // Submit starts this thread only after seeing a non-empty seqFileList, which keeps
                // this divisor above zero.
                double progressLargeStep = 100.0 / seqFileList.size();

                //initialize errorFileList
                java.util.LinkedList errorFileList = new LinkedList();
                
                //clear ListModel
                listModel.clear();
                
                //start prediciton
                Iterator fileIt = seqFileList.iterator();
                // The iterator belongs to the list seqFileList held when it was taken; the add and
                // remove handlers swap in a copy, so this loop keeps the queue as it stood.
                while (fileIt.hasNext())
                {
                    File file = (File) fileIt.next();
                    // Every record of this file writes to the same foldPath/fileName, where
                    // fileName comes from Tools.FileNameFormat applied to the input name with
                    // "gps".
                    Sequence2Fasta sequence2Fasta = new Sequence2Fasta(file);
                    String fileName = Tools.FileNameFormat(file.getName(), "gps");

                    java.util.LinkedList fastaList = sequence2Fasta.getFastaList();
                    // A file yielding no records writes nothing and advances no progress, but its
                    // output path is still added to the result list after this block.
                    if (fastaList.size() > 0)
                    {
                        double progressSmallStep = progressLargeStep / fastaList.size();
                        Iterator fastaIt = fastaList.iterator();
                        while (fastaIt.hasNext())
                        {
                            Fasta fasta = (Fasta) fastaIt.next();
                            String seq = fasta.getSequence();
                            java.util.LinkedList resultList = new LinkedList();
                            // Each record's result list begins with a GPSResult that carries only
                            // the record name and -1 as its first argument. It is written ahead of
                            // the prediction results.
                            resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0, 0, 0));
                            // The final error message reports a record with a null sequence as not
                            // fitting the FASTA format; such a record is logged and the writer
                            // gets null instead of a result list.
                            if (seq != null)
                            {
                                // nodeList is non-empty here, because submit starts the thread
                                // only when some checked node produced a non-empty key, and that
                                // key went into nodeList.
                                double progressMiniStep = progressSmallStep / nodeList.size();
                                Iterator nodeIt = nodeList.iterator();
                                while (nodeIt.hasNext())
                                {
                                    // Set before the key is processed, so the bar shows the work
                                    // finished before this key.
                                    progressDialog.setProcessValue(progressPercent);
                                    String nodeStr = (String) nodeIt.next();
                                    // The field is read again for each key, so the lookup uses
                                    // whatever family list the organism combo last installed.
                                    Iterator it = kinaseFamilyList.iterator();
                                    while (it.hasNext())
                                    {
                                        KinaseFamily kinaseFamily = (KinaseFamily) it.next();
                                        // Keys built in submitButtonActionPerformed end with "/",
                                        // so the family name gets the same suffix before
                                        // comparing; group nodes match no family and add no
                                        // results.
                                        if (nodeStr.equals(kinaseFamily.getFamily() + "/"))
                                        {
                                            // A new predictor is built per matching family, and
                                            // its results are appended. Output is therefore
                                            // ordered by key in nodeList order, then by family
                                            // list order.
                                            resultList.addAll(new GPS3Predictor(threshold,kinaseFamily).getResultList(seq));
                                        }
                                    }
                                    progressPercent += progressMiniStep;
                                }
                                // Written once per record after every key has run, with the name
                                // entry first and then all matching families' results.
                                new ResultWriter(foldPath + "/" + fileName).txtOutput(resultList);
                            }
                            else
                            {
                                new ResultWriter(foldPath + "/" + fileName).txtOutput(null);
                                // Each entry is the file path and the record name separated by a
                                // space; the final message shows one entry per line.
                                errorFileList.add(file.getPath() + " " + fasta.getName());
                            }
                        }  
                    }
                   //Append elements to listModel
                   listModel.addElement(foldPath + File.separator + fileName);
                }
                //Set progress value to 100
                progressDialog.setProcessValue(100.0);
                
                //Dispose progressDialog
                if (errorFileList.size() == 0)
                {
                    // Both branches dispose the progress window and enable submit before the modal
                    // message, so the button already works while the message is open.
                    progressDialog.dispose();
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Batch Predict Completed. ");
                }
                else
                {
                    progressDialog.dispose();
                    // This branch has at least one error entry, so the message always names at
                    // least one record.
                    StringBuffer sb = new StringBuffer("");
                    Iterator it = errorFileList.iterator();
                    while (it.hasNext())
                    {
                        String errorFile = (String) it.next();
                        sb.append(errorFile + "\n");
                    }
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(new JDialog(), "The sequence :\n" + sb.toString() + "not fit the FASTA format ! ", "Error", JOptionPane.ERROR_MESSAGE);
                } 
            }
            catch (java.awt.HeadlessException ex)
            {
                // A HeadlessException from the progress or message dialogs ends the batch early;
                // submit is enabled so another run can start.
                submitButton.setEnabled(true);
            }

        }
    }

    /**
     * Creates new form GPS3BatchDialog
     */
    public GPS3BatchDialog(java.awt.Frame parent, boolean modal)
    {
        // pack() at the end of initComponents sizes the dialog from this preferred size.
        super(parent, modal);
        setPreferredSize(new Dimension(850, 600));
        initComponents();
    }

   /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds the kinase tree on the west side and a main panel in the centre. That panel
        // stacks the sample queue, then the result list with the output folder picker, then the
        // organism, threshold and button row. Listeners only forward to the handler methods below.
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
        organismLabel = new javax.swing.JLabel();
        organismComboBox = new javax.swing.JComboBox();
        ThresholdLabel = new javax.swing.JLabel();
        thresholdComboBox = new javax.swing.JComboBox();
        consolePanel = new javax.swing.JPanel();
        clearButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        kinaseScrollPane = new javax.swing.JScrollPane();
        // Built on the root field, which still holds the H.sapiens tree from the field
        // initializers.
        kinaseClanTree = new javax.swing.JTree(root);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Batch Predictor");
        setMinimumSize(new java.awt.Dimension(870, 600));

        mainPanel.setLayout(new java.awt.BorderLayout());

        samplePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sequence File List", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        samplePanel.setMinimumSize(new java.awt.Dimension(250, 82));
        samplePanel.setPreferredSize(new java.awt.Dimension(250, 250));
        samplePanel.setLayout(new java.awt.BorderLayout());

        // A new DefaultListModel is installed so the cast on the next line holds; the handlers
        // then change sampleListModel directly.
        sampleFileList.setModel(new DefaultListModel());
        sampleListModel = (DefaultListModel)sampleFileList.getModel();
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

        // Same pattern for the result list; listModel is the model the batch thread fills.
        resultFileList.setModel(new DefaultListModel());
        listModel = (DefaultListModel)resultFileList.getModel();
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

        thresholdPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Options", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        thresholdPanel.setMaximumSize(new java.awt.Dimension(1000, 60));
        thresholdPanel.setMinimumSize(new java.awt.Dimension(300, 60));
        thresholdPanel.setPreferredSize(new java.awt.Dimension(300, 60));

        organismLabel.setText("Organism");

        // On selection these names are passed to OrganismAbbreviation.getOrganismPath, except
        // "NONE", which the item handler maps to a KinaseTree built without a path.
        organismComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "A.thaliana", "B.taurus", "C.elegans", "C.familiaris", "D.rerio", "D.melanogaster", "G.gallus", "H.sapiens", "M.musculus", "O.cuniculus", "R.norvegicus", "S.cerevisiae", "S.pombe", "S.scrofa", "NONE" }));
        // Index 7 is "H.sapiens", matching the tree built by the field initializer. It is set
        // before the item listener is added, so no tree rebuild runs during construction.
        organismComboBox.setSelectedIndex(7);
        organismComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                organismComboBoxItemStateChanged(evt);
            }
        });
        organismComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                organismComboBoxActionPerformed(evt);
            }
        });

        ThresholdLabel.setText("Threshold");

        thresholdComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "High", "Medium", "Low", "All" }));
        // Index 1 is "Medium"; the selected text becomes the threshold on submit.
        thresholdComboBox.setSelectedIndex(1);

        javax.swing.GroupLayout thresholdPanelLayout = new javax.swing.GroupLayout(thresholdPanel);
        thresholdPanel.setLayout(thresholdPanelLayout);
        thresholdPanelLayout.setHorizontalGroup(
            thresholdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(thresholdPanelLayout.createSequentialGroup()
                .addComponent(organismLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(organismComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 74, Short.MAX_VALUE)
                .addComponent(ThresholdLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(thresholdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        thresholdPanelLayout.setVerticalGroup(
            thresholdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(thresholdPanelLayout.createSequentialGroup()
                .addGap(3, 3, 3)
                .addGroup(thresholdPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(organismLabel)
                    .addComponent(organismComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ThresholdLabel)
                    .addComponent(thresholdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(7, 7, 7))
        );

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

        kinaseClanTree.setCellRenderer(new CheckRenderer());
        // The checked state read on submit is CheckNode.isSelected, not the JTree selection model.
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle","Angled");
        kinaseClanTree.setShowsRootHandles(true);
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
        // Rows count only visible nodes, so row 10 is counted after row 1 has been expanded; JTree
        // ignores a row number outside the visible range.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
        kinaseClanTree.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        // Lays out every panel at its preferred size inside the dialog size set in the
        // constructor.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    //Event handlers
    private void removeAllButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeAllButtonActionPerformed
        // This is Container.removeAll, which removes child components; the queue rows are cleared
        // through the model on the next line.
        sampleFileList.removeAll();
        sampleListModel.removeAllElements();
        // A new list rather than clear(), so a running batch keeps iterating the old queue.
        seqFileList = new LinkedList();
    }//GEN-LAST:event_removeAllButtonActionPerformed

    private void removeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removeButtonActionPerformed
        // Nothing is removed unless a row is selected.
        if(sampleFileList.isSelectionEmpty())
        {
            JOptionPane.showMessageDialog(null,"Please select a sequence file .","Warning",JOptionPane.WARNING_MESSAGE);
        }
        else
        {
            // Only the first selected row is removed; the view model and seqFileList share
            // indices, so both are removed at the same position. A copy is changed, so a running
            // batch keeps iterating its own list.
            int selectedIndex = sampleFileList.getSelectedIndex();
            sampleListModel.removeElementAt(selectedIndex);
            seqFileList = new LinkedList(seqFileList);
            // remove(int) drops by position, matching removeElementAt above. With rows a, b, c and
            // b selected, both lists lose index 1, and c moves to index 1 in each.
            seqFileList.remove(selectedIndex);
        }
    }//GEN-LAST:event_removeButtonActionPerformed

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setMultiSelectionEnabled(true);//ENABLE multi-file select
        int returnVal = fc.showOpenDialog(this);
        
        // Cancel or a chooser error leaves the queue unchanged.
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            //get multi-selected files
            File[] fileList = fc.getSelectedFiles();
            // Copied once before the loop, so a running batch keeps its own list while this one
            // grows.
            seqFileList = new LinkedList(seqFileList);
            for(int i=0;i<fileList.length;i++)
            {
                File file = fileList[i];
                // File.equals compares paths, so a file already queued, or picked twice in this
                // selection, is warned about and skipped; the other chosen files are still added.
                if (seqFileList.contains(file))
                {
                    JOptionPane.showMessageDialog(null, file.getName() + " already exists.","Warning",JOptionPane.WARNING_MESSAGE);
                }
                else
                {
                    seqFileList.add(file);
                    // Appended at the same index as the File just added to seqFileList.
                    sampleListModel.addElement(file.getAbsolutePath());
                }
            }
        }
    }//GEN-LAST:event_addButtonActionPerformed

    private void resultButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_resultButtonActionPerformed
        JFileChooser fc = new JFileChooser();
        // Only folders can be picked; the chosen path goes into resultTextField, which the batch
        // thread reads when it is created.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY );/*SET FILE view TO DIRECTORIES */
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("", "Folder"));
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            resultTextField.setText(fc.getSelectedFile().getPath());
        }
    }//GEN-LAST:event_resultButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        // Resets the queue, the result list and the output folder; the selected organism, the
        // threshold and kinaseFamilyList are kept.
        sampleFileList.removeAll();
        listModel.removeAllElements();
        sampleListModel.removeAllElements();
        resultTextField.setText("");
        seqFileList = new LinkedList();

        //set update kinaseClanTree
        root = kinaseTree.getCheckRoot();
        kinaseClanTree = new JTree(root);
        kinaseClanTree.setCellRenderer(new CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle","Angled");
        kinaseClanTree.setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());    
        // Adding to the viewport replaces its current view with the new tree.
        kinaseScrollPane.getViewport().add(kinaseClanTree);
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
    }//GEN-LAST:event_clearButtonActionPerformed

    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        //get seleced treenodes
        try
        {
            // Disabled first, so repeated clicks cannot start a second batch. Every branch that
            // does not start the thread enables it again, and the thread enables it when it
            // finishes.
            submitButton.setEnabled(false);
            if (seqFileList.size() == 0)
            {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose one or more sequence files. ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
            else if (resultTextField.getText().equals(""))
            {
                submitButton.setEnabled(true);
                JOptionPane.showMessageDialog(null, "Please choose a prediction export fold. ", "Warning", JOptionPane.WARNING_MESSAGE);
            }
            else
            {
                java.util.LinkedList nodeList = new java.util.LinkedList();
                boolean isSelected = false;
                // A breadth-first walk visits root and all its descendants; a checked parent and
                // its checked children each produce their own key.
                for (java.util.Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();)
                {
                    CheckNode node = (CheckNode) e.nextElement();
                    if (node.isSelected())
                    {
                        StringBuffer sb = new StringBuffer("");
                        TreeNode[] nodes = node.getPath();
                        // Skips the first two path entries and appends "/" after each remaining
                        // name. A node with path root, A, B, C gives "B/C/". The root or a child
                        // of root gives "", which is added to nodeList but matches no family,
                        // because family + "/" is never empty.
                        for (int i = 2; i < nodes.length; i++)
                        {
                            sb.append(nodes[i].toString() + "/");//Add "/" to the end
                            // Becomes true only when some checked node lies at depth two or more,
                            // that is, when it produced a non-empty key.
                            isSelected = true;
                        }
                        nodeList.add(sb.toString());
                    }
                }
                if (isSelected)
                {
                    // The item's text, one of "High", "Medium", "Low" or "All".
                    String threshold = thresholdComboBox.getSelectedItem().toString();
                    // Runs on its own thread, so this handler returns and the event thread is not
                    // blocked during the batch.
                    new BatchPredictionThread(nodeList, threshold).start();
                }
                else
                {
                    submitButton.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "Please choose one or more kinases ! ", "Warning", JOptionPane.WARNING_MESSAGE);
                }
            }
            
        }
        catch (java.awt.HeadlessException ex)
        {
            // A HeadlessException from a warning dialog leaves the form usable by enabling submit
            // again.
            submitButton.setEnabled(true);
        }
       
}//GEN-LAST:event_submitButtonActionPerformed

private void organismComboBoxItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_organismComboBoxItemStateChanged
    // A selection change fires DESELECTED for the old item and SELECTED for the new one; handling
    // only SELECTED rebuilds once per change.
    if (evt.getStateChange() == ItemEvent.SELECTED)
    {
        String shortname = (String) organismComboBox.getSelectedItem();
        KinaseTree kinaseTreeOrganism = null;
        // "NONE" uses the no-argument KinaseTree instead of an organism path lookup.
        if (shortname.equals("NONE"))
        {
            kinaseTreeOrganism = new KinaseTree();
        }
        else
        {
            String familypath = organismAbbreviation.getOrganismPath(shortname);
            kinaseTreeOrganism = new KinaseTree(familypath);
        }
        kinaseTree = kinaseTreeOrganism;
        // kinaseFamilyList and root come from the same new tree, so keys built from the new
        // checkboxes are matched against that organism's families.
        kinaseFamilyList = kinaseTree.getKinaseClanList();
        //Add checkboxes to kinase tree
        root = kinaseTreeOrganism.getCheckRoot();
        kinaseClanTree = new JTree(root);
        kinaseClanTree.setCellRenderer(new CheckRenderer());
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
        kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // Replaces the viewport view; the previous tree and its checked marks are no longer shown
        // or read by submit.
        kinaseScrollPane.getViewport().add(kinaseClanTree);
        // Same expansion as the initial tree, counted over visible rows after row 1 opens.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
    }

}//GEN-LAST:event_organismComboBoxItemStateChanged

private void organismComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_organismComboBoxActionPerformed
}//GEN-LAST:event_organismComboBoxActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Builds and shows the dialog on the event thread with a new frame as parent, so the
        // dialog can be launched on its own.
        java.awt.EventQueue.invokeLater(new Runnable()
        {

            public void run()
            {
                GPS3BatchDialog dialog = new GPS3BatchDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter()
                {

                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        // Closing from the title bar exits the JVM, while the dialog's own close
                        // operation only disposes it.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
