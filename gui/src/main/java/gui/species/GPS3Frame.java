/*
 * Swing window that predicts sites in protein sequences typed or pasted in FASTA form, for the
 * kinases checked in a tree whose contents depend on the chosen organism. Submit turns the checked
 * tree nodes into path keys and starts a PredictThread. That thread splits the input into
 * sequences, runs a GPS3Predictor for each kinase family whose key matches, and builds a new
 * result table. The finished result list is kept in a field that the export and visualization
 * actions read later, and the copy action reads the table built from it. Changing the organism
 * swaps the tree, its root and the family list together, and Clear empties the input and results
 * and rebuilds the tree view from the current tree.
 */
package gui.species;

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
import gui.classical.KinaseFamily;
import gui.classical.ResultWriter;
import gui.dog.DOGFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

import prediction.Fasta;
import prediction.GPSResult;
import prediction.Sequence2Fasta;

public class GPS3Frame extends JFrame {

	/***************************************
	 * Declare variable
	 ****************************************/
	private String[] titles = { "Position", "Code", "Kinase", "Peptide", "Score", "Cutoff" };

	/**
	 * Maps the short organism names shown in the combo box to the path a KinaseTree is built from;
	 * used for the default organism at start and again on each organism change.
	 */
	private OrganismAbbreviation organismAbbreviation = new OrganismAbbreviation();

	/**
	 * ROW and COLUMN size the blank status grid shown before any prediction; COLUMN also sizes
	 * every result row and has to equal the length of titles.
	 */
	private final int ROW = 20;

	private final int COLUMN = 6;

	/**
	 * Row height in pixels assumed when deciding how many blank rows fit the viewport and whether
	 * rows should be stretched; the code only ever sets rows taller than this.
	 */
	private final int DEFAULT_ROW_HEIGHT = 16;

	/**
	 * Twenty rows of six null cells, which the initial DefaultTableModel shows as an empty grid.
	 */
	private String[][] status = new String[ROW][COLUMN];

	/**
	 * Results of the last finished prediction, with each sequence's header entry in front of its
	 * sites. PredictThread replaces it whole at the end of a run and Clear replaces it with an
	 * empty list; export and both visualize actions read it.
	 */
	private LinkedList resultList = new LinkedList();

	/**
	 * The sequence that the visualize actions draw; it is set only by a run with exactly one
	 * sequence and is left as it was otherwise.
	 */
	private Fasta visualFasta;

	/**
	 * Starts with the tree for "H.sapiens", which matches the combo box's default index 29, so the
	 * tree shown and the organism selected agree before any change event.
	 */
	private KinaseTree kinaseTree = new KinaseTree(organismAbbreviation.getOrganismPath("H.sapiens"));

	/**
	 * This family list comes from the tree built above, or from the organism chosen later, and is
	 * what PredictThread matches selected nodes against.
	 */
	private LinkedList kinaseFamilyList = kinaseTree.getKinaseClanList();

	/**
	 * Root of the check-box nodes. The JTree displays it and submit walks it to find checked
	 * nodes, so it has to be the root of the tree currently on screen.
	 */
	private CheckNode root = kinaseTree.getCheckRoot();

	/**
	 * Score and cutoff are shown with up to three decimals and at least one integer digit, e.g.
	 * 2.34567 becomes "2.346" and 0.5 stays "0.5".
	 */
	private DecimalFormat format = new DecimalFormat("#0.###");

	/**
	 * create prediction thread
	 */
	class PredictThread extends Thread {

		/**
		 * Keys built by submit, one per checked node, of the form name/name/_code; each is
		 * compared as a string against family + "/_" + code of every family in the list.
		 */
		private LinkedList selectedNodeList;

		/**
		 * The threshold combo box text ("High", "Medium", "Low" or "All"), passed unchanged to
		 * every GPS3Predictor of this run.
		 */
		private String threshold;

		/**
		 * One dialog per run, created with the thread and disposed in finally however the run
		 * ends.
		 */
		private ProgressDialog progressDialog = new ProgressDialog();

		/**
		 * The node keys and threshold are fixed by submit before start, so unchecking nodes or
		 * changing the threshold during a run does not affect it.
		 */
		public PredictThread(LinkedList selectedNodeList, String threshold) {
			this.selectedNodeList = selectedNodeList;
			this.threshold = threshold;
		}

		/**
		 * Runs off the event thread. It reads the input text and the current kinaseFamilyList,
		 * collects results in a local list, then publishes that list and rebuilds the table. The
		 * submit button, disabled by submit before start, is enabled again in finally on every
		 * exit path, including the early return on HeadlessException.
		 */
		public void run() {
			try {
				// a new list, handed over when the run is done, so export never sees a partial one
				LinkedList resultList = new LinkedList();

				// Sequence2Fasta splits the trimmed input into Fasta entries, and their count
				// selects one of the three branches below.
				Sequence2Fasta sequence2Fasta = new Sequence2Fasta(inputTextPane.getText().trim());
				LinkedList fastaList = sequence2Fasta.getFastaList();
				// Only centers the dialog; progress is then pushed with setProcessValue as nodes
				// are processed.
				Tools.WindowCenter(progressDialog);

				boolean isSingleSequence = false;

				// multiple sequences
				if (fastaList.size() > 1) {
					// Visualization draws a single sequence, so both items are switched off when a
					// run has several.
					visualizeAllMenuItem.setEnabled(false);
					visualizeSelectedMenuItem.setEnabled(false);

					isSingleSequence = false;
					// progress bar control
					double progressPercent = 0.0;
					// Each sequence gets an equal share of the bar and each node an equal share of
					// that: with 4 sequences and 5 nodes the bar advances 25 per sequence in steps
					// of 5.
					double progressSmallStep = 100.0 / fastaList.size();

					Iterator fastaIt = fastaList.iterator();
					while (fastaIt.hasNext()) {
						Fasta fasta = (Fasta) fastaIt.next();

						String seq = fasta.getSequence();

						// A header entry with position -1 goes before each sequence's sites, and
						// the table code below uses -1 to tell it apart from a site. It is added
						// even when the sequence is null, so such a sequence still shows a header
						// row with no sites under it.
						resultList.add(new GPSResult(-1, "", fasta.getName(), "", 0.0, 0.0, 0));

						// A null sequence skips prediction and does not advance progressPercent,
						// so the bar stays short of 100 until the final setProcessValue(100.0).
						if (seq != null) {
							// progress bar control
							double progressMiniStep = progressSmallStep / selectedNodeList.size();
							Iterator nodeIt = selectedNodeList.iterator();
							while (nodeIt.hasNext()) {
								// Set before the node is processed, so the bar shows the share
								// already finished.
								progressDialog.setProcessValue(progressPercent);
								String nodeStr = (String) nodeIt.next();
								Iterator it = kinaseFamilyList.iterator();
								while (it.hasNext()) {
									KinaseFamily kinaseFamily = (KinaseFamily) it.next();
									// Matching is exact string equality, so a family is used only
									// when its name equals the tree path from depth 2 down joined
									// with "/": key "Fam/Sub/_c1" matches a family "Fam/Sub" with
									// code "c1". Every matching family is predicted, and a key
									// with no match adds nothing.
									if (nodeStr.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
										// Results are appended after the header in node order,
										// then in family list order.
										resultList.addAll(new GPS3Predictor(threshold, kinaseFamily)
												.getResultList(seq));
									}
								}
								progressPercent = progressPercent + progressMiniStep;
							}
						}
					}
				} else if (fastaList.size() == 1) {
					visualizeAllMenuItem.setEnabled(true);
					visualizeSelectedMenuItem.setEnabled(true);

					isSingleSequence = true;
					// progress bar control
					double step = 100.0 / selectedNodeList.size();
					double processPercent = 0.0;

					Fasta fasta = (Fasta) fastaList.getFirst();
					visualFasta = fasta;

					// No header entry is added in this branch, so a single-sequence table holds
					// only site rows, each with a numeric position in column 0.
					String seq = fasta.getSequence();

					Iterator nodeIt = selectedNodeList.iterator();
					while (nodeIt.hasNext()) {
						progressDialog.setProcessValue(processPercent);
						// String.valueOf gives the same key as the cast in the other branch, since
						// submit fills the list with Strings only.
						String node = String.valueOf(nodeIt.next());
						Iterator it = kinaseFamilyList.iterator();
						while (it.hasNext()) {
							KinaseFamily kinaseFamily = (KinaseFamily) it.next();
							if (node.equals(kinaseFamily.getFamily() + "/" + "_" + kinaseFamily.getCode())) {
								resultList.addAll(new GPS3Predictor(threshold, kinaseFamily).getResultList(seq));
							}
						}
						processPercent = processPercent + step;
					}
				} else {
					// With no parsed sequence the warning is shown, and because the result list
					// stays empty, the empty-result path below also resets the table and reports
					// that no site was predicted.
					visualizeAllMenuItem.setEnabled(false);
					visualizeSelectedMenuItem.setEnabled(false);

					JOptionPane.showMessageDialog(null, "Please enter one or more sequences in FASTA format. ",
							"Warning", JOptionPane.WARNING_MESSAGE);
				}
				// Closes the dialog before any message or table work; finally disposes it again on
				// every path.
				progressDialog.setProcessValue(100.0);
				progressDialog.dispose();

				// Published even when empty, so a run with no results still replaces earlier
				// results.
				GPS3Frame.this.resultList = resultList;
				if (resultList.size() != 0) {

					// One row per entry, header entries included, with the six cells in the order
					// of titles.
					Object[][] cell = new Object[resultList.size()][COLUMN];

					int k = 0;
					Iterator it = resultList.iterator();
					while (it.hasNext()) {
						GPSResult result = (GPSResult) it.next();
						// sequence name
						if (result.getPosition() == -1) {
							// Header entries leave the last five cells blank; column 0 shows
							// getKinase() of the entry, or stays blank when that text is empty.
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
							// Position stays an Integer object, while score and cutoff become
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

					// create the result table
					GeneralTableModel tableModel = new GeneralTableModel(titles, cell);

					// A new table is built on each run rather than updating a model, so the
					// widths, renderers and listener set below have to be applied again every
					// time.
					resultTable = new CTable(tableModel);

					// Columns 2 and 3 are Kinase and Peptide.
					resultTable.getColumnModel().getColumn(2).setPreferredWidth(200);
					resultTable.getColumnModel().getColumn(3).setPreferredWidth(200);

					// A few rows are stretched to fill the viewport. With a 320-pixel viewport and
					// 5 rows, 80 < 320 gives a height of 64, which is above 16 and is applied.
					// With 25 rows, 400 is not below 320 and the default height stays.
					if (resultList.size() * DEFAULT_ROW_HEIGHT < resultScrollPane.getViewport().getHeight()) {
						int height = resultScrollPane.getViewport().getHeight() / resultList.size();
						if (height > DEFAULT_ROW_HEIGHT) {
							resultTable.setRowHeight(height);
						}
					}

					resultTable.getColumn("Position").setCellRenderer(new CoverTableRenderer());
					resultTable.getColumn("Cutoff").setCellRenderer(new CoverTableRenderer());
					resultTable.getColumn("Score").setCellRenderer(new CoverTableRenderer());

					// The default renderer covers the remaining Code and Kinase columns; Peptide
					// gets a ColorTableRenderer built with 7.
					resultTable.setDefaultRenderer(Object.class, new CoverTableRenderer());
					resultTable.getColumn("Peptide").setCellRenderer(new ColorTableRenderer(7));

					resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
					
					// A right press opens the result popup with its copy, export and visualize
					// actions; the listener belongs to this table instance and is dropped with it.
					resultTable.addMouseListener(new MouseAdapter() {
						public void mousePressed(MouseEvent evt) {
							if (SwingUtilities.isRightMouseButton(evt)) {
								popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
							}
						}
					});

					// when you want to use the table head,the following line is necessary
					resultScrollPane.getViewport().add(resultTable);

				} else {
					// Shows a blank grid sized to the viewport in place of the previous result
					// table.
					tableReset();
					JOptionPane.showMessageDialog(null, "no site was predicted. ");
				}
			} catch (HeadlessException ex) {
				// Returning still runs finally, so the dialog closes and submit is enabled again.
				return;
			} finally {
				// Runs on every exit, including exceptions other than HeadlessException, which
				// propagate out of the thread after this cleanup.
				progressDialog.dispose();
				// enable submit button
				submitButton.setEnabled(true);
			}
		}
	}

	/**
	 * Creates new form GPS3Frame
	 */
	public GPS3Frame() {
		// Set before initComponents because the pack() call at its end sizes the frame from the
		// preferred size.
		setPreferredSize(new Dimension(880, 680));
		initComponents();
	}

	/**
	 * Replaces the result table with a plain JTable of empty rows, as many as fit the viewport at
	 * 16 pixels each: a 320-pixel viewport gives 20 rows, and a viewport of zero height gives
	 * none. This table gets no right-press listener, so the result popup opens only on tables
	 * built by a prediction run.
	 */
	private void tableReset() {
		int row = resultScrollPane.getViewport().getHeight() / DEFAULT_ROW_HEIGHT;

		resultTable = new JTable(new String[row][COLUMN], titles);
		resultTable.setBorder(BorderFactory.createLineBorder(Color.black));
		resultScrollPane.getViewport().add(resultTable);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		// Builds every component, connects each event to its handler, lays out the frame and packs
		// it; the handlers all read these fields, so this has to run before any of them.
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
		organismLabel = new JLabel();
		ThresholdLabel = new JLabel();
		organismComboBox = new JComboBox<>();
		thresholdComboBox = new JComboBox<>();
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
		selectAllMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					selectAllMenuItemActionPerformed(evt);
				}
			});

		popupMenu.add(selectAllMenuItem);

		copyMenuItem.setText("Copy Selected");
		copyMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					copyMenuItemActionPerformed(evt);
				}
			});

		popupMenu.add(copyMenuItem);

		exportResultMenuItem.setText("Export Result");
		exportResultMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The popup's Export Result item and the File menu's item share one handler.
					exportMenuItemActionPerformed(evt);
				}
			});

		popupMenu.add(exportResultMenuItem);

		visualizeAllMenuItem.setText("Visualize All");
		visualizeAllMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					visualizeAllMenuItemActionPerformed(evt);
				}
			});

		popupMenu.add(visualizeAllMenuItem);

		visualizeSelectedMenuItem.setText("Visualize Selected");
		visualizeSelectedMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					visualizeSelectedMenuItemActionPerformed(evt);
				}
			});

		popupMenu.add(visualizeSelectedMenuItem);

		popupMenu.add(jSeparator1);

		performanceMenuItem.setText("Performance");
		performanceMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					performanceMenuItemActionPerformed(evt);
				}
			});

		popupMenu.add(performanceMenuItem);

		inputPasteMenuItem.setText("Paste");
		inputPasteMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					inputPasteMenuItemActionPerformed(evt);
				}
			});

		inputPopupMenu.add(inputPasteMenuItem);

		inputCopyMenuItem.setText("Copy");
		inputCopyMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					inputCopyMenuItemActionPerformed(evt);
				}
			});

		inputPopupMenu.add(inputCopyMenuItem);

		inputSelectAllMenuItem.setText("Select All");
		inputSelectAllMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					inputSelectAllMenuItemActionPerformed(evt);
				}
			});

		inputPopupMenu.add(inputSelectAllMenuItem);

		// Closing disposes only this frame, so other windows of the program stay open.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setTitle(" GPS 3.0 - Species Specific");
		setIconImage(Tools.GPS_ICON);
		setMinimumSize(new Dimension(880, 680));

		mainPanel.setFont(new Font("Arial", 0, 12));
		mainPanel.setMinimumSize(new Dimension(400, 170));
		mainPanel.setPreferredSize(new Dimension(400, 400));
		mainPanel.setLayout(new BorderLayout());

		controlPanel.setPreferredSize(new Dimension(600, 60));
		controlPanel.setLayout(new BoxLayout(controlPanel, BoxLayout.LINE_AXIS));

		thresholdPanel.setBorder(
			BorderFactory.createTitledBorder(null, "Options", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		thresholdPanel.setMaximumSize(new Dimension(1000, 60));
		thresholdPanel.setMinimumSize(new Dimension(300, 60));
		thresholdPanel.setPreferredSize(new Dimension(300, 60));

		organismLabel.setText("Organism");

		ThresholdLabel.setText("Threshold");

		// The selected name is passed unchanged to OrganismAbbreviation.getOrganismPath when the
		// selection changes.
		organismComboBox.setModel(new DefaultComboBoxModel<>(
				new String[] { "A.carolinensis", "A.lyrata", "A.melanoleuca", "A.thaliana", "B.distachyon", "B.rapa",
						"B.taurus", "C.elegans", "C.familiaris", "C.hoffmanni", "C.intestinalis", "C.jacchus",
						"C.merolae", "C.porcellus", "C.reinhardtii", "C.savignyi", "D.melanogaster", "D.novemcinctus",
						"D.ordii", "D.rerio", "E.caballus", "E.europaeus", "E.telfairi", "F.catus", "G.aculeatus",
						"G.gallus", "G.gorilla", "G.max", "G.morhua", "H.sapiens", "H.vulgare", "I.tridecemlineatus",
						"L.africana", "L.chalumnae", "M.acuminata", "M.domestica", "M.eugenii", "M.gallopavo",
						"M.lucifugus", "M.mulatta", "M.murinus", "M.musculus", "M.putorius furo", "N.leucogenys",
						"O.anatinus", "O.brachyantha", "O.cuniculus", "O.garnettii", "O.glaberrima", "O.indica",
						"O.latipes", "O.niloticus", "O.princeps", "O.sativa", "P.abelii", "P.capensis", "P.marinus",
						"P.patens", "P.sinensis", "P.trichocarpa", "P.troglodytes", "P.vampyrus", "R.norvegicus",
						"S.araneus", "S.bicolor", "S.cerevisiae", "S.harrisii", "S.italica", "S.lycopersicum",
						"S.moellendorffii", "S.pombe", "S.scrofa", "S.tuberosum", "T.belangeri", "T.guttata",
						"T.nigroviridis", "T.rubripes", "T.syrichta", "T.truncatus", "V.pacos", "V.vinifera",
						"X.maculatus", "X.tropicalis", "Z.mays" }));
		// Index 29 is "H.sapiens", the organism the initial kinaseTree field was built from. The
		// index is set before the listener is added, so no change event rebuilds the tree at
		// startup.
		organismComboBox.setSelectedIndex(29);
		organismComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				organismComboBoxItemStateChanged(evt);
			}
		});

		// Index 1 selects "Medium"; the chosen text is read at submit and used as the threshold.
		thresholdComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "High", "Medium", "Low", "All" }));
		thresholdComboBox.setSelectedIndex(1);
		thresholdComboBox.setMinimumSize(new Dimension(55, 21));
		thresholdComboBox.setPreferredSize(new Dimension(55, 21));

		GroupLayout thresholdPanelLayout = new GroupLayout(thresholdPanel);
		thresholdPanel.setLayout(thresholdPanelLayout);
		// Organism label and combo box sit on the left and the threshold pair on the right, with a
		// gap between them that is at least 88 pixels and can stretch.
		thresholdPanelLayout.setHorizontalGroup(thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(thresholdPanelLayout.createSequentialGroup()
				.addComponent(organismLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 88, Short.MAX_VALUE)
				.addComponent(ThresholdLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(thresholdComboBox, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
		);
		thresholdPanelLayout.setVerticalGroup(thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(thresholdPanelLayout.createSequentialGroup()
				.addGap(3, 3, 3)
				.addGroup(thresholdPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(organismLabel)
					.addComponent(organismComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(ThresholdLabel)
					.addComponent(thresholdComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(7, 7, 7))
		);

		controlPanel.add(thresholdPanel);

		consolePanel.setBorder(
			BorderFactory.createTitledBorder(null, "Console", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		consolePanel.setMaximumSize(new Dimension(1000, 60));
		consolePanel.setMinimumSize(new Dimension(200, 60));
		consolePanel.setPreferredSize(new Dimension(200, 60));
		consolePanel.setLayout(new BoxLayout(consolePanel, BoxLayout.LINE_AXIS));

		exampleButton.setFont(new Font("Arial", 1, 12));
		exampleButton.setText("Example");
		exampleButton.setMaximumSize(new Dimension(400, 23));
		exampleButton.setMinimumSize(new Dimension(70, 23));
		exampleButton.setPreferredSize(new Dimension(70, 23));
		exampleButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					exampleButtonActionPerformed(evt);
				}
			});

		consolePanel.add(exampleButton);

		clearButton.setFont(new Font("Arial", 1, 12));
		clearButton.setText("Clear");
		clearButton.setMaximumSize(new Dimension(400, 23));
		clearButton.setMinimumSize(new Dimension(55, 23));
		clearButton.setPreferredSize(new Dimension(55, 23));
		clearButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					clearButtonActionPerformed(evt);
				}
			});

		consolePanel.add(clearButton);

		submitButton.setFont(new Font("Arial", 1, 12));
		submitButton.setText("Submit");
		submitButton.setMaximumSize(new Dimension(400, 23));
		submitButton.setMinimumSize(new Dimension(60, 23));
		submitButton.setPreferredSize(new Dimension(60, 23));
		submitButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					submitButtonActionPerformed(evt);
				}
			});

		consolePanel.add(submitButton);

		controlPanel.add(consolePanel);

		mainPanel.add(controlPanel, BorderLayout.SOUTH);

		// Results sit above the input. The divider starts 367 pixels down, and each move triggers
		// splitPanePropertyChange, which may make rows taller.
		splitPane.setDividerLocation(367);
		splitPane.setDividerSize(4);
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		splitPane.addPropertyChangeListener(
			new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					splitPanePropertyChange(evt);
				}
			});

		resultScrollPane.setBorder(
			BorderFactory.createTitledBorder(null, "Predicted Sites", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		resultScrollPane.setMinimumSize(new Dimension(400, 55));
		resultScrollPane.setPreferredSize(new Dimension(400, 365));

		resultTable.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// Starts with the 20 empty rows of status under the six headers.
		resultTable.setModel(new DefaultTableModel(status, titles));
		resultScrollPane.setViewportView(resultTable);

		splitPane.setLeftComponent(resultScrollPane);

		inputScrollPane.setBorder(
			BorderFactory.createTitledBorder(null, "Enter sequence(s) in FASTA format",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		inputScrollPane.setPreferredSize(new Dimension(300, 200));

		inputTextPane.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		inputTextPane.setFont(new Font("Courier New", 0, 12));
		inputTextPane.setPreferredSize(new Dimension(300, 200));
		inputTextPane.addMouseListener(
			new MouseAdapter() {
				public void mousePressed(MouseEvent evt) {
					inputTextPaneMousePressed(evt);
				}
			});

		inputScrollPane.setViewportView(inputTextPane);

		splitPane.setRightComponent(inputScrollPane);

		mainPanel.add(splitPane, BorderLayout.CENTER);

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		kinaseScrollPane.setBorder(
			BorderFactory.createTitledBorder(null, "PKs", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14)));
		kinaseScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		kinaseScrollPane.setFont(new Font("Arial", 0, 12));
		kinaseScrollPane.setPreferredSize(new Dimension(240, 600));
		// CheckRenderer draws the check boxes and NodeSelectionListener handles clicks on them;
		// Clear and the organism handler repeat these settings whenever the JTree is rebuilt.
		kinaseFamilyTree.setCellRenderer(new CheckRenderer());
		kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
		kinaseFamilyTree.setShowsRootHandles(true);
		kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
		kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
		// Row indices count visible rows at the time of the call, so row 10 is counted after row 1
		// has been expanded.
		kinaseFamilyTree.expandRow(1);
		kinaseFamilyTree.expandRow(10);
		kinaseFamilyTree.setFont(new Font("Arial", 0, 12));
		kinaseScrollPane.setViewportView(kinaseFamilyTree);

		getContentPane().add(kinaseScrollPane, BorderLayout.WEST);

		fileMenu.setText("File");
		// Ctrl+E, Ctrl+W, Ctrl+B, Ctrl+P and Ctrl+D reach these menu items through the frame's
		// menu bar.
		exportMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
		exportMenuItem.setText("Export Result");
		exportMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					exportMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(exportMenuItem);

		exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
		exitMenuItem.setText("Exit");
		exitMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					exitMenuItemActionPerformed(evt);
				}
			});

		fileMenu.add(exitMenuItem);

		menuBar.add(fileMenu);

		toolsMenu.setText("Tools");
		batchMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
		batchMenuItem.setText("Batch Predictor");
		batchMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					batchMenuItemActionPerformed(evt);
				}
			});

		toolsMenu.add(batchMenuItem);

		perforMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
		perforMenuItem.setText("Performance");
		perforMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The Tools menu item and the popup's Performance item share one handler.
					performanceMenuItemActionPerformed(evt);
				}
			});

		toolsMenu.add(perforMenuItem);

		dogMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
		dogMenuItem.setText("Domain Graph");
		dogMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					dogMenuItemActionPerformed(evt);
				}
			});

		toolsMenu.add(dogMenuItem);

		menuBar.add(toolsMenu);

		helpMenu.setText("Help");
		acknowMenuItem.setText("Acknowledgement");
		acknowMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					acknowMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(acknowMenuItem);

		citationMenuItem.setText("Citation");
		citationMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					citationMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(citationMenuItem);

		contactMenuItem.setText("Contact Us");
		contactMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					contactMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(contactMenuItem);

		updateMenuItem.setText("Check for update");
		updateMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					updateMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(updateMenuItem);

		aboutMenuItem.setText("About");
		aboutMenuItem.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					aboutMenuItemActionPerformed(evt);
				}
			});

		helpMenu.add(aboutMenuItem);

		menuBar.add(helpMenu);

		setJMenuBar(menuBar);

		// Sizes the frame from the preferred sizes set above, starting from 880 by 680.
		pack();
	}// GEN-END:initComponents

	private void exampleButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_exampleButtonActionPerformed
		// Replaces any input with one FASTA record, a header line followed by sequence lines; it
		// does not start a prediction.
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
	}// GEN-LAST:event_exampleButtonActionPerformed

	/**
	 * Empties the input and results and shows a blank grid. It then builds a new JTree on a root
	 * read again from the current kinaseTree, so after an organism change the cleared view still
	 * shows that organism.
	 */
	private void clearButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_clearButtonActionPerformed
		inputTextPane.setText("");
		resultList = new LinkedList();
		tableReset();

		root = kinaseTree.getCheckRoot();
		kinaseFamilyTree = new JTree(root);
		kinaseFamilyTree.setCellRenderer(new CheckRenderer());
		kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
		kinaseFamilyTree.setShowsRootHandles(true);
		ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
		kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
		kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
		// Adding to the viewport replaces the tree view it showed before; rows 1 and 10 are then
		// expanded as at startup.
		kinaseScrollPane.getViewport().add(kinaseFamilyTree);
		kinaseFamilyTree.expandRow(1);
		kinaseFamilyTree.expandRow(10);
	}// GEN-LAST:event_clearButtonActionPerformed

	/**
	 * Walks root breadth first and turns each checked node into a key: the toString of every path
	 * node from depth 2 down, each followed by "/", then "_" and the node's code. Path [root,
	 * group, Fam, Sub] with code c gives "Fam/Sub/_c"; a checked node above depth 2 gives just
	 * "_c".
	 */
	private void submitButtonActionPerformed(ActionEvent evt) {// GEN-FIRST:event_submitButtonActionPerformed

		// Blank input is rejected before the tree is read, so no thread starts.
		if (inputTextPane.getText().trim().equals("")) {
			JOptionPane.showMessageDialog(null, "Please enter the sequence(s) . ", "Warning",
					JOptionPane.WARNING_MESSAGE);
		} else {
			LinkedList selectedNodeList = new LinkedList();
			
			Enumeration enumeration = root.breadthFirstEnumeration();
			while (enumeration.hasMoreElements()) {
				CheckNode node = (CheckNode) enumeration.nextElement();
				if (node.isSelected()) {
					String code = node.getCode();
					StringBuffer sb = new StringBuffer("");
					TreeNode[] nodes = node.getPath();
					// Starting at index 2 leaves the root and the level below it out of the key.
					for (int i = 2; i < nodes.length; i++) {
						sb.append(nodes[i].toString() + "/");
					}
					selectedNodeList.add(sb.toString() + "_" + code);
				}
			}

			if (selectedNodeList.size() > 0) {
				// threshold
				String threshold = thresholdComboBox.getSelectedItem().toString();

				PredictThread thread = new PredictThread(selectedNodeList, threshold);
				// Disabled before start so another submit cannot begin a second run; PredictThread
				// enables it again when it ends.
				submitButton.setEnabled(false);
				thread.start();
				
			} else {
				JOptionPane.showMessageDialog(this, "Please choose one or more kinases . ", "Warning",
						JOptionPane.WARNING_MESSAGE);
			}
		}
	}// GEN-LAST:event_submitButtonActionPerformed

	/**
	 * Asks for a file under a TXT or HTML filter, adds the matching extension when it is missing,
	 * asks before overwriting, empties the file and hands resultList to ResultWriter in the chosen
	 * format. An IOException from creating, emptying or writing is shown in an error dialog.
	 */
	private void exportMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_exportMenuItemActionPerformed
		try {
			// Export is refused only when the result list is empty and the input is blank at the
			// same time.
			if (resultList.size() == 0 && inputTextPane.getText().trim().equals("")) {
				JOptionPane.showMessageDialog(this, "Please predict first ! ", "Warning",
						JOptionPane.WARNING_MESSAGE);
			} else {
				JFileChooser fc = new JFileChooser();
				// With the accept-all filter off, getFileFilter() returns one of the two filters
				// added below, which the description checks depend on.
				fc.setAcceptAllFileFilterUsed(false);

				fc.addChoosableFileFilter(new Filter("TXT", "TXT (*.TXT)"));
				fc.addChoosableFileFilter(new Filter("HTML", "HTML (*.HTML)"));

				int returnVal = fc.showSaveDialog(this);

				if (returnVal == JFileChooser.APPROVE_OPTION) {
					String filePath = fc.getSelectedFile().getPath();

					// The extension check ignores case, so "out.HTML" is kept as it is while "out"
					// becomes "out.html".
					if (fc.getFileFilter().getDescription().startsWith("HTML")) {
						if (!filePath.toLowerCase().endsWith(".html")) {
							filePath = filePath + ".html";
						}
					} else if (fc.getFileFilter().getDescription().startsWith("TXT")) {
						if (!filePath.toLowerCase().endsWith(".txt")) {
							filePath = filePath + ".txt";
						}
					}

					File exportfile = new File(filePath);

					int confirm = JOptionPane.YES_OPTION;
					// A file that does not exist reports canWrite() as false, so it is created
					// first. A new file is written without asking. For an existing file, only OK
					// (equal to YES_OPTION) proceeds and Cancel skips the write.
					if (!exportfile.exists()) {
						exportfile.createNewFile();
					} else {
						confirm = JOptionPane.showConfirmDialog(this,
								"Export file already exists.Would you like to overwrite it?", "Warning",
								JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null);
					}
					if (confirm == JOptionPane.YES_OPTION) {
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
							JOptionPane.showMessageDialog(this,
									filePath + " is currently being used by other software,"
											+ "please close it and try again.",
									"Warning", JOptionPane.WARNING_MESSAGE);
						}
					}
				}
			}
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(this, "Cannot export the result : " + ex.getMessage(),
					"Error", JOptionPane.ERROR_MESSAGE);
		}
	}// GEN-LAST:event_exportMenuItemActionPerformed

	/**
	 * Disposes only this frame, as the close button does.
	 */
	private void exitMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_exitMenuItemActionPerformed
		dispose();
	}// GEN-LAST:event_exitMenuItemActionPerformed

	/**
	 * This and the dialog handlers below each create a new window and center it with
	 * Tools.WindowCenter.
	 */
	private void batchMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_batchMenuItemActionPerformed
		Tools.WindowCenter(new GPS3BatchDialog(this, true));
	}// GEN-LAST:event_batchMenuItemActionPerformed

	private void dogMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_dogMenuItemActionPerformed
		Tools.WindowCenter(new DOGFrame());
	}// GEN-LAST:event_dogMenuItemActionPerformed

	private void aboutMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_aboutMenuItemActionPerformed
		Tools.WindowCenter(new ProductDialog(this, true, 0));
	}// GEN-LAST:event_aboutMenuItemActionPerformed

	private void selectAllMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_selectAllMenuItemActionPerformed
		resultTable.selectAll();
	}// GEN-LAST:event_selectAllMenuItemActionPerformed

	/**
	 * Copies the selected rows as tab-separated text, one line per row with a newline after each,
	 * in the table's current column order; a null cell is appended as "null". With no row selected
	 * the clipboard is left unchanged.
	 */
	private void copyMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_copyMenuItemActionPerformed

		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

		StringBuffer sb = new StringBuffer();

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
			// The selection is its own owner, since StringSelection implements ClipboardOwner.
			clipboard.setContents(stringSelection, stringSelection);
		}
	}// GEN-LAST:event_copyMenuItemActionPerformed

	/**
	 * Draws visualFasta with every entry of resultList. The item is enabled only after a
	 * single-sequence run, so both fields then come from that run.
	 */
	private void visualizeAllMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_visualizeAllMenuItemActionPerformed
		new SequenceVisualization(visualFasta, resultList);
	}// GEN-LAST:event_visualizeAllMenuItemActionPerformed

	private void performanceMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_performanceMenuItemActionPerformed
		Tools.WindowCenter(new PerformanceDialog(this, true));
	}// GEN-LAST:event_performanceMenuItemActionPerformed

	/**
	 * Only the right button opens the input popup; other presses keep their usual text behavior.
	 */
	private void inputTextPaneMousePressed(MouseEvent evt) {// GEN-FIRST:event_inputTextPaneMousePressed
		if (SwingUtilities.isRightMouseButton(evt)) {
			inputPopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
		}
	}// GEN-LAST:event_inputTextPaneMousePressed

	/**
	 * Appends clipboard text to the end of the input, not at the caret; content that is not text,
	 * or that cannot be read, leaves the input unchanged.
	 */
	private void inputPasteMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_inputPasteMenuItemActionPerformed
		try {
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			Transferable contents = clipboard.getContents(null);

			String result = (String) contents.getTransferData(DataFlavor.stringFlavor);

			if (result != null) {
				inputTextPane.setText(inputTextPane.getText() + result);
			}
		} catch (UnsupportedFlavorException ex) {
		} catch (IOException ex) {
		}
	}// GEN-LAST:event_inputPasteMenuItemActionPerformed

	/**
	 * Puts the selected input text on the clipboard without registering an owner.
	 */
	private void inputCopyMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_inputCopyMenuItemActionPerformed
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

		StringSelection stringSelection = new StringSelection(inputTextPane.getSelectedText());
		clipboard.setContents(stringSelection, null);
	}// GEN-LAST:event_inputCopyMenuItemActionPerformed

	private void inputSelectAllMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_inputSelectAllMenuItemActionPerformed
		inputTextPane.selectAll();
	}// GEN-LAST:event_inputSelectAllMenuItemActionPerformed

	private void acknowMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_acknowMenuItemActionPerformed
		Tools.WindowCenter(new AcknowledgementDialog(this, true));
	}// GEN-LAST:event_acknowMenuItemActionPerformed

	private void contactMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_contactMenuItemActionPerformed
		Tools.WindowCenter(new ContactDialog(this, true));
	}// GEN-LAST:event_contactMenuItemActionPerformed

	private void citationMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_citationMenuItemActionPerformed
		// The citation text is loaded from the given classpath resource.
		Tools.WindowCenter(new CitationDialog(this, true, "/gui/gps2/citation.html"));
	}// GEN-LAST:event_citationMenuItemActionPerformed

	/**
	 * Builds placeholder results that carry only the position from column 0 of each selected row,
	 * then draws visualFasta with those positions. The item is enabled after single-sequence runs,
	 * whose column 0 holds Integer positions, so a row showing 120 yields GPSResult(120, ...).
	 */
	private void visualizeSelectedMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_visualizeSelectedMenuItemActionPerformed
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
	}// GEN-LAST:event_visualizeSelectedMenuItemActionPerformed

	private void updateMenuItemActionPerformed(ActionEvent evt) {// GEN-FIRST:event_updateMenuItemActionPerformed
		// Opens the product page in the system browser through AccessLink.
		gui.AccessLink.runBrowser("http://gps.products.example");
	}// GEN-LAST:event_updateMenuItemActionPerformed

	/**
	 * On each divider move, the space above the divider less 45 pixels is shared among the current
	 * rows, and rows only ever grow. At 367 with 20 rows, 322 / 20 = 16 is not above 16 and
	 * nothing changes; at 500, 455 / 20 = 22 sets the height to 22.
	 */
	private void splitPanePropertyChange(PropertyChangeEvent evt) {// GEN-FIRST:event_splitPanePropertyChange
		if (evt.getPropertyName().equals("dividerLocation")) {
			int height = (splitPane.getDividerLocation() - 45) / resultTable.getRowCount();

			if (height > DEFAULT_ROW_HEIGHT) {
				resultTable.setRowHeight(height);
			}
		}
	}// GEN-LAST:event_splitPanePropertyChange

	private void organismComboBoxItemStateChanged(ItemEvent evt) {// GEN-FIRST:event_organismComboBoxItemStateChanged
		// A change of selection also fires DESELECTED for the old item, so only SELECTED events
		// rebuild the tree.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			String shortname = (String) organismComboBox.getSelectedItem();

			KinaseTree kinaseTreeOrganism = null;
			
			// A name of "NONE" builds a KinaseTree with its no-argument constructor; any other
			// name is looked up as a path.
			if (shortname.equals("NONE")) {
				kinaseTreeOrganism = new KinaseTree();
			} else {
				String familypath = organismAbbreviation.getOrganismPath(shortname);
				kinaseTreeOrganism = new KinaseTree(familypath);
			}
			// The tree, root and family list are all replaced, so the next submit reads check marks
			// from this organism's tree and predicts with its families, and Clear keeps it.
			kinaseTree = kinaseTreeOrganism;
			kinaseFamilyList = kinaseTree.getKinaseClanList();
			root = kinaseTreeOrganism.getCheckRoot();
			// A new JTree is built on the new root, so check marks made in the previous organism's
			// tree are not carried over.
			kinaseFamilyTree = new JTree(root);
			// setCellRenderer
			kinaseFamilyTree.setCellRenderer(new CheckRenderer());
			// setSelectionMode
			kinaseFamilyTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			kinaseFamilyTree.putClientProperty("JTree.lineStyle", "Angled");
			// show root handles
			kinaseFamilyTree.setShowsRootHandles(true);
			// tool tip
			ToolTipManager.sharedInstance().registerComponent(kinaseFamilyTree);
			// node selection change action
			kinaseFamilyTree.addMouseListener(new NodeSelectionListener(kinaseFamilyTree));
			// set border
			kinaseFamilyTree.setBorder(BorderFactory.createLoweredBevelBorder());
			// Replaces the tree view the viewport showed before.
			kinaseScrollPane.getViewport().add(kinaseFamilyTree);
			kinaseFamilyTree.expandRow(1);
			kinaseFamilyTree.expandRow(10);
		}
	}// GEN-LAST:event_organismComboBoxItemStateChanged

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Building and centering happen inside invokeLater, so all Swing setup runs on the event
		// thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Tools.WindowCenter(new GPS3Frame());
			}
		});
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JLabel ThresholdLabel;

	private JMenuItem aboutMenuItem;

	private JMenuItem acknowMenuItem;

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

	private JMenuItem inputCopyMenuItem;

	private JMenuItem inputPasteMenuItem;

	private JPopupMenu inputPopupMenu;

	private JScrollPane inputScrollPane;

	private JMenuItem inputSelectAllMenuItem;

	/**
	 * PredictThread reads this text once at the start of a run, so edits made during a run do not
	 * affect it.
	 */
	private JTextPane inputTextPane;

	private JSeparator jSeparator1;

	/**
	 * Replaced by a new JTree on Clear and on each organism change, each time built on the current
	 * root.
	 */
	private JTree kinaseFamilyTree;

	private JScrollPane kinaseScrollPane;

	private JPanel mainPanel;

	private JMenuBar menuBar;

	private JComboBox organismComboBox;

	private JLabel organismLabel;

	private JMenuItem perforMenuItem;

	private JMenuItem performanceMenuItem;

	private JPopupMenu popupMenu;

	private JScrollPane resultScrollPane;

	/**
	 * Replaced by each prediction run, by tableReset and by Clear, so handlers read this field at
	 * call time instead of keeping a table.
	 */
	private JTable resultTable;

	private JMenuItem selectAllMenuItem;

	private JSplitPane splitPane;

	/**
	 * Disabled by submit while a PredictThread runs and enabled again in that thread's finally
	 * block.
	 */
	private JButton submitButton;

	private ButtonGroup thresholdButtonGroup;

	private JComboBox thresholdComboBox;

	private JPanel thresholdPanel;

	private JMenu toolsMenu;

	private JMenuItem updateMenuItem;

	/**
	 * Both visualize items are enabled only by a run with exactly one sequence and disabled by any
	 * other run.
	 */
	private JMenuItem visualizeAllMenuItem;

	private JMenuItem visualizeSelectedMenuItem;

	// End of variables declaration//GEN-END:variables

}
