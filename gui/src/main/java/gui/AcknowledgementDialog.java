/*
 * Help dialog that shows the acknowledgement HTML page through CitationDialog.
 */
package gui;

import java.awt.Frame;

/**
 * The Help menu's acknowledgement text.
 */
public class AcknowledgementDialog extends CitationDialog {

    public AcknowledgementDialog(Frame parent, boolean modal) {
        super(parent, modal, "/gui/gps2/acknowledgement.html");
        // Set after super so it replaces the "Citation" title.
        setTitle("Acknowledgement");
    }
}
