package gui.dog;

/**
 *
 * Constant
 */
enum DrawTypeEnum
{
    /**
     * Up
     */
    Up,
    /**
     * Down
     */
    Down,
    /**
     * Center
     */
    Center,
    /**
     * Right
     */
    Right,
    /**
     * Left
     */
    Left,
    /**
     * Hide
     */
    Hide,
    /**
     * Show
     */
    Show,
    /**
     * Position
     */
    Position,
    /**
     * Top
     */
    Top,
    /**
     * Bottom
     */
    Bottom,
    /**
     * Bottom Right
     */
    BottomRight,
    /**
     * Bottom Left
     */
    BottomLeft,
    /**
     * Top Right
     */
    TopRight,
    /**
     * Top Left
     */
    TopLeft,
    /**
     * Triangle
     */
    Triangle,
    /**
     * Circle
     */
    Circle,
    /**
     * Diamond
     */
    Diamond,
    /**
     * Bold
     */
    Bold,
    /**
     * Italic
     */
    Italic,
    /**
     * Plain
     */
    Plain,
    /**
     * Bold Italic
     */
    Bold_Italic;
}
