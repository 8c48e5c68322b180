package gui;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Drives the windows as a user does: clicks on the event thread, and answers the modal dialogs that
 * the clicks open, so no test leaves one waiting.
 */
public class WindowDriver {

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // Only fields declared on the owner's own class are found, not inherited ones. A
            // missing name throws IllegalStateException.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast is unchecked, so a wrong type fails at the caller's assignment.
            return (T) field.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Clicks later on the event thread, so a modal dialog it opens does not block the test. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Clicks the owner's button or menu item held in the named field. */
    public static void click(Object owner, String name) {
        click((AbstractButton) field(owner, name));
    }

    public static CheckNode node(Object root, String name) {
        // The search is breadth-first, so the shallowest node whose toString equals the name wins.
        for (Enumeration e = ((CheckNode) root).breadthFirstEnumeration(); e.hasMoreElements();) {
            CheckNode node = (CheckNode) e.nextElement();
            if (name.equals(node.toString())) {
                return node;
            }
        }
        throw new AssertionError(name);
    }

    public static JTable table(Object frame) {
        // The view is read afresh on each call because a prediction can put a new table into the
        // scroll pane.
        return (JTable) ((JScrollPane) field(frame, "resultScrollPane")).getViewport().getView();
    }

    /** Presses the frame's Example button and returns the sequence it gives. */
    public static String example(Object frame) throws Exception {
        click(frame, "exampleButton");
        JTextPane input = field(frame, "inputTextPane");
        // The button's action runs later on the event thread, so the text is polled.
        waitUntil(() -> input.getText().startsWith(">Example"));
        return input.getText();
    }

    /** Ticks the kinases in the frame's tree, submits the input and waits for the new result table. */
    public static JTable predict(Object frame, String input, String... kinases) throws Exception {
        JTree tree = field(frame, "kinaseFamilyTree");
        for (String kinase : kinases) {
            // Nodes are ticked directly, without a click. Ticks from earlier calls stay set.
            node(tree.getModel().getRoot(), kinase).setSelected(true);
        }
        SwingUtilities.invokeAndWait(() -> ((JTextPane) field(frame, "inputTextPane")).setText(input));
        // The old table is kept to compare against; a new table object plus a re-enabled submit
        // button mark the end of the run.
        JTable before = table(frame);
        click(frame, "submitButton");
        waitUntil(() -> table(frame) != before && ((AbstractButton) field(frame, "submitButton")).isEnabled());
        return table(frame);
    }

    /** Waits for a window of the type to show. */
    public static <T extends Window> T showing(Class<T> type) throws Exception {
        waitUntil(() -> visible(type) != null);
        return visible(type);
    }

    private static <T extends Window> T visible(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isShowing()) {
                return type.cast(window);
            }
        }
        return null;
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // This polls every 50 ms for at most 600 tries, about 30 seconds.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // The condition is checked once more, so one that turns true during the last sleep still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    private static <T> T inDialog(Class<T> type) {
        for (Window window : Window.getWindows()) {
            // Only showing dialogs are searched, never a frame.
            if (window.isShowing() && window instanceof JDialog) {
                T found = find(((JDialog) window).getContentPane(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T find(java.awt.Container container, Class<T> type) {
        // The search is depth-first with the container itself first, so the first match in
        // component order is returned.
        if (type.isInstance(container)) {
            return type.cast(container);
        }
        for (java.awt.Component child : container.getComponents()) {
            if (child instanceof java.awt.Container) {
                T found = find((java.awt.Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a message dialog, closes it and returns its message. */
    public static String dismissMessage() throws Exception {
        return answer(null);
    }

    /** Waits for an option pane, gives it the input, if any, closes it and returns its message. */
    public static String answer(String input) throws Exception {
        waitUntil(() -> inDialog(JOptionPane.class) != null);
        JOptionPane pane = inDialog(JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> {
            if (input != null) {
                pane.setInputValue(input);
            }
            // Disposing the modal dialog lets the code that showed it continue.
            SwingUtilities.getWindowAncestor(pane).dispose();
        });
        // The message is read after closing; a message that is not a String gives its toString.
        return String.valueOf(pane.getMessage());
    }

    /** Waits for a confirm dialog and presses OK. */
    public static void confirm() throws Exception {
        waitUntil(() -> inDialog(JOptionPane.class) != null);
        JOptionPane pane = inDialog(JOptionPane.class);
        // Setting the value makes the option pane's dialog close, and the code that showed it gets
        // OK back.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
    }

    /** The frame's menu item with the text. */
    public static JMenuItem menu(JFrame frame, String text) {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = frame.getJMenuBar().getMenu(i);
            for (int j = 0; j < menu.getItemCount(); j++) {
                // JMenu gives null for separators, so those entries are skipped.
                if (menu.getItem(j) != null && text.equals(menu.getItem(j).getText())) {
                    return menu.getItem(j);
                }
            }
        }
        throw new AssertionError(text);
    }

    /** Waits for a file chooser, picks the files under the filter whose description starts with filter. */
    public static void choose(String filter, File... files) throws Exception {
        waitUntil(() -> inDialog(JFileChooser.class) != null);
        JFileChooser chooser = inDialog(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            for (FileFilter fileFilter : chooser.getChoosableFileFilters()) {
                // If several filters match, the last one is chosen; a null filter keeps the
                // current one.
                if (filter != null && fileFilter.getDescription().startsWith(filter)) {
                    chooser.setFileFilter(fileFilter);
                }
            }
            if (chooser.isMultiSelectionEnabled()) {
                chooser.setSelectedFiles(files);
            } else {
                // A single-selection chooser takes only the first file.
                chooser.setSelectedFile(files[0]);
            }
            // This closes the chooser as if its approve button had been pressed.
            chooser.approveSelection();
        });
    }

    /** Runs a batch dialog over the files into the folder for the kinase, and returns its closing message. */
    public static String batch(Object dialog, CheckNode kinase, File folder, File... files) throws Exception {
        click(dialog, "addButton");
        choose(null, files);
        click(dialog, "resultButton");
        choose("Folder", folder);
        // The wait lets the chosen folder appear in the text field before anything is submitted.
        waitUntil(() -> folder.getPath().equals(((JTextField) field(dialog, "resultTextField")).getText()));
        kinase.setSelected(true);
        click(dialog, "submitButton");
        // The closing message appears only when the batch ends, so this call also waits for the
        // run to finish.
        return dismissMessage();
    }

    /** Closes every window the test opened. */
    public static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // This disposes every window in the JVM, not only those this test opened.
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }
}
