/*
 * Base for dialogs that edit a Component. Here setComponent does nothing, and getComponent returns
 * a private field that nothing assigns, so it returns null unless a subclass overrides it.
 */
package gui.dog;

import java.awt.Frame;

import javax.swing.JDialog;

public abstract class EditDialog extends JDialog
{

    private Component component;

    public EditDialog(Frame parent, String title, boolean modal)
    {
        super(parent, title, modal);
    }

    /**
     * Get Component
     *
     * @return Component
     */
    public Component getComponent()
    {
        return (component);
    }

    /**
     * Set Component
     *
     * @param component
     */
    public void setComponent(Component component)
    {
    }

}
