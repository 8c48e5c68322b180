package gui;

/**
 * Centred cell renderer that shows a peptide with the residue at index in red, the site the
 * peptide is centred on.
 */
public class ColorTableRenderer extends CenterTableRenderer {

    private int index;

    public ColorTableRenderer(int index) {
        this.index = index;
    }

    protected void setValue(Object value) {
        String peptide = String.valueOf(value);
        // Header rows of the result table hold an empty peptide.
        if (peptide.length() <= index) {
            setText(peptide);
        } else {
            // index is zero-based: "ABCDE" with index 2 shows AB, a red C, then DE.
            setText("<html>" + peptide.substring(0, index) + "<font color='red'>" + peptide.charAt(index)
                    + "</font>" + peptide.substring(index + 1) + "</html>");
        }
    }
}
