package gui;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Kinase tree node with a tick and the residue code ("ST" or "Y") of the kinases below it.
 */
public class CheckNode extends DefaultMutableTreeNode {

    /**
     * Defaults to false, so a new node starts unticked; code stays null until setCode is called.
     */
    private boolean selected;
    private String code;

    public CheckNode() {
    }

    public CheckNode(Object userObject) {
        super(userObject);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
