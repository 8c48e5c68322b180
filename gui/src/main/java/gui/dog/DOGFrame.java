/*
 * Edits a domain graph held as a list of Component objects and shows it twice: as text lines in a
 * JList and as a drawing in a PreviewPanel that shares the same list. Menu actions start, open or
 * save a project, export the drawing as PNG, and add, edit or delete domains and notes. Each
 * change to componentList is followed by refresh so both views agree. Edits go through dialogs
 * whose result is read once Tools.WindowCenter returns, null leaving the list unchanged, and JList
 * indexes are used directly on componentList because refresh rebuilds the list data from it after
 * every change.
 */
package gui.dog;

import gui.Filter;
import gui.Tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The domain graph window: the drawing of a project, with the list of its components beside it.
 * A domain or note chosen in the list can be edited or deleted.
 */
public class DOGFrame extends JFrame
{

    /**
     * Separator between the fields of a Component parameter; PreviewPanel splits on the same
     * string, so the two must match.
     */
    private String DELIMIT = "#&%";
    /**
     * The project's components in drawing order: PreviewPanel draws them in this order, so later
     * ones lie over earlier ones. Until refresh first runs, the preview has its own empty list and
     * draws nothing.
     */
    private LinkedList componentList = new LinkedList();

    private JList componentJList;
    private PreviewPanel previewPanel;

    public DOGFrame()
    {
        initComponents();
    }

    /**
     * Shows the given components in place of the current ones.
     *
     * @param componentList
     */
    public void openProject(LinkedList componentList)
    {
        // The list is taken over, not copied, and PreviewPanel keeps the same reference, so later
        // edits here reach the drawing too.
        this.componentList = componentList;
        refresh();
    }

    /**
     * Shows componentList again in the list and the drawing.
     */
    private void refresh()
    {
        // setListData takes a snapshot array, so the JList shows changes only after refresh runs
        // again; its indexes match componentList's.
        componentJList.setListData(componentList.toArray());
        previewPanel.setComponentList(componentList);
        // The repaint is needed because setComponentList only stores the reference.
        previewPanel.repaint();
    }

    private void initComponents()
    {
        // Closing disposes only this window.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Domain Graph");
        setIconImage(Tools.GPS_ICON);

        previewPanel = new PreviewPanel();
        // The preview's 800 x 400 and the list's 800 x 120 give the window its size through pack.
        previewPanel.setPreferredSize(new Dimension(800, 400));
        getContentPane().add(previewPanel, BorderLayout.CENTER);

        componentJList = new JList();
        JScrollPane listScrollPane = new JScrollPane(componentJList);
        listScrollPane.setPreferredSize(new Dimension(800, 120));
        getContentPane().add(listScrollPane, BorderLayout.SOUTH);

        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(menuItem("New", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                newMenuItemActionPerformed(evt);
            }
        }));
        fileMenu.add(menuItem("Open Project", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                openMenuItemActionPerformed(evt);
            }
        }));
        fileMenu.add(menuItem("Save Project", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                saveMenuItemActionPerformed(evt);
            }
        }));
        fileMenu.add(menuItem("Export Image", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                exportMenuItemActionPerformed(evt);
            }
        }));
        menuBar.add(fileMenu);

        JMenu editMenu = new JMenu("Edit");
        editMenu.add(menuItem("Add Domain", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Add Domain and Add Note share addComponent; only the dialog differs.
                addComponent(new DomainDialog(DOGFrame.this, "Add Domain", true));
            }
        }));
        editMenu.add(menuItem("Add Note", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                addComponent(new NoteDialog(DOGFrame.this, "Add Note", true));
            }
        }));
        editMenu.addSeparator();
        editMenu.add(menuItem("Edit", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                editMenuItemActionPerformed(evt);
            }
        }));
        editMenu.add(menuItem("Delete", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                deleteMenuItemActionPerformed(evt);
            }
        }));
        menuBar.add(editMenu);

        JMenu toolsMenu = new JMenu("Tools");
        toolsMenu.add(menuItem("Image Format", new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                Tools.WindowCenter(new ImageFormatDialog(DOGFrame.this, true));
            }
        }));
        menuBar.add(toolsMenu);
        setJMenuBar(menuBar);

        pack();
    }

    /**
     * Builds a menu item that calls listener when it is chosen; every entry is made this way.
     */
    private JMenuItem menuItem(String text, ActionListener listener)
    {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(listener);
        return item;
    }

    /**
     * Starts a project holding only a protein of the length asked for.
     */
    private void newMenuItemActionPerformed(ActionEvent evt)
    {
        // A null answer means Cancel, so nothing changes.
        String length = JOptionPane.showInputDialog(this, "Protein length:", "New", JOptionPane.QUESTION_MESSAGE);
        if (length == null) return;
        // The answer is checked by a Verifier through a throwaway text field; the error message
        // below states that a positive integer is wanted.
        if (new Verifier().verify(new JTextField(length)))
        {
            LinkedList list = new LinkedList();
            // The protein parameter is length, height and font size: an answer of " 250" gives
            // "250#&%30#&%12", a bar 30 pixels high with 12 point text.
            list.add(new Component(ComponentEnum.Protein, length.trim() + DELIMIT + "30" + DELIMIT + "12", PreviewPanel.proteinColor));
            // The new list replaces the whole project, dropping any unsaved components.
            openProject(list);
        } else
        {
            JOptionPane.showMessageDialog(this, "Protein length : should be a positive integer", "Properties Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void openMenuItemActionPerformed(ActionEvent evt)
    {
        JFileChooser fc = projectChooser();
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            // The list read by Project2XML replaces the current project.
            openProject(new Project2XML(fc.getSelectedFile().getPath()).open());
        }
    }

    private void saveMenuItemActionPerformed(ActionEvent evt)
    {
        JFileChooser fc = projectChooser();
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            // The chosen path gets ".XML" unless it already ends so, in any case.
            new Project2XML(withExtension(fc.getSelectedFile().getPath(), ".XML")).save(componentList);
        }
    }

    private JFileChooser projectChooser()
    {
        JFileChooser fc = new JFileChooser();
        // Only the XML filter is offered; Open and Save share it.
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("XML", "Project (*.XML)"));
        return fc;
    }

    /**
     * Saves the drawing, at the size it has on screen, as PNG.
     */
    private void exportMenuItemActionPerformed(ActionEvent evt)
    {
        JFileChooser fc = new JFileChooser();
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new Filter("PNG", "PNG (*.PNG)"));
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
        {
            // The image takes the panel's current on-screen size, so a larger window gives a
            // larger image; TYPE_INT_RGB has no alpha, and the panel's white background fills it.
            BufferedImage image = new BufferedImage(previewPanel.getWidth(), previewPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            // paint draws the whole panel, background included, into the image instead of the
            // screen.
            previewPanel.paint(g);
            g.dispose();
            try
            {
                ImageIO.write(image, "png", new File(withExtension(fc.getSelectedFile().getPath(), ".PNG")));
            } catch (IOException ex)
            {
                // A failed write is reported to the user, and the project is left as it was.
                JOptionPane.showMessageDialog(this, "Cannot write the image.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * path, with extension added unless it already ends so (in any case).
     */
    private String withExtension(String path, String extension)
    {
        // extension is compared with the upper-cased path, so it must be given in upper case:
        // "a.png" with ".PNG" stays "a.png", and "a" becomes "a.PNG".
        return path.toUpperCase().endsWith(extension) ? path : path + extension;
    }

    /**
     * Shows the dialog and adds what it gives back; after Cancel it gives null.
     */
    private void addComponent(EditDialog dialog)
    {
        // WindowCenter returns only once a modal dialog closes, so getComponent is read after the
        // user has finished.
        Tools.WindowCenter(dialog);
        if (dialog.getComponent() != null)
        {
            // Added at the end, so the new component is drawn over all others.
            componentList.add(dialog.getComponent());
            refresh();
        }
    }

    private void editMenuItemActionPerformed(ActionEvent evt)
    {
        int index = chosenIndex();
        if (index < 0) return;
        // chosenIndex has already made sure this is a domain or a note.
        Component component = (Component) componentList.get(index);
        EditDialog dialog;
        // Any type other than Domain here is Note, since chosenIndex lets no other type through.
        if (component.getType() == ComponentEnum.Domain) dialog = new DomainDialog(this, "Edit Domain", true);
        else dialog = new NoteDialog(this, "Edit Note", true);
        // The dialog gets the current component before it is shown.
        dialog.setComponent(component);
        Tools.WindowCenter(dialog);
        if (dialog.getComponent() != null)
        {
            // Replaced at the same index, so the drawing order is kept.
            componentList.set(index, dialog.getComponent());
            refresh();
        }
    }

    private void deleteMenuItemActionPerformed(ActionEvent evt)
    {
        int index = chosenIndex();
        if (index < 0) return;
        // Only domains and notes reach this removal; the protein stays.
        componentList.remove(index);
        refresh();
    }

    /**
     * Index of the domain or note chosen in the list, or -1 after asking the user to choose one.
     */
    private int chosenIndex()
    {
        // The JList index is also valid in componentList, because refresh fills the JList from it.
        int index = componentJList.getSelectedIndex();
        if (index >= 0)
        {
            ComponentEnum type = ((Component) componentList.get(index)).getType();
            // Protein and site lines are refused like an empty choice.
            if (type == ComponentEnum.Domain || type == ComponentEnum.Note) return index;
        }
        // Shown both when nothing is chosen and when a protein or site is chosen.
        JOptionPane.showMessageDialog(this, "Please choose a domain or a note in the list.", "Warning", JOptionPane.WARNING_MESSAGE);
        return -1;
    }
}
