package gui.dog;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.JPanel;

/**
 * Draws a list of components: the protein as a horizontal bar across the panel, and the domains,
 * sites and notes at their places along it. Nothing is drawn while the list holds no protein.
 * Notes left or right of the bar widen the margin on their side so they stay in view.
 */
public class PreviewPanel extends JPanel
{

    /**
     * The colour a protein is drawn in by default.
     */
    public static Color proteinColor = Color.gray;
    /**
     * This value must equal NoteDialog's DELIMIT, or the parameters will not split into their
     * fields.
     */
    private String DELIMIT = "#&%";
    /**
     * Least room left and right of the bar, for labels.
     */
    private int MARGIN = 100;
    /**
     * The list starts empty, so nothing is drawn until a list holding a protein is set.
     */
    private LinkedList componentList = new LinkedList();

    // Where the protein bar lies, set at the start of each painting.
    private int barLeft;
    private int barRight;
    private int barTop;
    private int barBottom;
    private double scale;

    public PreviewPanel()
    {
        setBackground(Color.white);
    }

    /**
     * Set the components to draw. The list is kept, not copied.
     *
     * @param componentList
     */
    public void setComponentList(LinkedList componentList)
    {
        this.componentList = componentList;
    }

    protected void paintComponent(Graphics g)
    {
        // The super call fills the white background, so drawings from earlier paints do not
        // remain.
        super.paintComponent(g);
        // The protein, and room beside the bar for notes left and right of it.
        Component protein = null;
        int leftMargin = MARGIN;
        int rightMargin = MARGIN;
        Iterator iter = componentList.iterator();
        while (iter.hasNext())
        {
            Component component = (Component) iter.next();
            // Only the first protein in the list counts. Any later protein is neither drawn nor
            // used for the bar.
            if (component.getType() == ComponentEnum.Protein && protein == null) protein = component;
            else if (component.getType() == ComponentEnum.Note)
            {
                StringTokenizer st = new StringTokenizer(component.getParameter().replace(DELIMIT, "\0"), "\0");
                String text = st.nextToken();
                // A non-numeric distance or size throws NumberFormatException from inside the
                // painting.
                int distance = Integer.parseInt(st.nextToken());
                int size = Integer.parseInt(st.nextToken());
                DrawTypeEnum direction = DrawTypeEnum.valueOf(st.nextToken());
                // For example, a Left note with distance 70 whose text is 30 px wide needs 70 + 30
                // + 5 = 105, which widens the left margin from 100 to 105.
                int room = distance + g.getFontMetrics(noteFont(size, st.nextToken())).stringWidth(text) + 5;
                if (direction == DrawTypeEnum.Left) leftMargin = Math.max(leftMargin, room);
                else if (direction == DrawTypeEnum.Right) rightMargin = Math.max(rightMargin, room);
            }
        }
        // The margin loop has to finish before this return, because the bar's edges depend on both
        // margins.
        if (protein == null) return;

        // The dialogs' previews pass an empty parameter: a sample protein of length 100.
        String parameter = protein.getParameter();
        // The fallback reads as length 100 and height 20. Its third token is not read in this
        // method.
        if (parameter.equals("")) parameter = "100" + DELIMIT + "20" + DELIMIT + "12";
        StringTokenizer st = new StringTokenizer(parameter.replace(DELIMIT, "\0"), "\0");
        int length = Integer.parseInt(st.nextToken());
        int height = Integer.parseInt(st.nextToken());
        Insets insets = getInsets();
        barLeft = insets.left + leftMargin;
        barRight = getWidth() - insets.right - rightMargin;
        // For example, a panel 240 high with zero insets and a bar 20 high gives barTop (240 - 20)
        // / 2 = 110 and barBottom 130.
        barTop = insets.top + (getHeight() - insets.top - insets.bottom - height) / 2;
        barBottom = barTop + height;
        // For example, a bar 300 px wide with length 100 gives a scale of 3 px per residue.
        scale = (barRight - barLeft) / (double) length;

        // The protein first, so that the other components lie on top of it.
        g.setColor(protein.getColor());
        g.fillRect(barLeft, barTop, barRight - barLeft, height);
        iter = componentList.iterator();
        while (iter.hasNext())
        {
            Component component = (Component) iter.next();
            st = new StringTokenizer(component.getParameter().replace(DELIMIT, "\0"), "\0");
            g.setColor(component.getColor());
            if (component.getType() == ComponentEnum.Domain) drawDomain(g, st);
            else if (component.getType() == ComponentEnum.Site) drawSite(g, st);
            else if (component.getType() == ComponentEnum.Note) drawNote(g, st);
        }
    }

    /**
     * x of the right edge of residue position; residue 1 spans barLeft to x(1).
     */
    private double x(double position)
    {
        return barLeft + position * scale;
    }

    /**
     * A box from start to end reaching a quarter of the bar's height over and under it. The start
     * number ends at the box's left edge, the end number begins at its right edge, and the name is
     * centred on the box.
     */
    private void drawDomain(Graphics g, StringTokenizer st)
    {
        int start = Integer.parseInt(st.nextToken());
        String startPlace = st.nextToken();
        int end = Integer.parseInt(st.nextToken());
        String endPlace = st.nextToken();
        String name = st.nextToken();
        String namePlace = st.nextToken();
        int size = Integer.parseInt(st.nextToken());

        // start - 1 makes the box cover the whole start residue. With start 1, end 100 and scale
        // 3, the box runs from barLeft to barLeft + 300.
        int left = (int) Math.round(x(start - 1));
        int right = (int) Math.round(x(end));
        // For a bar 20 high the box reaches 5 px above and below it, so the box is 30 high.
        int over = (barBottom - barTop) / 4;
        int top = barTop - over;
        int bottom = barBottom + over;
        g.fillRect(left, top, right - left, bottom - top);

        // The numbers and the name are always drawn in black, whatever the domain's colour.
        g.setColor(Color.black);
        g.setFont(new Font("Arial", Font.PLAIN, size));
        drawText(g, String.valueOf(start), left, top, bottom, startPlace, 1);
        drawText(g, String.valueOf(end), right, top, bottom, endPlace, 0);
        drawText(g, name, (left + right) / 2.0, top, bottom, namePlace, 0.5);
    }

    /**
     * A line of the given height up (Top...) or down (Bottom...) from the bar, and the label at its
     * end: centred on the line, or ending (...Left) or beginning (...Right) there.
     */
    private void drawSite(Graphics g, StringTokenizer st)
    {
        int position = Integer.parseInt(st.nextToken());
        String label = st.nextToken();
        int height = Integer.parseInt(st.nextToken());
        String direction = st.nextToken();
        int size = Integer.parseInt(st.nextToken());
        String line = st.nextToken();

        // position - 0.5 puts the line at the middle of the residue. Position 10 at scale 3 gives
        // barLeft + 28.5, which rounds to 29.
        int x = (int) Math.round(x(position - 0.5));
        boolean top = direction.startsWith("Top");
        int from = top ? barTop : barBottom;
        int to = top ? barTop - height : barBottom + height;
        // "Hide" removes only the line; the label is still drawn at the line's end.
        if (!line.equals("Hide")) g.drawLine(x, from, x, to);

        double align = 0.5;
        if (direction.endsWith("Left")) align = 1;
        else if (direction.endsWith("Right")) align = 0;
        g.setFont(new Font("Arial", Font.PLAIN, size));
        // Both top and bottom are passed as the line's end, so Up and Down each measure from that
        // point.
        drawText(g, label, x, to, to, top ? "Up" : "Down", align);
    }

    /**
     * The text its distance above, below, left or right of the bar: centred over or under it, or
     * level with it.
     */
    private void drawNote(Graphics g, StringTokenizer st)
    {
        String text = st.nextToken();
        int distance = Integer.parseInt(st.nextToken());
        int size = Integer.parseInt(st.nextToken());
        DrawTypeEnum direction = DrawTypeEnum.valueOf(st.nextToken());
        g.setFont(noteFont(size, st.nextToken()));

        // For Up only top is read, so the 0 passed as bottom is never used. Down is the same with
        // top.
        if (direction == DrawTypeEnum.Up) drawText(g, text, (barLeft + barRight) / 2.0, barTop - distance, 0, "Up", 0.5);
        else if (direction == DrawTypeEnum.Down) drawText(g, text, (barLeft + barRight) / 2.0, 0, barBottom + distance, "Down", 0.5);
        else if (direction == DrawTypeEnum.Left) drawText(g, text, barLeft - distance, barTop, barBottom, "Center", 1);
        else if (direction == DrawTypeEnum.Right) drawText(g, text, barRight + distance, barTop, barBottom, "Center", 0);
    }

    private Font noteFont(int size, String styleName)
    {
        // An unknown style name makes valueOf throw IllegalArgumentException during painting.
        DrawTypeEnum style = DrawTypeEnum.valueOf(styleName);
        int fontStyle = Font.PLAIN;
        if (style == DrawTypeEnum.Bold) fontStyle = Font.BOLD;
        else if (style == DrawTypeEnum.Italic) fontStyle = Font.ITALIC;
        else if (style == DrawTypeEnum.Bold_Italic) fontStyle = Font.BOLD | Font.ITALIC;
        return new Font("Arial", fontStyle, size);
    }

    /**
     * Draws text above top (Up), under bottom (Down) or centred between them (Center), and nothing
     * for Hide. align 0 puts its left edge at x, 0.5 its middle, 1 its right edge.
     */
    private void drawText(Graphics g, String text, double x, int top, int bottom, String place, double align)
    {
        FontMetrics fm = g.getFontMetrics();
        int baseline;
        // The 2 px gap plus the descent keeps letters with descenders clear of the edge above
        // them.
        if (place.equals("Up")) baseline = top - fm.getDescent() - 2;
        else if (place.equals("Down")) baseline = bottom + fm.getAscent() + 2;
        else if (place.equals("Center")) baseline = (top + bottom + fm.getAscent() - fm.getDescent()) / 2;
        else return;
        // For example, x 200, align 0.5 and text 40 px wide start the string at 180.
        g.drawString(text, (int) Math.round(x - align * fm.stringWidth(text)), baseline);
    }
}
