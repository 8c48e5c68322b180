/*
 * Shows, for the kinases of one organism, the prediction performance and member details of the
 * family picked in a tree. The tree comes from a KinaseTree for the organism chosen in the combo
 * box, with H.sapiens loaded at start. Selecting a node makes KinaseTreeSelectionListener find the
 * matching KinaseFamily in kinaseClanList. It fills performanceTable with that family's three
 * cutoffs and twelve performance tokens, and fills infoTable with one row per name in its info
 * string, joined against infoList. Changing organism replaces kinaseTree, root, kinaseClanList and
 * the JTree together, so the listener matches nodes against the list that belongs to the tree on
 * screen. RowHeaderRenderer draws the High/Medium/Low labels beside performanceTable and shades
 * the label of each selected row.
 */
package gui.species;

import gui.AccessLink;
import gui.CenterTableRenderer;
import gui.CheckNode;
import gui.CheckRenderer;
import gui.GeneralTableModel;
import gui.NodeSelectionListener;
import gui.classical.Information;
import gui.classical.InformationAnalyser;
import gui.classical.KinaseFamily;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Field initialisers run before the constructor body, so root, performance and information already
 * hold data when initComponents builds the tree and tables from them.
 */
public class PerformanceDialog extends javax.swing.JDialog {
   
    /**
     * Indexed by row in RowHeaderRenderer; the order must match the rows the listener fills from
     * getHigh, getMedium and getLow.
     */
    private final String[] rowheader = {"High", "Medium", "Low"};
    /**
     * Column 0 takes a cutoff, and columns 1 to 4 take the performance tokens in this order within
     * each row.
     */
    private final String[] columnheader = {"Cutoff", "Ac", "Sn", "Sp", "Mcc"};
    /**
     * Column 4 holds the UniProt link, and the click handler reads it by that index.
     */
    private final String[] infoheader = {"Name", "Group","Family", "Subfamily", "UniProt"};
    /**
     * Loaded once per dialog and scanned by name for every info token of a selected family.
     */
    private final LinkedList infoList = new InformationAnalyser().getInfoList();
    private OrganismAbbreviation organismAbbreviation = new OrganismAbbreviation();
    /**
     * Initialisers run top to bottom, so organismAbbreviation must come before kinaseTree, and
     * kinaseTree before kinaseClanList and root.
     */
    private KinaseTree kinaseTree = new KinaseTree(organismAbbreviation.getOrganismPath("H.sapiens"));
    private LinkedList kinaseClanList = kinaseTree.getKinaseClanList();//kinase list of the chosen organism, H.sapiens at start
    /**
     * Three blank rows of five cells back performanceTable until a family is chosen.
     */
    private String[][] performance = {{"","","","",""},{"","","","",""},{"","","","",""}};
    /**
     * Number of blank rows in the initial and the cleared info table, and the bound below which
     * the listener stretches row heights to fill the view.
     */
    private final int ROW = 25;
    private String[][] information = new String[ROW][5];
    private CheckNode root = kinaseTree.getCheckRoot();
    private DefaultTableModel rowheadmodel = new DefaultTableModel(3,3);
    private JTable rowHeaderTable = new JTable(rowheadmodel); 
    /** Creates new form PerformanceDialog */
    public PerformanceDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        this.setPreferredSize(new Dimension(800, 600));
        initComponents();    
    }
    
    /**
     * Rebuilds both tables on every selection change; it reads the kinaseClanList and infoList
     * fields at call time, so after an organism change it matches against the new list.
     */
    class KinaseTreeSelectionListener implements TreeSelectionListener {
        
        @Override
        public void valueChanged(TreeSelectionEvent e){
            // Null when the selection is cleared; returning then leaves both tables as they were.
            CheckNode node = (CheckNode)kinaseClanTree.getLastSelectedPathComponent();
            if(node == null)        return;
            StringBuffer sb = new StringBuffer("");                
            // Skips path entries 0 and 1 and joins the rest with trailing slashes, then appends
            // "_" and the node code. A path root/X/AGC/PKA with code ST gives "AGC/PKA/_ST", which
            // equals a family "AGC/PKA" plus "/" + "_" + "ST".
            TreeNode[] nodes = node.getPath();
            for(int i = 2; i < nodes.length; i++)
                sb.append(nodes[i].toString() + "/");
            String pathKey = sb.toString()+"_"+node.getCode();
            KinaseFamily selectedKinaseClan = null;      
            // The first family whose key matches is taken; any later duplicates are never reached.
            for(Iterator it = kinaseClanList.iterator(); it.hasNext();){//give family and code like AGC/PKA/_ST, and find the object of KinaseFamily.
                KinaseFamily kinaseClan = (KinaseFamily)it.next();
                // A node matches when its path below the kinase-type level equals a family.
                // Group nodes such as AGC match none and fall through to the "not kinase" branch.
                if(pathKey.equals(kinaseClan.getFamily() + "/" + "_" + kinaseClan.getCode())){
                    selectedKinaseClan = kinaseClan;
                    break;
                }
            }
            // Blanks every performance cell and shows a fresh info table of ROW empty rows; adding
            // a component to a JViewport replaces its current view.
            if(selectedKinaseClan == null){//not kinase node                
                for(int i = 0; i <  performanceTable.getColumnCount(); i++){
                    for(int j = 0; j < performanceTable.getRowCount(); j++)
                        performanceTable.setValueAt("", j, i);
                }
                Object[][] cell = new Object[ROW][5];
                infoTable = new JTable(cell, infoheader);
                infoTable.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
                infoScrollPane.getViewport().add(infoTable);
            }
            else{//kinase node
                // The string must hold at least twelve ';'-separated tokens, laid out row by row
                // (High, Medium, Low), each with Ac, Sn, Sp and Mcc; with fewer, nextToken throws
                // NoSuchElementException. Token five, for example, lands in row 1, column 1.
                String performance = selectedKinaseClan.getPerformance();
                StringTokenizer performanceSt = new StringTokenizer(performance, ";");
                // Column 0 takes the three cutoffs, one per row.
                performanceTable.setValueAt(String.valueOf(selectedKinaseClan.getHigh()), 0, 0);
                performanceTable.setValueAt(String.valueOf(selectedKinaseClan.getMedium()), 1, 0);
                performanceTable.setValueAt(String.valueOf(selectedKinaseClan.getLow()), 2, 0);
                performanceTable.setValueAt(performanceSt.nextToken(), 0, 1);
                performanceTable.setValueAt(performanceSt.nextToken(), 0, 2);
                performanceTable.setValueAt(performanceSt.nextToken(), 0, 3);
                performanceTable.setValueAt(performanceSt.nextToken(), 0, 4);
                performanceTable.setValueAt(performanceSt.nextToken(), 1, 1);
                performanceTable.setValueAt(performanceSt.nextToken(), 1, 2);
                performanceTable.setValueAt(performanceSt.nextToken(), 1, 3);
                performanceTable.setValueAt(performanceSt.nextToken(), 1, 4);
                performanceTable.setValueAt(performanceSt.nextToken(), 2, 1);
                performanceTable.setValueAt(performanceSt.nextToken(), 2, 2);
                performanceTable.setValueAt(performanceSt.nextToken(), 2, 3);
                performanceTable.setValueAt(performanceSt.nextToken(), 2, 4);            
                // One table row per ';'-separated name, sized by countTokens. k advances for every
                // token, so a name with no match in infoList leaves its row empty, and rows keep
                // the token order; if several entries share a name, the last one written stays.
                StringTokenizer st = new StringTokenizer(selectedKinaseClan.getInfo(), ";");
                Object[][] cell = new Object[st.countTokens()][5];
                int k = 0;
                while(st.hasMoreTokens()){
                    String infoName = st.nextToken();
                    for(Iterator it = infoList.iterator(); it.hasNext();){
                        Information info = (Information)it.next();
                        if(infoName.equals(info.getName())){
                            cell[k][0] = info.getName(); //name
                            cell[k][1] = info.getGroup();//group
                            cell[k][2] = info.getFamily();//family
                            // The literal text "null" is shown as an empty cell.
                            if(info.getSubfamily().equals("null"))//subfamily
                                cell[k][3] = "";
                            else
                                cell[k][3] = info.getSubfamily();                        
                            // The HTML anchor makes the renderer show a link; the click handler
                            // recovers the address by splitting this text at single quotes.
                            if(info.getUniprot()==null)//uniprot
                                cell[k][4] = ""; 
                            else
                                cell[k][4] = "<html><a href='http://www.expasy.org/uniprot/" + info.getUniprot() + "'>" + info.getUniprot() +  "</a></html>";//html to display hyperlink in this table
                        }
                    }
                    k++;
                }                
                infoTable = new JTable( new GeneralTableModel(infoheader, cell));
                             
                infoTable.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));  
                infoTable.getColumnModel().getColumn(4).setPreferredWidth(130);
                infoScrollPane.getViewport().add(infoTable);
                // With fewer than ROW rows, the rows are stretched to fill the viewport: a
                // 400-pixel view with 5 rows gives 80-pixel rows, using integer division. Zero
                // rows skip this, which avoids dividing by zero; ROW or more rows keep the default
                // height and scroll.
                if(cell.length > 0 && cell.length < ROW){
                    int height = infoScrollPane.getViewport().getHeight()/cell.length;
                    infoTable.setRowHeight(height);
                }
                infoTable.setDefaultRenderer(Object.class, new CenterTableRenderer());//jtable cell content is center
                
                // A new listener is attached to each new table, because infoTable is replaced on
                // every selection.
                infoTable.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent me) {
                        if (infoTable.getSelectedColumn() == 4) {
                            String linkHtml = String.valueOf(infoTable.getValueAt(infoTable.getSelectedRow(), 4));
                            // Splitting "<html><a href='U'>U</a></html>" at "'" gives "<html><a
                            // href=", U and ">U</a></html>", so the second token is the address.
                            // Empty cells yield at most one token, and nothing opens.
                            StringTokenizer st = new StringTokenizer(linkHtml, "'");
                            if (st.countTokens() > 1) {
                                st.nextToken();
                                AccessLink.runBrowser(st.nextToken()); //to open a browser window using a hyperlink
                            }
                        }
                    }
                });
            }                       
        }
     
    }
    
    /**
     * Renders rowHeaderTable's cells, taking the row count, header look and selection from
     * reftable, which is performanceTable.
     */
    class RowHeaderRenderer extends javax.swing.JLabel implements TableCellRenderer{
        JTable reftable;
        
        public RowHeaderRenderer(JTable reftable) {
            this.reftable = reftable;
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int col) {
            ((DefaultTableModel) table.getModel()).setRowCount(reftable.getRowCount());
            JTableHeader header = reftable.getTableHeader();            
            setOpaque(true);
            setBorder(javax.swing.UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(JLabel.CENTER);
            setBackground(header.getBackground());
            Font font = header.getFont();
            // Rows selected in performanceTable get white text on light gray so the label matches
            // the selected data row.
            if(isSelect(row)){
                setForeground(Color.white);
                setBackground(Color.lightGray);
                setFont(font);
                setText(rowheader[row]);
            }
            else{
                setForeground(header.getForeground());
                setFont(font);
                setText (rowheader[row]);
            }
            return this; 
        }
        
        /**
         * Linear scan of reftable's selected row indices.
         */
        private boolean isSelect(int row){
            int[] sel = this.reftable.getSelectedRows();
            for(int i = 0; i < sel.length; i++)
                if(sel[i] == row)
                    return true;
            return false;
        }
        
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // The tree is built from root, which the field initialisers have already set, and the
        // widgets are created before any layout uses them.
        kinaseScrollPane = new javax.swing.JScrollPane();
        kinaseClanTree = new JTree(root);
        mainPanel = new javax.swing.JPanel();
        infoScrollPane = new javax.swing.JScrollPane();
        infoTable = new javax.swing.JTable();
        performancePanel = new javax.swing.JPanel();
        organismPanel = new javax.swing.JPanel();
        organism = new javax.swing.JLabel();
        organismComboBox = new javax.swing.JComboBox();
        performanceScrollPane = new javax.swing.JScrollPane();
        performanceTable = new javax.swing.JTable();
        

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Performance");
        setMinimumSize(new java.awt.Dimension(870, 600));

        kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 500));

        kinaseClanTree.getSelectionModel().setSelectionMode
            (TreeSelectionModel.SINGLE_TREE_SELECTION);

        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");

        kinaseClanTree.setShowsRootHandles(true);

        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());

        // Row indices count visible rows, so expanding row 1 first changes which node sits at row
        // 10.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
        // This first tree uses single selection and the default renderer. Trees built after an
        // organism change use CheckRenderer, discontiguous selection and NodeSelectionListener.
        kinaseClanTree.addTreeSelectionListener(new KinaseTreeSelectionListener());
        kinaseClanTree.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        mainPanel.setLayout(new java.awt.BorderLayout());

        infoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Kinase Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        infoTable.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // Starts with ROW all-null rows, so the panel shows an empty grid before any selection.
        infoTable.setModel(new javax.swing.table.DefaultTableModel(information, infoheader));
        infoScrollPane.setViewportView(infoTable);



        mainPanel.add(infoScrollPane, java.awt.BorderLayout.CENTER);

        performancePanel.setBorder(BorderFactory.createTitledBorder(null, "Prediction Performance", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        performancePanel.setLayout(new javax.swing.BoxLayout(performancePanel, javax.swing.BoxLayout.LINE_AXIS));

        organismPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        organismPanel.setMinimumSize(new java.awt.Dimension(100, 29));
        organismPanel.setPreferredSize(new java.awt.Dimension(100, 29));

        organism.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        organism.setText("organism");

        organismComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "A.carolinensis", "A.lyrata", "A.melanoleuca", "A.thaliana", "B.distachyon", "B.rapa", "B.taurus", "C.elegans", "C.familiaris", "C.hoffmanni", "C.intestinalis", "C.jacchus", "C.merolae", "C.porcellus", "C.reinhardtii", "C.savignyi", "D.melanogaster", "D.novemcinctus", "D.ordii", "D.rerio", "E.caballus", "E.europaeus", "E.telfairi", "F.catus", "G.aculeatus", "G.gallus", "G.gorilla", "G.max", "G.morhua", "H.sapiens", "H.vulgare", "I.tridecemlineatus", "L.africana", "L.chalumnae", "M.acuminata", "M.domestica", "M.eugenii", "M.gallopavo", "M.lucifugus", "M.mulatta", "M.murinus", "M.musculus", "M.putorius furo", "N.leucogenys", "O.anatinus", "O.brachyantha", "O.cuniculus", "O.garnettii", "O.glaberrima", "O.indica", "O.latipes", "O.niloticus", "O.princeps", "O.sativa", "P.abelii", "P.capensis", "P.marinus", "P.patens", "P.sinensis", "P.trichocarpa", "P.troglodytes", "P.vampyrus", "R.norvegicus", "S.araneus", "S.bicolor", "S.cerevisiae", "S.harrisii", "S.italica", "S.lycopersicum", "S.moellendorffii", "S.pombe", "S.scrofa", "S.tuberosum", "T.belangeri", "T.guttata", "T.nigroviridis", "T.rubripes", "T.syrichta", "T.truncatus", "V.pacos", "V.vinifera", "X.maculatus", "X.tropicalis", "Z.mays" }));
        // Index 29 is "H.sapiens", matching the organism the field initialisers loaded. Selecting
        // it before the listener is added means no reload fires at startup.
        organismComboBox.setSelectedIndex(29);
        organismComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                organismComboBoxItemStateChanged(evt);
            }
        });

        GroupLayout organismPanelLayout = new GroupLayout(organismPanel);
        organismPanel.setLayout(organismPanelLayout);
        organismPanelLayout.setHorizontalGroup(
            organismPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, organismPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(organismPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(organism, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)
                    .addComponent(organismComboBox, 0, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        organismPanelLayout.setVerticalGroup(
            organismPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(organismPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(organism, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        performancePanel.add(organismPanel);

        performanceScrollPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        performanceScrollPane.setPreferredSize(new java.awt.Dimension(458, 95));

        // performance supplies the three blank starting rows that the listener later overwrites
        // cell by cell.
        performanceTable.setModel(new GeneralTableModel(columnheader, performance));

        rowheadmodel.setColumnCount(1);
        rowheadmodel.setColumnIdentifiers(rowheader);
        // The header column only displays labels; it is disabled so they cannot be selected or edited.
        rowHeaderTable.setEnabled(false);
        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The renderer is registered for column 0's class, so the header cells draw through
        // RowHeaderRenderer tied to performanceTable.
        rowHeaderTable.setDefaultRenderer(rowHeaderTable.getColumnClass(0), new RowHeaderRenderer(performanceTable));
        // Only the width matters here: the header column is as wide as its first column's
        // preferred width.
        rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(rowHeaderTable.getColumnModel().getColumn(0).getPreferredWidth(),0));

        performanceScrollPane.setRowHeaderView(rowHeaderTable);
        // Both tables use the same row height, so each label lines up with its data row.
        rowHeaderTable.setRowHeight(25);
        performanceTable.setRowHeight(25);

        performanceTable.setDefaultRenderer(Object.class, new CenterTableRenderer());//jtable cell content is center

        performanceScrollPane.setViewportView(performanceTable);

        performancePanel.add(performanceScrollPane);

        mainPanel.add(performancePanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * A combo box change fires DESELECTED for the old item and SELECTED for the new one; only
     * SELECTED rebuilds, so each change loads one tree.
     */
    private void organismComboBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if(evt.getStateChange() == ItemEvent.SELECTED){
            String shortname = (String)organismComboBox.getSelectedItem();
            if(shortname.equals("NONE")){
                // "NONE" takes the no-argument KinaseTree; any other name is resolved to a path
                // through organismAbbreviation.
                kinaseTree = new KinaseTree();
            }else{
                String familypath = organismAbbreviation.getOrganismPath(shortname);
                kinaseTree = new KinaseTree(familypath);
            }
            
            // root, kinaseClanList and the JTree are replaced together, so the selection listener
            // looks up nodes in the list of the tree shown. The tables keep their old contents
            // until a new node is selected.
            root = kinaseTree.getCheckRoot();
            kinaseClanList = kinaseTree.getKinaseClanList();
            kinaseClanTree = new JTree(root);
            kinaseClanTree.addTreeSelectionListener(new KinaseTreeSelectionListener());
            
            kinaseClanTree.setCellRenderer(new CheckRenderer());
            kinaseClanTree.getSelectionModel().setSelectionMode
                (TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
            
            kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
            
            kinaseClanTree.setShowsRootHandles(true);
            
            // JTree only shows renderer tooltips once it is registered with the shared
            // ToolTipManager.
            ToolTipManager.sharedInstance().registerComponent(kinaseClanTree);
            kinaseClanTree.addMouseListener(new NodeSelectionListener(kinaseClanTree));
            kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
            // Adding to the viewport replaces the previous tree view.
            kinaseScrollPane.getViewport().add(kinaseClanTree);
            
            // These expansions run after the tree is shown and use the same visible-row indices as
            // the first tree.
            kinaseClanTree.expandRow(1);
            kinaseClanTree.expandRow(10);        
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event dispatch thread; closing its window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                PerformanceDialog dialog = new PerformanceDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Assigned in initComponents. infoTable and kinaseClanTree are reassigned later, and the
     * listeners read these fields on each call, so they always act on the current table and tree.
     */
    private javax.swing.JScrollPane infoScrollPane;
    private javax.swing.JTable infoTable;
    private javax.swing.JTree kinaseClanTree;
    private javax.swing.JScrollPane kinaseScrollPane;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JLabel organism;
    private javax.swing.JComboBox organismComboBox;
    private javax.swing.JPanel organismPanel;
    private javax.swing.JPanel performancePanel;
    private javax.swing.JScrollPane performanceScrollPane;
    private javax.swing.JTable performanceTable;
    
}
