/*
 * Checks that the organism choice in the GPS3 windows drives which kinase family table they use.
 * The first test walks every organism combo box item in three windows and checks that each maps to
 * a resource with a non-empty family list. The second test selects A.thaliana in the main frame,
 * the batch dialog and the performance dialog in turn. It checks that prediction, batch output and
 * performance figures all use that organism's CDPK family.
 */
package gui.species;

import static gui.WindowDriver.batch;
import static gui.WindowDriver.click;
import static gui.WindowDriver.example;
import static gui.WindowDriver.field;
import static gui.WindowDriver.node;
import static gui.WindowDriver.predict;
import static gui.WindowDriver.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import gui.CheckNode;
import gui.Tools;
import gui.WindowDriver;
import gui.classical.KinaseFamily;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpeciesWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void close() throws Exception {
        WindowDriver.closeAll();
    }

    @Test
    public void everyOrganismOfTheListsHasAFamilyTable() throws Exception {
        OrganismAbbreviation abbreviation = new OrganismAbbreviation();
        // Each of the three windows holds its own organismComboBox, so each list is checked
        // separately.
        Object[] owners = {new GPS3Frame(), new GPS3BatchDialog((Frame) null, false), new PerformanceDialog(null, false)};
        for (Object owner : owners) {
            JComboBox box = field(owner, "organismComboBox");
            for (int i = 0; i < box.getItemCount(); i++) {
                String shortName = String.valueOf(box.getItemAt(i));
                // NONE has no abbreviation path and is checked against the default table resource
                // instead.
                String path = shortName.equals("NONE") ? "/gui/species/table.txt" : abbreviation.getOrganismPath(shortName);
                assertNotNull(shortName, getClass().getResource(path));
                assertFalse(shortName, new KinaseFamilyAnalyser(path).getKinaseFamilyList().isEmpty());
            }
        }
    }

    private static void organism(Object owner, String shortName) throws Exception {
        // The selection is made on the event dispatch thread and waits there, so the checks that
        // follow see the window after the change.
        SwingUtilities.invokeAndWait(() -> ((JComboBox) field(owner, "organismComboBox")).setSelectedItem(shortName));
    }

    @Test
    public void predictsBatchesAndRatesWithTheChosenOrganismsFamilies() throws Exception {
        GPS3Frame frame = new GPS3Frame();
        SwingUtilities.invokeAndWait(() -> Tools.WindowCenter(frame));
        organism(frame, "A.thaliana");
        CheckNode root = (CheckNode) ((JTree) field(frame, "kinaseFamilyTree")).getModel().getRoot();
        // In the A.thaliana table the Tyrosine Kinase node has no children, which shows the tree
        // was rebuilt for the chosen organism.
        assertEquals(0, node(root, "Tyrosine Kinase").getChildCount());
        JTable table = predict(frame, example(frame), "CDPK");
        assertTrue(table.getRowCount() > 0);
        for (int row = 0; row < table.getRowCount(); row++) {
            // Column 2 of every result row must name the CAMK/CDPK family, so prediction used only
            // the chosen plant family.
            assertEquals("CAMK/CDPK", table.getValueAt(row, 2));
        }

        File input = folder.newFile("plant.fasta");
        // The batch run uses the same example sequence as the interactive prediction, so its
        // output can be compared row for row.
        Files.write(input.toPath(), example(frame).getBytes());
        click(frame, "batchMenuItem");
        GPS3BatchDialog batch = showing(GPS3BatchDialog.class);
        // The batch dialog has its own combo box and needs the organism chosen again.
        organism(batch, "A.thaliana");
        assertEquals("Batch Predict Completed. ", batch(batch, node(field(batch, "root"), "CDPK"), folder.getRoot(), input));
        List<String> lines = Files.readAllLines(new File(folder.getRoot(), "plant.gps").toPath());
        // The output file holds two lines before the results, so it has two more lines than the
        // table has rows, and line index 2 is the first result.
        assertEquals(table.getRowCount() + 2, lines.size());
        assertTrue(lines.get(2).contains("CAMK/CDPK"));
        // The batch dialog is closed before the performance dialog is opened.
        SwingUtilities.invokeAndWait(batch::dispose);

        click(frame, "perforMenuItem");
        PerformanceDialog performance = showing(PerformanceDialog.class);
        organism(performance, "A.thaliana");
        JTree tree = field(performance, "kinaseClanTree");
        CheckNode cdpk = node(tree.getModel().getRoot(), "CDPK");
        // Selecting CDPK in the clan tree fills performanceTable, and the test takes CDPK to be
        // the last family in the Arabidopsis resource read below.
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(new TreePath(cdpk.getPath())));
        KinaseFamily family = (KinaseFamily) new KinaseFamilyAnalyser("/gui/species/kinasefamily/Arabidopsis thaliana").getKinaseFamilyList().getLast();
        assertEquals(String.valueOf(family.getHigh()), ((JTable) field(performance, "performanceTable")).getValueAt(0, 0));
    }
}
