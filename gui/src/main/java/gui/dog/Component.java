package gui.dog;

import java.awt.Color;

/**
 * One part of a domain graph. The parameter holds its fields joined by "#&%", in this order: <br>
 * Protein: length, height, font size <br>
 * Domain: start, start placement, end, end placement, name, name placement, font size <br>
 * Site: position, label, line height, direction, font size, line <br>
 * Note: text, distance, font size, direction, style
 */
public class Component
{

    private ComponentEnum type;
    private String parameter;
    private Color color;

    /**
     * Nothing is checked here; the number and order of fields in the parameter must match the
     * type, as listed above.
     */
    public Component(ComponentEnum type, String parameter, Color color)
    {
        this.type = type;
        this.parameter = parameter;
        this.color = color;
    }

    /**
     * Get Type
     *
     * @return ComponentEnum
     */
    public ComponentEnum getType()
    {
        return type;
    }

    /**
     * Get Parameter
     *
     * @return String
     */
    public String getParameter()
    {
        return parameter;
    }

    /**
     * Get Color
     *
     * @return Color
     */
    public Color getColor()
    {
        return color;
    }

    /**
     * The line shown for this component in the list of DOGFrame, e.g. "Domain : 30 | Down | 40 | Up |
     * Kinase | Center | 14".
     */
    public String toString()
    {
        // A null parameter throws NullPointerException here. Every "#&%" is replaced, so a field
        // that contains it shows as two columns.
        return type + " : " + parameter.replace("#&%", " | ");
    }
}
