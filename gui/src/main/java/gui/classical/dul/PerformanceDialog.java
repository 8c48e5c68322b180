/*
 * Shows a dialog with the kinase CheckNode tree on the left, a kinase information table in the
 * centre and a prediction performance table at the bottom. The tree, its source list and the
 * information list are all loaded when the dialog object is built. Picking a tree node turns its
 * path and code into a key and finds the matching KinaseFamily in the same list the tree came
 * from. The performance table and a newly made information table are then filled from that family,
 * or emptied when nothing matches. A narrow table in the scroll pane's row header labels the three
 * performance rows High, Medium and Low.
 */
package gui.classical.dul;

import gui.AccessLink;
import gui.CenterTableRenderer;
import gui.CheckNode;
import gui.GeneralTableModel;
import gui.classical.Information;
import gui.classical.InformationAnalyser;
import gui.classical.KinaseFamily;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Dialog showing the prediction performance and information of kinases
 *
 */
public class PerformanceDialog extends JDialog {

    //================== Table information ========================
    /** row header */
    private final String[] rowheader={"High", "Medium", "Low"};
    /** column header */
    private final String[] columnheader={"Cutoff","Ac","Sn","Sp","Mcc"};
    /** Performance value */
    private String[][] performance={{"","","","",""},{"","","","",""},{"","","","",""}};
    /**Row number*/
    private final int ROW=25;
    /**kinases information header*/
    private final String[] infoheader={"Name","Group","Family","Subfamily","UniProt"};
    /**information of kinases*/
    private String[][] information=new String[ROW][5];

    //================== Kinase information ========================
    /**information list*/
    private final LinkedList infoList=new InformationAnalyser().getInfoList();
    /**kinase tree*/
    private KinaseTree kinaseTree=new KinaseTree();
    /**kinase list*/
    private LinkedList kinaseClanList=kinaseTree.getKinaseClanList();
    /**kinase root*/
    private CheckNode root=kinaseTree.getCheckRoot();
    /**
     * Model for the row header column next to the performance table. Its columns are named by
     * rowheader in initComponents, and the renderer keeps its row count in step with the
     * performance table.
     */
    private DefaultTableModel rowheadmodel=new DefaultTableModel(3,3);
    /**
     * Placed in the performance scroll pane's row header. It is disabled so clicks do not select
     * its rows, and RowHeaderRenderer keeps its row count equal to the performance table's.
     */
    private JTable rowHeaderTable=new JTable(rowheadmodel);
    private JScrollPane infoScrollPane;
    /**
     * Reassigned to a new JTable on each tree selection and put into infoScrollPane's viewport, so
     * the field refers to the table currently shown.
     */
    private JTable infoTable;
    private JTree kinaseClanTree;
    private JScrollPane kinaseScrollPane;
    private JPanel mainPanel;
    private JPanel performancePanel;
    private JScrollPane performanceScrollPane;
    private JTable performanceTable;

    /** Creates new dialog */
    public PerformanceDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Set before initComponents so that the pack call at its end sizes the dialog to 800 by
        // 600.
        this.setPreferredSize(new Dimension(800,600));
        initComponents();      
    }

    /**
     * Runs on each tree selection change. It rebuilds the lookup key from the selected node, scans
     * kinaseClanList for the first family whose key matches, then either clears the display or
     * fills it from that family.
     */
    class KinaseTreeSelectionListener implements TreeSelectionListener{

        public void valueChanged(TreeSelectionEvent e) {
            CheckNode node=(CheckNode)kinaseClanTree.getLastSelectedPathComponent();
            // Null when the selection has been cleared; the tables then keep what they show.
            if(node==null) return;
            StringBuffer sb=new StringBuffer("");
            TreeNode[] nodes=node.getPath();
            // Starts at index 2 to skip the root and the category node, which are not part of a
            // family string. For the path root, Tyrosine Kinase, TK, A with code Y, the loop gives
            // "TK/A/" and the key "TK/A/_Y", which equals family "TK/A" plus "/" plus "_" plus
            // code "Y" in the check below.
            for(int i=2;i<nodes.length;i++){
                sb.append(nodes[i].toString()+"/");
            }
            String pathKey = sb.toString()+"_"+node.getCode();
            KinaseFamily selectedKinaseClan=null;
            Iterator it=kinaseClanList.iterator();
            while(it.hasNext()){
                KinaseFamily kinaseClan=(KinaseFamily)it.next();
                if(pathKey.equals(kinaseClan.getFamily()+"/"+"_"+kinaseClan.getCode())){
                    selectedKinaseClan=kinaseClan;
                    break;
                }
            }
            //No available value
            if(selectedKinaseClan==null){
                for(int i=0;i<performanceTable.getColumnCount();i++){
                    for(int j=0;j<performanceTable.getRowCount();j++){
                        performanceTable.setValueAt("", j, i);
                    }
                }
                Object[][] cell=new Object[ROW][5];
                // Shows 25 blank rows under the information headers, like the empty table made in
                // initComponents.
                infoTable=new JTable(cell,infoheader);
                
                infoTable.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
                // A JViewport holds a single view, so adding the new table replaces the one shown.
                infoScrollPane.getViewport().add(infoTable);
            }
            //Available value
            else{
                //result
                String performance=selectedKinaseClan.getPerformance();
                // Expects twelve ";"-separated values in row order: Ac, Sn, Sp and Mcc for High,
                // then for Medium, then for Low. With fewer tokens nextToken throws
                // NoSuchElementException part way, leaving the cells already set in place.
                StringTokenizer performanceSt=new StringTokenizer(performance,";");
                // The Cutoff column comes from the family's three thresholds, not from the
                // performance string.
                performanceTable.setValueAt(String.valueOf(selectedKinaseClan.getHigh()),0,0);
                performanceTable.setValueAt(String.valueOf(selectedKinaseClan.getMedium()),1,0);
                performanceTable.setValueAt(String.valueOf(selectedKinaseClan.getLow()),2,0);
                performanceTable.setValueAt(performanceSt.nextToken(),0,1);
                performanceTable.setValueAt(performanceSt.nextToken(),0,2);
                performanceTable.setValueAt(performanceSt.nextToken(),0,3);
                performanceTable.setValueAt(performanceSt.nextToken(),0,4);
                performanceTable.setValueAt(performanceSt.nextToken(),1,1);
                performanceTable.setValueAt(performanceSt.nextToken(),1,2);
                performanceTable.setValueAt(performanceSt.nextToken(),1,3);
                performanceTable.setValueAt(performanceSt.nextToken(),1,4);
                performanceTable.setValueAt(performanceSt.nextToken(),2,1);
                performanceTable.setValueAt(performanceSt.nextToken(),2,2);
                performanceTable.setValueAt(performanceSt.nextToken(),2,3);
                performanceTable.setValueAt(performanceSt.nextToken(),2,4);

                
                //information
                StringTokenizer st=new StringTokenizer(selectedKinaseClan.getInfo(),";");
                // One row per name in the ";"-separated info string, in that order. Each name is
                // looked up in infoList; a name with no entry leaves a row of nulls, and when
                // several entries share the name the last one wins.
                Object[][] cell=new Object[st.countTokens()][5];
                int k=0;
                while(st.hasMoreTokens()){
                    String infoName=st.nextToken();
                    Iterator it1=infoList.iterator();
                    while(it1.hasNext()){
                        Information info=(Information)it1.next();
                        if(infoName.equals(info.getName())){
                            cell[k][0]=info.getName();
                            cell[k][1]=info.getGroup();
                            cell[k][2]=info.getFamily();
                            // A subfamily stored as the text "null" is shown blank.
                            if (info.getSubfamily().equals("null")){
                                cell[k][3]="";
                            }else{
                                cell[k][3]=info.getSubfamily();
                            }
                            // The UniProt id is wrapped in an HTML anchor so the cell renders as a
                            // link; the click handler below reads the href back out of this text.
                            cell[k][4]="<html><a href='http://www.expasy.org/uniprot/"+info.getUniprot()+"'>"+info.getUniprot()+"</a></html>";
                        }
                    }
                    k++;
                }

                infoTable=new JTable(new GeneralTableModel(infoheader,cell));
                
                infoTable.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
                infoTable.getColumnModel().getColumn(4).setPreferredWidth(130);
                infoScrollPane.getViewport().add(infoTable);
                
                // With 1 to 24 rows, the rows are stretched to fill the viewport; an empty info
                // string gives zero rows and keeps the default height.
                if(cell.length > 0 && cell.length<25){
                    // For example, a 400-pixel viewport and 4 rows give rows 100 pixels high.
                    int height=infoScrollPane.getViewport().getHeight()/cell.length;
                    infoTable.setRowHeight(height);
                }
                
                //Set the renderer
                infoTable.setDefaultRenderer(Object.class, new CenterTableRenderer());
                // Added to the new table only, so each table carries a single click listener.
                infoTable.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent me) {
                        if (infoTable.getSelectedColumn()==4){
                            // For a cell built above, splitting on single quotes gives the text up
                            // to href=, then the quoted address, then the closing markup; the
                            // address is the one handed to AccessLink.runBrowser.
                            String linkHtml=String.valueOf(infoTable.getValueAt(infoTable.getSelectedRow(), 4));
                            StringTokenizer st=new StringTokenizer(linkHtml, "'");
                            // Drops the text before the first quote. The next token is the href
                            // value; a cell with no link has no quote and opens nothing.
                            if (st.countTokens() > 1) {
                                st.nextToken();
                                AccessLink.runBrowser(st.nextToken());
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * One label serves every row-header cell: each call restyles it and returns it.
     */
    class RowHeaderRenderer extends JLabel implements TableCellRenderer {
        JTable reftable;
        public RowHeaderRenderer(JTable reftable){
            this.reftable=reftable;
        }
        public Component getTableCellRendererComponent(JTable table, Object obj,
        		boolean isSelected, boolean hasFocus, int row, int col) {
        	((DefaultTableModel)table.getModel()).setRowCount(reftable.getRowCount());
            JTableHeader header = reftable.getTableHeader();
            setOpaque(true);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(CENTER);
            setBackground(header.getBackground());
          	Font font = header.getFont();
            // Rows selected in the performance table are drawn white on light grey, so the label
            // follows that table's selection.
            if (isSelect(row)){
              	setForeground(Color.white);
              	setBackground(Color.lightGray);
              	setFont(font);
              	setText(rowheader[row]);
            }
            else{
              	setForeground(header.getForeground());
              	setFont(font);
              	setText(rowheader[row]);
            }
            return this;
        }

        private boolean isSelect(int row){
            int[] sel = reftable.getSelectedRows();
            for (int i = 0; i < sel.length; i++) {
                if (sel[i] == row)
                    return true;
            }
            return false;
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        kinaseScrollPane = new JScrollPane();
        // The tree shows the CheckNode root built by kinaseTree, so each selected node carries the
        // code the listener needs for its key.
        kinaseClanTree = new JTree(root);
        mainPanel = new JPanel();
        infoScrollPane = new JScrollPane();
        infoTable = new JTable();
        performancePanel = new JPanel();
        performanceScrollPane = new JScrollPane();
        performanceTable = new JTable();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Performance");
        setMinimumSize(new java.awt.Dimension(800, 600));

        //======= Kinase tree ====================
        //KinaseScrollPane
        kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 500));

        //KinaseTree
        kinaseClanTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");
        kinaseClanTree.setShowsRootHandles(true);
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        // expandRow counts rows as currently shown. With the root expanded, row 1 is
        // Serine/Threonine; once it opens, its children push later rows down, so which node row 10
        // opens depends on how many children that branch has.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);
        kinaseClanTree.addTreeSelectionListener(new KinaseTreeSelectionListener());
        kinaseClanTree.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        //mainPanel
        mainPanel.setLayout(new java.awt.BorderLayout());
        //InfoScrollPane
        infoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Kinase Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        infoTable.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        // information holds 25 rows of nulls, so the table opens with blank rows under the five
        // headers.
        infoTable.setModel(new DefaultTableModel(information,infoheader));
        infoScrollPane.setViewportView(infoTable);

        mainPanel.add(infoScrollPane,java.awt.BorderLayout.CENTER);

        //Performance panel
        performancePanel.setBorder(BorderFactory.createTitledBorder(null, "Prediction Performance", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
        performancePanel.setLayout(new java.awt.BorderLayout());

        //performance
        performanceScrollPane.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        performanceScrollPane.setPreferredSize(new java.awt.Dimension(458, 95));
        
        // performance supplies three rows of empty strings, which the listener later overwrites in
        // place with setValueAt.
        performanceTable.setModel(new GeneralTableModel(columnheader,performance));

        //Set row header
        rowheadmodel.setColumnCount(1);
        rowheadmodel.setColumnIdentifiers(rowheader);
        rowHeaderTable.setEnabled(false);
        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The renderer is tied to performanceTable and follows that table's row count and
        // selection.
        rowHeaderTable.setDefaultRenderer(rowHeaderTable.getColumnClass(0), new RowHeaderRenderer(performanceTable));
        // The height of 0 leaves the vertical size to the scroll pane.
        rowHeaderTable.setPreferredScrollableViewportSize(
        		new Dimension(rowHeaderTable.getColumnModel().getColumn(0).getPreferredWidth(), 0));
        performanceScrollPane.setRowHeaderView(rowHeaderTable);
        //Set the row height
        rowHeaderTable.setRowHeight(25);
        performanceTable.setRowHeight(25);
        //set renderer
        performanceTable.setDefaultRenderer(Object.class, new CenterTableRenderer());
        performanceScrollPane.setViewportView(performanceTable);

        performancePanel.add(performanceScrollPane,java.awt.BorderLayout.PAGE_END);

        mainPanel.add(performancePanel,java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        pack();

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread. Because it is modal,
        // setVisible blocks until it closes, and closing the window ends the JVM through the
        // listener.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                PerformanceDialog dialog=new PerformanceDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });

    }


}
