package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JTable;

import org.junit.Test;

/**
 * The performance dialogs fill their tables through setValueAt, while the user cannot edit them.
 */
public class GeneralTableModelTest {

    @Test
    public void storesValuesButIsNotEditable() {
        JTable table = new JTable(new GeneralTableModel(new String[] {"Sn", "Sp"}, new Object[3][2]));
        table.setValueAt("0.91", 2, 1);
        assertEquals("0.91", table.getModel().getValueAt(2, 1));
        assertFalse(table.isCellEditable(2, 1));
        assertFalse(table.getModel().isCellEditable(0, 0));
    }
}
