package gui;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Centred cell renderer that also shows the whole value as the tooltip, so a cut cell can be read.
 */
public class CoverTableRenderer extends CenterTableRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The superclass call sets the text first, so getText below reads this cell's value.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Blank cells get no tooltip rather than an empty one.
        setToolTipText(getText().length() > 0 ? getText() : null);
        return this;
    }
}
