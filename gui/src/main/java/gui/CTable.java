/*
 * A JTable built over the given model; the subclass adds no behaviour of its own.
 */
package gui;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The prediction result table.
 */
public class CTable extends JTable {

    public CTable(TableModel model) {
        super(model);
    }
}
