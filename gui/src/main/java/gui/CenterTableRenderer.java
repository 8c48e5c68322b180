package gui;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer with the text centred.
 */
public class CenterTableRenderer extends DefaultTableCellRenderer {

    public CenterTableRenderer() {
        // Set once here; the same renderer is reused for every cell it draws.
        setHorizontalAlignment(CENTER);
    }
}
