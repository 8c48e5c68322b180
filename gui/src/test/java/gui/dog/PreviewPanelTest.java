/*
 * Paints a PreviewPanel into an off-screen 600 by 200 image and checks the pixels. The test finds
 * the red protein bar along the middle row, then samples points along it to locate the blue domain
 * box.
 */
package gui.dog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import org.junit.Test;

public class PreviewPanelTest
{

    @Test
    public void drawsTheProteinBarAndTheDomainBoxOnIt()
    {
        LinkedList list = new LinkedList();
        list.add(new Component(ComponentEnum.Protein, "100#&%20#&%12", Color.red));
        list.add(new Component(ComponentEnum.Domain, "30#&%Hide#&%40#&%Hide#&%D#&%Hide#&%12", Color.blue));
        PreviewPanel panel = new PreviewPanel();
        panel.setComponentList(list);
        // paint is called directly rather than on screen, so the panel is given the image's size
        // first and has bounds to draw within.
        panel.setSize(600, 200);
        BufferedImage image = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        panel.paint(g);
        g.dispose();

        // The bar is the red run through the middle row; the box covers residues 30 to 40 of it.
        int y = 100;
        int first = -1;
        int last = -1;
        for (int x = 0; x < 600; x++)
        {
            if (image.getRGB(x, y) == Color.red.getRGB())
            {
                // first keeps the first red pixel and last the latest one, so the blue gap inside
                // the bar does not move the ends.
                if (first < 0) first = x;
                last = x;
            }
        }
        // The red run must span more than half the width, so a stray red pixel cannot pass as the
        // bar.
        assertTrue("no protein bar", first >= 0 && last - first > 300);
        assertEquals(Color.red.getRGB(), image.getRGB(first + (last - first) / 10, y));
        // 35 per cent along the bar lies inside the residue 30 to 40 box, while 10 and 50 per cent
        // fall before and after it.
        assertEquals(Color.blue.getRGB(), image.getRGB(first + (last - first) * 35 / 100, y));
        assertEquals(Color.red.getRGB(), image.getRGB(first + (last - first) * 50 / 100, y));
    }
}
