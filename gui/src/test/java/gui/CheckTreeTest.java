/*
 * Builds the classical kinase tree into a real JTree with the check renderer and the node
 * selection listener, clicks the middle of the row of one first-level group, and checks that every
 * node below it is ticked while the root is not. It then rebuilds the submit keys from the ticked
 * nodes and checks them against the kinase families whose code and name match the group. A second
 * click on the same row must leave nothing ticked.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.classical.KinaseFamily;
import gui.classical.KinaseTree;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * A click on a group in the classical kinase tree ticks the whole group, so submit asks for every
 * kinase family of it; a second click unticks it.
 */
public class CheckTreeTest {

    @Test
    public void clickOnGroupTicksAllItsKinases() {
        KinaseTree kinaseTree = new KinaseTree();
        CheckNode root = kinaseTree.getCheckRoot();
        // The listener maps a click point to a row, so the nodes have to be shown in a JTree
        // instead of being ticked directly.
        JTree tree = new JTree(root);
        tree.setCellRenderer(new CheckRenderer());
        tree.addMouseListener(new NodeSelectionListener(tree));

        // A first-level group that has kinases below it.
        CheckNode group = null;
        // The root's children are branches and their children are groups. The group == null test
        // in both loop conditions stops both loops at the first group that has children, so the
        // depth-first check covers more than one node.
        for (Enumeration e = root.children(); group == null && e.hasMoreElements();) {
            CheckNode branch = (CheckNode) e.nextElement();
            for (Enumeration g = branch.children(); group == null && g.hasMoreElements();) {
                CheckNode node = (CheckNode) g.nextElement();
                if (node.getChildCount() > 0) {
                    group = node;
                }
            }
        }
        TreePath path = new TreePath(group.getPath());
        // The parents are expanded so that the group has a row. getRowForPath gives -1 for a
        // hidden path, and getRowBounds then has no row to measure.
        tree.makeVisible(path);

        click(tree, path);

        for (Enumeration e = group.depthFirstEnumeration(); e.hasMoreElements();) {
            assertTrue(((CheckNode) e.nextElement()).isSelected());
        }
        assertFalse(root.isSelected());
        Set keys = submitKeys(root);
        // There is one key per ticked node, so the count is the group plus all of its descendants.
        // Two ticked nodes with the same path and code would fall into one key and break this
        // count.
        assertEquals(countNodes(group), keys.size());
        // Every family of the group is asked for, matched the way PredictThread matches it.
        String name = group.toString();
        int families = 0;
        for (Iterator it = kinaseTree.getKinaseClanList().iterator(); it.hasNext();) {
            KinaseFamily family = (KinaseFamily) it.next();
            // A family belongs to the group when the codes match and its name is the group name,
            // or starts with it and a slash. A group G matches G and G/x, but not Gx.
            if (family.getCode().equals(group.getCode())
                    && (family.getFamily().equals(name) || family.getFamily().startsWith(name + "/"))) {
                // The key is the family name, then "/_", then the code. This is the form
                // submitKeys builds for a node whose path below the branch spells that name.
                assertTrue(family.getFamily(), keys.contains(family.getFamily() + "/" + "_" + family.getCode()));
                families++;
            }
        }
        assertTrue(families > 0);

        click(tree, path);

        // Only the group was ticked, so untoggling it must leave the whole tree unticked.
        assertTrue(submitKeys(root).isEmpty());
    }

    private static void click(JTree tree, TreePath path) {
        Rectangle bounds = tree.getRowBounds(tree.getRowForPath(path));
        // A single BUTTON1 click at the centre of the row is dispatched straight to the tree. It
        // reaches the listener before this call returns.
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                bounds.x + bounds.width / 2, bounds.y + bounds.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * The keys as GPS2Frame.submitButtonActionPerformed builds them.
     */
    private static Set submitKeys(CheckNode root) {
        Set keys = new HashSet();
        for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
            CheckNode node = (CheckNode) e.nextElement();
            if (node.isSelected()) {
                StringBuffer sb = new StringBuffer("");
                TreeNode[] nodes = node.getPath();
                // Starting at index 2 skips the root and the first-level branch. The path root,
                // branch, G, K gives "G/K/", and then "_" and the code are added.
                for (int i = 2; i < nodes.length; i++) {
                    sb.append(nodes[i].toString() + "/");
                }
                keys.add(sb.toString() + "_" + node.getCode());
            }
        }
        return keys;
    }

    private static int countNodes(CheckNode node) {
        int count = 0;
        // The loop's update step advances the enumeration. The node itself is counted along with
        // every descendant, so a leaf gives 1.
        for (Enumeration e = node.depthFirstEnumeration(); e.hasMoreElements(); e.nextElement()) {
            count++;
        }
        return count;
    }
}
