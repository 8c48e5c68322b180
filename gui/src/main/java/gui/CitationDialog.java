/*
 * Shows an HTML page packaged with the classes in a read-only, scrollable dialog; subclasses pass
 * their own resource path and then replace the "Citation" title.
 */
package gui;

import java.awt.Frame;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Dialog that shows an HTML resource; the Help menu's citation, acknowledgement and contact texts.
 */
public class CitationDialog extends JDialog {

    public CitationDialog(Frame parent, boolean modal, String resource) {
        super(parent, modal);
        setTitle("Citation");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JEditorPane textPane = new JEditorPane();
        textPane.setEditable(false);
        try {
            // The path is looked up from the classpath root because of its leading "/"; an
            // IOException only prints its trace and leaves the pane empty.
            textPane.setPage(CitationDialog.class.getResource(resource));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        JScrollPane scrollPane = new JScrollPane(textPane);
        // pack sizes the dialog around this 480 x 240 view.
        scrollPane.setPreferredSize(new java.awt.Dimension(480, 240));
        getContentPane().add(scrollPane);
        pack();
    }
}
