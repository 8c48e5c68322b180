package gui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckNode as a check box with the node's text, ticked when the node is selected.
 */
public class CheckRenderer extends JCheckBox implements TreeCellRenderer {

    /**
     * One instance draws every row, so each call must reset the text, tick, font and background. A
     * node that is not a CheckNode throws ClassCastException.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        setText(tree.convertValueToText(value, isSelected, expanded, leaf, row, hasFocus));
        setSelected(((CheckNode) value).isSelected());
        setFont(tree.getFont());
        setBackground(isSelected ? UIManager.getColor("Tree.selectionBackground") : tree.getBackground());
        return this;
    }
}
