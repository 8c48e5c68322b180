/*
 * Drives the dual-specificity frame, where DYRK sits under both a serine/threonine branch and a
 * tyrosine branch. With the serine/threonine node ticked every row must have code S or T; with the
 * tyrosine node ticked every row must have code Y. Both row types name CMGC/DYRK. It also checks
 * the performance dialog for the tyrosine DYRK and a batch run whose output holds only Y rows.
 */
package gui.classical.dul;

import static gui.WindowDriver.batch;
import static gui.WindowDriver.click;
import static gui.WindowDriver.example;
import static gui.WindowDriver.field;
import static gui.WindowDriver.node;
import static gui.WindowDriver.predict;
import static gui.WindowDriver.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.CheckNode;
import gui.Tools;
import gui.WindowDriver;
import gui.classical.KinaseFamily;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DulWindowTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GPS2DulFrame frame;

    @Before
    public void open() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame = new GPS2DulFrame();
            Tools.WindowCenter(frame);
        });
    }

    @After
    public void close() throws Exception {
        WindowDriver.closeAll();
    }

    private static CheckNode dyrk(Object root, String branch) {
        // node() searches breadth-first from the node it is given. Searching inside the branch
        // picks that branch's DYRK, where a search from the root would return whichever DYRK comes
        // first.
        return node(node(root, branch), "DYRK");
    }

    private static void assertCodes(JTable table, String codes) {
        // An empty table would pass the loop, so at least one row is required. "ST" accepts both S
        // and T through contains.
        assertTrue(table.getRowCount() > 0);
        for (int row = 0; row < table.getRowCount(); row++) {
            assertEquals("CMGC/DYRK", table.getValueAt(row, 2));
            assertTrue(codes.contains(String.valueOf(table.getValueAt(row, 1))));
        }
    }

    @Test
    public void predictsTheSerineThreonineAndTyrosineRowsSeparatelyAndRatesThem() throws Exception {
        Object root = ((JTree) field(frame, "kinaseFamilyTree")).getModel().getRoot();
        dyrk(root, "Serine/Threonine Kinase").setSelected(true);
        assertCodes(predict(frame, example(frame)), "ST");
        // The serine/threonine node is unticked first, so the second prediction covers only the
        // tyrosine row.
        dyrk(root, "Serine/Threonine Kinase").setSelected(false);
        dyrk(root, "Tyrosine Kinase").setSelected(true);
        assertCodes(predict(frame, example(frame)), "Y");

        click(frame, "perforMenuItem");
        PerformanceDialog dialog = showing(PerformanceDialog.class);
        JTree tree = field(dialog, "kinaseClanTree");
        CheckNode tyrosine = dyrk(tree.getModel().getRoot(), "Tyrosine Kinase");
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(new TreePath(tyrosine.getPath())));
        // The test takes the analyser's last family for the tyrosine DYRK, and row 2, column 0
        // must show its low cutoff.
        KinaseFamily family = (KinaseFamily) new KinaseFamilyAnalyser().getKinaseFamilyList().getLast();
        assertEquals(String.valueOf(family.getLow()), ((JTable) field(dialog, "performanceTable")).getValueAt(2, 0));
        assertEquals("DYRK1A", ((JTable) field(dialog, "infoTable")).getValueAt(0, 0));
    }

    @Test
    public void batchWritesTheTickedRowsSites() throws Exception {
        File input = folder.newFile("dual.fasta");
        Files.write(input.toPath(), example(frame).getBytes());
        click(frame, "batchMenuItem");
        GPS2DulBatchDialog batch = showing(GPS2DulBatchDialog.class);
        // The temporary root itself is the output folder, so dual.fasta gives dual.gps there.
        assertEquals("Batch Predict Completed. ", batch(batch, dyrk(field(batch, "root"), "Tyrosine Kinase"), folder.getRoot(), input));
        List<String> lines = Files.readAllLines(new File(folder.getRoot(), "dual.gps").toPath());
        assertTrue(lines.size() > 2);
        // Lines from index 2 on are site rows. Each must hold code Y and kinase CMGC/DYRK between
        // tabs.
        for (String line : lines.subList(2, lines.size())) {
            assertTrue(line, line.contains("\tY\tCMGC/DYRK\t"));
        }
    }
}
