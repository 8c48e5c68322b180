package gui;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints an image resource, stretched to the panel; its preferred size is the image's.
 */
public class LogoPanel extends JPanel {

    private Image image;

    public LogoPanel(String resource) {
        ImageIcon icon = new ImageIcon(LogoPanel.class.getResource(resource));
        image = icon.getImage();
        // The icon is loaded before these are read, so the preferred size is the image's pixel
        // size.
        setPreferredSize(new java.awt.Dimension(icon.getIconWidth(), icon.getIconHeight()));
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Drawn at the panel's current size, so the aspect ratio is not kept when the panel is
        // resized.
        g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
    }
}
