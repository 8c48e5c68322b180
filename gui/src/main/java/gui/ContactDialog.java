/*
 * Help dialog that shows the contact HTML page through CitationDialog.
 */
package gui;

import java.awt.Frame;

/**
 * The Help menu's contact text.
 */
public class ContactDialog extends CitationDialog {

    public ContactDialog(Frame parent, boolean modal) {
        super(parent, modal, "/gui/gps2/contact.html");
        // Replaces the "Citation" title set by the superclass.
        setTitle("Contact");
    }
}
