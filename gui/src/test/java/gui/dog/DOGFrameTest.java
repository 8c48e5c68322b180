/*
 * Exercises a DOGFrame end to end through the WindowDriver helpers, reading the frame's private
 * fields to check its state. The first test builds a project, adds a note, saves it, deletes the
 * note and reopens the saved file, comparing the reopened components with the drawn ones. The
 * second test feeds the Image Format dialog a file that is not an image.
 */
package gui.dog;

import static gui.WindowDriver.answer;
import static gui.WindowDriver.choose;
import static gui.WindowDriver.click;
import static gui.WindowDriver.dismissMessage;
import static gui.WindowDriver.field;
import static gui.WindowDriver.menu;
import static gui.WindowDriver.showing;
import static gui.WindowDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.Tools;
import gui.WindowDriver;

import java.io.File;
import java.util.LinkedList;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DOGFrameTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void close() throws Exception {
        // Runs after every test, so windows left open by a failed assertion cannot answer the next
        // test's helpers.
        WindowDriver.closeAll();
    }

    private static int size(DOGFrame frame) {
        // Counts the components in the frame's private componentList, and every waitUntil below
        // polls this count.
        return ((LinkedList) field(frame, "componentList")).size();
    }

    @Test
    public void drawsANoteThenSavesDeletesAndOpensTheProject() throws Exception {
        DOGFrame frame = new DOGFrame();
        SwingUtilities.invokeAndWait(() -> Tools.WindowCenter(frame));
        click(menu(frame, "New"));
        answer("200");
        // A new project already holds one component, so waiting for a count of 1 shows that the
        // New step finished before notes are added.
        waitUntil(() -> size(frame) == 1);

        click(menu(frame, "Add Note"));
        NoteDialog note = showing(NoteDialog.class);
        click(note, "okButton");
        // OK with an empty text field must raise this message and leave the dialog open, so the
        // same dialog can be filled in and accepted below.
        assertTrue(dismissMessage().startsWith("Text : should not be empty"));
        // The ampersand is a character XML must escape, so the save and open round trip below must
        // keep it intact.
        SwingUtilities.invokeAndWait(() -> ((JTextField) field(note, "textTextField")).setText("R&D"));
        click(note, "okButton");
        waitUntil(() -> size(frame) == 2);
        // A copy is taken because Delete later changes the frame's own list, and the originals are
        // still needed for comparison after the project is reopened.
        LinkedList drawn = new LinkedList((LinkedList) field(frame, "componentList"));

        File project = new File(folder.getRoot(), "project");
        click(menu(frame, "Save Project"));
        choose(null, project);
        // The name was chosen without an extension, so this wait also checks that saving appends
        // .XML.
        waitUntil(() -> new File(folder.getRoot(), "project.XML").exists());
        click(menu(frame, "Save Project"));
        // The missing directory does not exist under the temporary root, so this save must fail
        // and report the error.
        choose(null, new File(folder.getRoot(), "missing/project"));
        assertTrue(dismissMessage().startsWith("Cannot save"));

        // Index 1 is the note added above, and deleting it brings the count back to 1.
        SwingUtilities.invokeAndWait(() -> ((JList) field(frame, "componentJList")).setSelectedIndex(1));
        click(menu(frame, "Delete"));
        waitUntil(() -> size(frame) == 1);

        click(menu(frame, "Open Project"));
        choose(null, new File(folder.getRoot(), "project.XML"));
        waitUntil(() -> size(frame) == 2);
        // Components are compared by position, so opening must restore them in the order they were
        // saved.
        for (int i = 0; i < 2; i++) {
            Component expected = (Component) drawn.get(i);
            Component opened = (Component) ((LinkedList) field(frame, "componentList")).get(i);
            assertEquals(expected.getParameter(), opened.getParameter());
            assertEquals(expected.getColor(), opened.getColor());
        }
        // Checks that the note text is the first field of its parameter, followed by the #&%
        // separator.
        assertTrue(((Component) drawn.get(1)).getParameter().startsWith("R&D#&%"));
    }

    @Test
    public void imageFormatReportsAFileThatIsNotAnImage() throws Exception {
        DOGFrame frame = new DOGFrame();
        SwingUtilities.invokeAndWait(() -> Tools.WindowCenter(frame));
        click(menu(frame, "Image Format"));
        ImageFormatDialog dialog = showing(ImageFormatDialog.class);
        // newFile creates an empty text file, which cannot be decoded as an image.
        File text = folder.newFile("notes.txt");
        SwingUtilities.invokeAndWait(() -> ((JTextField) field(dialog, "imageTextField")).setText(text.getPath()));
        click(dialog, "convertButton");
        // The message is compared exactly, spelling included.
        assertEquals("Image file not exist or currupted.", dismissMessage());
    }
}
