package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JTree;

/**
 * Toggles the tick of the clicked CheckNode and gives the same tick to all its descendants, so
 * ticking a group ticks its kinases.
 */
public class NodeSelectionListener extends MouseAdapter {

    private JTree tree;

    public NodeSelectionListener(JTree tree) {
        this.tree = tree;
    }

    public void mouseClicked(MouseEvent e) {
        int row = tree.getRowForLocation(e.getX(), e.getY());
        if (row == -1) {
            return;
        }
        CheckNode node = (CheckNode) tree.getPathForRow(row).getLastPathComponent();
        // The new tick is the opposite of the clicked node's own tick, not of each descendant's.
        // Clicking a ticked group unticks every kinase below it, and ancestors are left unchanged.
        boolean selected = !node.isSelected();
        // depthFirstEnumeration includes the node itself.
        Enumeration enumeration = node.depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            ((CheckNode) enumeration.nextElement()).setSelected(selected);
        }
        tree.repaint();
    }
}
