/*
 * Opens the classical prediction frame on the event thread before each test and disposes of every
 * window after it. Each test then drives the frame through WindowDriver as a user would:
 * submitting with missing input, predicting for ticked kinases, exporting, copying, visualizing,
 * showing performance data, running a batch and opening the help dialogs. Results are checked
 * against values read back from the frame's own result table or from the kinase family data, not
 * against fixed scores.
 */
package gui.classical;

import static gui.WindowDriver.batch;
import static gui.WindowDriver.choose;
import static gui.WindowDriver.click;
import static gui.WindowDriver.confirm;
import static gui.WindowDriver.dismissMessage;
import static gui.WindowDriver.example;
import static gui.WindowDriver.field;
import static gui.WindowDriver.node;
import static gui.WindowDriver.predict;
import static gui.WindowDriver.showing;
import static gui.WindowDriver.table;
import static gui.WindowDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.CheckNode;
import gui.CitationDialog;
import gui.GeneralTableModel;
import gui.ProductDialog;
import gui.Tools;
import gui.WindowDriver;
import gui.dog.DOGFrame;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassicalWindowTest {

    /**
     * Each test gets a fresh folder for the export and batch files, and the rule removes it after
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GPS2Frame frame;

    @Before
    public void open() throws Exception {
        // invokeAndWait returns only after the frame is built and centred, so frame is set before
        // any test reads it.
        SwingUtilities.invokeAndWait(() -> {
            frame = new GPS2Frame();
            Tools.WindowCenter(frame);
        });
    }

    @After
    public void close() throws Exception {
        // Every window is disposed, including dialogs that a failing test left open. Otherwise
        // showing() in the next test could return an old window.
        WindowDriver.closeAll();
    }

    @Test
    public void predictsForTheTickedKinasesAndWarns() throws Exception {
        // With an empty input the first warning is about the sequence. After example() fills the
        // input while no kinase is ticked, the second warning is about the kinases.
        click(frame, "submitButton");
        assertTrue(dismissMessage().startsWith("Please enter the sequence(s)"));
        example(frame);
        click(frame, "submitButton");
        assertTrue(dismissMessage().startsWith("Please choose one or more kinases"));
        node(((JTree) field(frame, "kinaseFamilyTree")).getModel().getRoot(), "PKA").setSelected(true);
        // A plain sequence with no header line gives two messages in turn: the format warning and
        // then the no-site message. Both are dismissed in that order.
        SwingUtilities.invokeAndWait(() -> ((JTextPane) field(frame, "inputTextPane")).setText("MKTAYIAKQR"));
        click(frame, "submitButton");
        assertTrue(dismissMessage().startsWith("Please enter one or more sequences in FASTA format"));
        assertTrue(dismissMessage().startsWith("no site was predicted"));

        // In each row, column 3 is a 15-residue peptide with the site at index 7, and column 1
        // must equal that residue. Column 2 holds the group and kinase name.
        JTable table = predict(frame, example(frame), "PKA", "Src");
        Set<Object> kinases = new HashSet<Object>();
        for (int row = 0; row < table.getRowCount(); row++) {
            kinases.add(table.getValueAt(row, 2));
            String peptide = String.valueOf(table.getValueAt(row, 3));
            assertEquals(15, peptide.length());
            assertEquals(table.getValueAt(row, 1), String.valueOf(peptide.charAt(7)));
        }
        // Set equality means ticking PKA and Src gives rows for these two kinases and for no
        // other.
        assertEquals(Set.of("AGC/PKA", "TK/Src"), kinases);

        JTable several = predict(frame, ">one\nMRRASVAGKRRTSLE\n>two\nGGGGG\n", "PKA");
        // Column 0 carries the record header and the rows follow input order: the first row comes
        // from ">one" and the last from ">two".
        assertEquals(">one", several.getValueAt(0, 0));
        assertEquals(">two", several.getValueAt(several.getRowCount() - 1, 0));

        click(frame, "clearButton");
        waitUntil(() -> ((JTextPane) field(frame, "inputTextPane")).getText().isEmpty());
        // Clear empties the input and also replaces the result model, so the old result table is
        // no longer a GeneralTableModel.
        assertFalse(table(frame).getModel() instanceof GeneralTableModel);
    }

    @Test
    public void exportsTheResultsAsTxtAndHtml() throws Exception {
        JTable table = predict(frame, example(frame), "CK2");
        File txt = new File(folder.getRoot(), "result");
        click(frame, "exportMenuItem");
        // The filter whose description starts with TXT is chosen. The frame writes to the chosen
        // name with ".txt" added, so "result" becomes result.txt: one header line plus one line
        // per table row.
        choose("TXT", txt);
        assertTrue(dismissMessage().contains("successfully"));
        List<String> lines = Files.readAllLines(new File(txt.getPath() + ".txt").toPath());
        assertEquals("Position\tCode\tKinase\tPeptide\tScore\tCutoff", lines.get(0));
        assertEquals(table.getRowCount() + 1, lines.size());
        assertTrue(lines.get(1).startsWith(table.getValueAt(0, 0) + "\t"));

        click(frame, "exportMenuItem");
        choose("TXT", txt);
        // A second export to the same name first asks for confirmation. Once it is accepted the
        // file must hold the same lines, because the table has not changed.
        confirm();
        dismissMessage();
        assertEquals(lines, Files.readAllLines(new File(txt.getPath() + ".txt").toPath()));

        click(frame, "exportResultMenuItem");
        choose("HTML", new File(folder.getRoot(), "result.html"));
        dismissMessage();
        String html = new String(Files.readAllBytes(new File(folder.getRoot(), "result.html").toPath()));
        String peptide = String.valueOf(table.getValueAt(0, 3));
        // In the HTML the site residue at index 7 is wrapped in a STYLE2 span, right after the
        // seven residues before it.
        assertTrue(html.contains(peptide.substring(0, 7) + "<span class='STYLE2'>" + peptide.charAt(7) + "</span>"));
        assertTrue(html.endsWith("</html>"));
    }

    @Test
    public void copiesSelectedRowsAndTheInput() throws Exception {
        JTable table = predict(frame, example(frame), "CDK");
        // Both clicks run in one event-thread task, so select-all finishes before copy reads the
        // selection. The clipboard then holds one line per row with tab-separated columns.
        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) field(frame, "selectAllMenuItem")).doClick();
            ((AbstractButton) field(frame, "copyMenuItem")).doClick();
        });
        String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        String[] rows = copied.split("\n");
        assertEquals(table.getRowCount(), rows.length);
        assertTrue(rows[0].startsWith(table.getValueAt(0, 0) + "\t" + table.getValueAt(0, 1) + "\t"));

        JTextPane input = field(frame, "inputTextPane");
        String text = input.getText();
        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) field(frame, "inputSelectAllMenuItem")).doClick();
            ((AbstractButton) field(frame, "inputCopyMenuItem")).doClick();
            ((AbstractButton) field(frame, "inputPasteMenuItem")).doClick();
        });
        // After select-all, copy and paste the input is doubled, so the paste inserts the copy
        // instead of replacing the selection.
        assertEquals(text + text, input.getText());
    }

    @Test
    public void visualizesAllOrSelectedSites() throws Exception {
        JTable table = predict(frame, example(frame), "ATM");
        Set<Object> positions = new HashSet<Object>();
        for (int row = 0; row < table.getRowCount(); row++) {
            positions.add(table.getValueAt(row, 0));
        }
        click(frame, "visualizeAllMenuItem");
        DOGFrame all = showing(DOGFrame.class);
        // showing() returns as soon as the DOGFrame is visible, but componentList fills later, so
        // the test waits again before it counts.
        waitUntil(() -> ((LinkedList) field(all, "componentList")).size() > 0);
        LinkedList components = field(all, "componentList");
        // The list holds two components plus one per distinct site position. The component at
        // index 1 holds a parameter that starts with the record name "Example".
        assertEquals(2 + positions.size(), components.size());
        assertTrue(((gui.dog.Component) components.get(1)).getParameter().startsWith("Example"));
        SwingUtilities.invokeAndWait(() -> {
            // The first DOGFrame is disposed before the second opens, because showing() returns
            // the first visible window of the type. With one row selected, the new frame must
            // reach 2 + 1 = 3 components.
            all.dispose();
            table.setRowSelectionInterval(0, 0);
        });
        click(frame, "visualizeSelectedMenuItem");
        DOGFrame selected = showing(DOGFrame.class);
        waitUntil(() -> ((LinkedList) field(selected, "componentList")).size() == 3);
    }

    @Test
    public void performanceShowsCutoffsFiguresAndInformation() throws Exception {
        click(frame, "perforMenuItem");
        PerformanceDialog dialog = showing(PerformanceDialog.class);
        JTree tree = field(dialog, "kinaseClanTree");
        CheckNode pka = node(tree.getModel().getRoot(), "PKA");
        // Selecting PKA fills both tables, and the test takes the analyser's first family as
        // PKA's.
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(new TreePath(pka.getPath())));
        KinaseFamily family = (KinaseFamily) new KinaseFamilyAnalyser().getKinaseFamilyList().getFirst();
        JTable performance = field(dialog, "performanceTable");
        assertEquals(String.valueOf(family.getMedium()), performance.getValueAt(1, 0));
        // Row 1, column 0 shows the medium cutoff. Row 2, column 4 shows field 11, the twelfth
        // field, of the semicolon-separated performance string.
        assertEquals(family.getPerformance().split(";")[11], performance.getValueAt(2, 4));
        JTable info = field(dialog, "infoTable");
        assertEquals("PRKACA", info.getValueAt(0, 0));
        assertTrue(String.valueOf(info.getValueAt(0, 4)).contains("P17612"));
    }

    @Test
    public void batchWritesOneResultFilePerInputFile() throws Exception {
        // The two inputs have different extensions. Each result takes the input's base name plus
        // ".gps", so a.fasta gives a.gps and b.txt gives b.gps.
        File a = folder.newFile("a.fasta");
        File b = folder.newFile("b.txt");
        File out = folder.newFolder("out");
        Files.write(a.toPath(), example(frame).getBytes());
        Files.write(b.toPath(), ">b1\nMRRASVAGKRRTSLEPGS\n>b2\nKRRQTVEKRRASLG\n".getBytes());
        click(frame, "batchMenuItem");
        GPS2BatchDialog dialog = showing(GPS2BatchDialog.class);
        // batch adds both files, picks out through the filter starting with "Folder", ticks PKA,
        // submits, and returns the text of the closing dialog.
        assertEquals("Batch Predict Completed. ", batch(dialog, node(field(dialog, "root"), "PKA"), out, a, b));
        List<String> resultA = Files.readAllLines(new File(out, "a.gps").toPath());
        List<String> resultB = Files.readAllLines(new File(out, "b.gps").toPath());
        assertTrue(resultA.get(1).startsWith(">Example"));
        assertTrue(resultA.size() > 3 && resultA.get(2).contains("AGC/PKA"));
        assertEquals(">b1", resultB.get(1));
        assertTrue(resultB.contains(">b2"));
    }

    @Test
    public void helpItemsOpenTheirDialogs() throws Exception {
        // Each pair is a menu item field and a phrase its dialog must show. The text loads after
        // the dialog appears, so the test waits for it. Each dialog is disposed before the next
        // one, so showing() finds the new one.
        String[][] items = {{"acknowMenuItem", "We thank"}, {"citationMenuItem", "please cite"}, {"contactMenuItem", "Questions"}};
        for (String[] item : items) {
            click(frame, item[0]);
            CitationDialog dialog = showing(CitationDialog.class);
            JEditorPane text = (JEditorPane) ((JScrollPane) dialog.getContentPane().getComponent(0)).getViewport().getView();
            waitUntil(() -> text.getText().contains(item[1]));
            SwingUtilities.invokeAndWait(dialog::dispose);
        }
        click(frame, "aboutMenuItem");
        assertEquals(7, ((JTabbedPane) field(showing(ProductDialog.class), "productTabbedPane")).getTabCount());
    }
}
