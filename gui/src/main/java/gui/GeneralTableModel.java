package gui;

import javax.swing.table.DefaultTableModel;

/**
 * Table model over the given cells that the user cannot edit; setValueAt still stores values.
 */
public class GeneralTableModel extends DefaultTableModel {

    public GeneralTableModel(String[] titles, Object[][] cells) {
        // DefaultTableModel takes the cells before the titles, the reverse of this constructor's
        // order.
        super(cells, titles);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
