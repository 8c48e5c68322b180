package prediction;


/**
 * A 24 x 24 substitution matrix in the order A R N D C Q E G H I L K M F P S T W Y V B Z X *.
 */
public class Matrix {

    private static final String ORDER = "ARNDCQEGHILKMFPSTWYVBZX*";
    private int[][] matrix;

    /**
     * The array is stored, not copied, and needs at least 24 rows and 24 columns for score to
     * index it.
     */
    public Matrix(int[][] matrix) {
        this.matrix = matrix;
    }

    /**
     * A character outside the order scores as X.
     */
    public int score(char a, char b) {
        return matrix[index(a)][index(b)];
    }

    private int index(char c) {
        int i = ORDER.indexOf(c);
        // The lookup is case-sensitive, so a lowercase letter is not found and also scores as X.
        return i < 0 ? ORDER.indexOf('X') : i;
    }
}
