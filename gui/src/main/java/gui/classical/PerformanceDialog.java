/*
 * Shows a Swing dialog in which selecting a node in a kinase tree fills two tables: a three-row
 * prediction performance table and a kinase information table. The tree root and the list of
 * kinase entries both come from one KinaseTree instance. The selection listener builds a path key
 * from the chosen node and looks it up in that list. On a match, cutoffs and a semicolon-separated
 * performance string fill the performance grid, and a semicolon-separated list of names is
 * resolved against the information list into a fresh info table with clickable link cells.
 */
package gui.classical;

import gui.AccessLink;
import gui.CenterTableRenderer;
import gui.CheckNode;
import gui.GeneralTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeNode;

public class PerformanceDialog extends JDialog {

	/**
	 * Labels for the three performance rows; RowHeaderRenderer reads them by row index, so the
	 * performance table can show at most three rows.
	 */
	private final String[] rowheader = {"High", "Medium", "Low"};

	/**
	 * Column 0 holds the cutoff for each level, and columns 1 to 4 hold the four values parsed
	 * from the performance string.
	 */
	private final String[] columnheader = {"Cutoff", "Ac", "Sn", "Sp", "Mcc"};

	/**
	 * Cell arrays built by the listener use this column order, and the mouse handler reads the
	 * link from column 4.
	 */
	private final String[] infoheader = {"Name", "Group", "Family", "Subfamily", "UniProt"};

	/**
	 * Every Information record that the listener searches by name when it fills the info table.
	 */
	private final LinkedList infoList = new InformationAnalyser().getInfoList();



	/**
	 * kinaseClanList and root below are taken from this one tree, so the displayed nodes and the
	 * entries searched for them come from the same source.
	 */
	private KinaseTree kinaseTree = new KinaseTree();

	private LinkedList kinaseClanList = kinaseTree.getKinaseClanList();

	/**
	 * Initial 3x5 backing data of the performance table, all empty strings until a kinase is
	 * selected.
	 */
	private String[][] performance = new String[][]{{ "", "", "", "", ""},{ "", "", "", "", ""},{ "", "", "", "", ""}};

	/**
	 * Row count of the empty info table shown at start and when a selected node has no entry.
	 */
	private final int ROW = 25;

	private String[][] information = new String[ROW][5];

	private CheckNode root = kinaseTree.getCheckRoot();

	/**
	 * Model of the one-column table shown as the performance table's row header; RowHeaderRenderer
	 * resizes its row count to match.
	 */
	private DefaultTableModel rowheadmodel = new DefaultTableModel(3, 3);
    private JTable rowHeaderTable = new JTable(rowheadmodel);

	 /**
	  * The preferred size is set before initComponents, whose final pack() uses it.
	  */
	 public PerformanceDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        this.setPreferredSize(new Dimension(800, 600));
        initComponents();
    }




    class KinaseTreeSelectionListener implements javax.swing.event.TreeSelectionListener{

		public void valueChanged(TreeSelectionEvent e) {
			// Null when the selection is cleared, and then both tables are left as they are.
			CheckNode node = (CheckNode) kinaseClanTree.getLastSelectedPathComponent();

			if (node == null) return;

			StringBuffer sb = new StringBuffer("");
			TreeNode[] nodes = node.getPath();
			// Starting at index 2 skips the root and the level beneath it. For a path root/X/A/B
			// with code c, the key is A/B/_c, which matches an entry whose family is A/B and whose
			// code is c.
			for (int i=2;i<nodes.length;i++) sb.append(nodes[i].toString()+"/");
			String pathKey = sb.toString()+"_"+node.getCode();

			KinaseFamily selectedKinaseClan = null;
			// Linear search in which the first matching entry wins.
			for (Object obj: kinaseClanList){
				KinaseFamily kinaseClan = (KinaseFamily)obj;
				if (pathKey.equals(kinaseClan.getFamily()+"/"+"_"+kinaseClan.getCode())){
					selectedKinaseClan = kinaseClan;
					break;
				}

			}
			//没有当前激酶出现，将显示空表格
			if (selectedKinaseClan == null){
				// Every cell is blanked but the table is kept, so the row header stays aligned.
				for (int i=0;i<performanceTable.getColumnCount();i++)
					for (int j=0;j<performanceTable.getRowCount();j++)
						performanceTable.setValueAt("", j, i);

				// An unmatched node gets a new table of ROW empty rows built directly from an
				// array.
				Object[][] cell = new Object[ROW][5];
				infoTable = new JTable(cell, infoheader);
                infoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
				// Adding the table to the viewport replaces its current view.
				infoScrollPane.getViewport().add(infoTable);
			}else{
				//得到性能
				String performance = selectedKinaseClan.getPerformance();
				// The string must hold at least twelve tokens. They are read row by row into
				// columns 1 to 4: tokens 1 to 4 fill the High row, 5 to 8 the Medium row and 9 to
				// 12 the Low row.
				StringTokenizer performanceSt = new StringTokenizer(performance,";");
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

				//得到信息
				StringTokenizer st = new StringTokenizer(selectedKinaseClan.getInfo(), ";");
				// There is one row per listed name, whether or not a record is found for it.
				Object[][] cell = new Object[st.countTokens()][5];
				int k=0;
				while (st.hasMoreTokens()){
				 	String infoName = st.nextToken();
					// A name with no matching record leaves its row null. If several records share
					// a name, the last one fills the row.
					for (Object infoObj : infoList){
						Information info = (Information)(infoObj);
						if (infoName.equals(info.getName())){
							cell[k][0] = info.getName();
							cell[k][1] = info.getGroup();
							cell[k][2] = info.getFamily();
							// A subfamily holding the literal text null is shown blank.
							if (info.getSubfamily().equals("null"))
								cell[k][3]="";
							else cell[k][3] = info.getSubfamily();
							// The UniProt value sits inside a single-quoted href, so the click
							// handler can recover it by splitting the cell text on quotes.
							cell[k][4] = "<html><a href='http://www.expasy.org/uniprot/"+info.getUniprot()+"'>"+info.getUniprot()+"</a></html>";
						}
					 }
					 k++;
				 }
                // A new table replaces the old one on every selection, so the border, width,
                // renderer and listener are attached again each time.
                infoTable = new JTable(new GeneralTableModel(infoheader,cell));
                infoTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
                infoTable.getColumnModel().getColumn(4).setPreferredWidth(130);
				infoScrollPane.getViewport().add(infoTable);
				// With 1 to 24 rows, rows are stretched to fill the viewport. For example, a
				// 300-pixel viewport with 6 rows gives a row height of 50.
				if (cell.length > 0 && cell.length<25){
                    int height = infoScrollPane.getViewport().getHeight()/cell.length;
                    infoTable.setRowHeight(height);
                }
				infoTable.setDefaultRenderer(Object.class, new CenterTableRenderer());
                                
                infoTable.addMouseListener(new MouseAdapter() {
                       @Override
			 public void mouseClicked(MouseEvent me) {

                           // Only clicks in column 4 open a link, and the selected row identifies
                           // the clicked cell.
                           if (infoTable.getSelectedColumn() == 4){
                               String linkHtml = String.valueOf(infoTable.getValueAt(infoTable.getSelectedRow(), 4));
                                // Splitting on the quote yields the text before the href, then the
                                // URL, then the rest, and the second token goes to the browser. A
                                // null row reads as null, gives one token and opens nothing.
                                StringTokenizer st = new StringTokenizer(linkHtml, "'");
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
	 * Draws the performance table's row labels in header style and highlights the rows selected in
	 * the referenced table.
	 */
	class RowHeaderRenderer extends JLabel implements TableCellRenderer
	{
		JTable reftable;
		public RowHeaderRenderer(JTable reftable)
		{
			this.reftable = reftable;
		}
		/**
		 * Each call first sets the header model's row count to the reference table's row count,
		 * keeping the two in step; the label then comes from rowheader[row].
		 */
		public Component getTableCellRendererComponent(JTable table,
			Object obj, boolean isSelected, boolean hasFocus, int row, int col)
		{
			((DefaultTableModel) table.getModel()).setRowCount(reftable.getRowCount());
			JTableHeader header = reftable.getTableHeader();

			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);

			setBackground(header.getBackground());
			Font font = header.getFont();
			// Rows selected in the performance table are drawn white on light gray.
			if (isSelect(row))
			{
				setForeground(Color.white);
				setBackground(Color.lightGray);
				setFont(font);
                                setText(rowheader[row]);
			}
			else
			{
				setForeground(header.getForeground());
				setFont(font);
				setText(rowheader[row]);
			}
			return this;
		}
		private boolean isSelect(int row)
		{
			int[] sel = reftable.getSelectedRows();
			for (int i = 0; i < sel.length; i++)
			{
				if (sel[i] == row) {
					return true;
				}
			}
			return false;
		}
	}


    /**
     * Lays out the tree in the west, the info table in the center and the performance panel along
     * the bottom.
     */
    private void initComponents() {

        kinaseScrollPane = new JScrollPane();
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

        kinaseScrollPane.setBorder(BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        kinaseScrollPane.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setPreferredSize(new java.awt.Dimension(240, 500));

        kinaseClanTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
        kinaseClanTree.putClientProperty("JTree.lineStyle", "Angled");        
        kinaseClanTree.setShowsRootHandles(true);
        kinaseClanTree.setBorder(BorderFactory.createLoweredBevelBorder());
        
        // Order matters here: expanding row 1 inserts its children first, so row 10 is counted
        // after that expansion.
        kinaseClanTree.expandRow(1);
        kinaseClanTree.expandRow(10);

        kinaseClanTree.addTreeSelectionListener(new KinaseTreeSelectionListener());
        kinaseClanTree.setFont(new java.awt.Font("Arial", 0, 12));
        kinaseScrollPane.setViewportView(kinaseClanTree);

        getContentPane().add(kinaseScrollPane, java.awt.BorderLayout.WEST);

        mainPanel.setLayout(new java.awt.BorderLayout());

        infoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Kinase Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));

        infoTable.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // The table starts with ROW empty rows, and the listener later swaps in whole new tables.
        infoTable.setModel(new javax.swing.table.DefaultTableModel(
            information, infoheader));

        infoScrollPane.setViewportView(infoTable);

        mainPanel.add(infoScrollPane, java.awt.BorderLayout.CENTER);

        performancePanel.setBorder(BorderFactory.createTitledBorder(null, "Prediction Performance", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        performancePanel.setLayout(new java.awt.BorderLayout());

        performanceScrollPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        performanceScrollPane.setPreferredSize(new java.awt.Dimension(458, 95));

        // This model wraps the performance array, and the listener updates it cell by cell through
        // setValueAt.
        performanceTable.setModel(new GeneralTableModel(columnheader, performance));

        rowheadmodel.setColumnCount(1);
        rowheadmodel.setColumnIdentifiers(rowheader);

        // Disabled so the header column can't be selected or edited; its renderer shows the
        // performance table's selection instead.
        rowHeaderTable.setEnabled(false);
        rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        rowHeaderTable.setDefaultRenderer(rowHeaderTable.getColumnClass(0),
        new RowHeaderRenderer(performanceTable));
        int width = rowHeaderTable.getColumnModel().getColumn(0).getPreferredWidth();
        rowHeaderTable.setPreferredScrollableViewportSize(new Dimension(width, 0));
        performanceScrollPane.setRowHeaderView(rowHeaderTable);               
        // Both tables use 25-pixel rows, so each header label lines up with its data row.
        rowHeaderTable.setRowHeight(25);
        performanceTable.setRowHeight(25);
        performanceTable.setDefaultRenderer(Object.class, new CenterTableRenderer());

        performanceScrollPane.setViewportView(performanceTable);

        performancePanel.add(performanceScrollPane, java.awt.BorderLayout.PAGE_END);

        mainPanel.add(performancePanel, java.awt.BorderLayout.SOUTH);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        pack();
    }


    /**
     * Launches the dialog on the event dispatch thread with a throwaway parent frame; closing the
     * dialog ends the process.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                PerformanceDialog dialog = new PerformanceDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    private javax.swing.JScrollPane infoScrollPane;
    private javax.swing.JTable infoTable;
    private javax.swing.JTree kinaseClanTree;
    private javax.swing.JScrollPane kinaseScrollPane;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel performancePanel;
    private javax.swing.JScrollPane performanceScrollPane;
    private javax.swing.JTable performanceTable;

}
