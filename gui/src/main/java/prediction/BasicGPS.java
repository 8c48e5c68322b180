/*
 * Scores two peptides position by position with a substitution matrix, adding matrix.score for
 * each aligned pair of characters and raising a negative total to zero. The three overloads score
 * every position, only flagged positions, or weighted positions. Any exception thrown while
 * scoring makes the method return 0.
 */
package prediction;


public class BasicGPS implements ScoringStrategy {

    private Matrix matrix;


    public BasicGPS(int[][] tempMatrix) {

        matrix = new Matrix(tempMatrix);


    }

    /**
     * The loop runs over A's length, so B must be at least as long. A shorter B throws inside the
     * try, and the method returns 0. Example: pair scores 3, -5 and 1 sum to -1, which becomes 0.
     */
    public int score(String A, String B) {

        try {
            int score = 0;
            for (int i = 0; i < A.length(); i++) {
                score = score + matrix.score(A.charAt(i), B.charAt(i));
            }
            if (score < 0) {
                score = 0;
            }
            return score;
        } catch (Exception ex) {
            return 0;
        }
    }

    public int score(String A, String B, int[] position) {
        try {
            int score = 0;
            for (int i = 0; i < position.length; i++) {
                // Only entries equal to 1 count; any other value skips that position.
                if (position[i] == 1) {
                    score = score + matrix.score(A.charAt(i), B.charAt(i));
                }
            }
            if (score < 0) {
                score = 0;
            }
            return score;
        } catch (Exception ex) {
            return 0;
        }
    }


    public double score(String A, String B, double[] weight) {
        try {
            double score = 0;
            for (int i = 0; i < weight.length; i++) {
                // Each pair score is scaled by weight[i]; e.g. a pair score of 4 with weight 0.5
                // adds 2.0.
                score = score + matrix.score(A.charAt(i), B.charAt(i)) * weight[i];
            }
            if (score < 0) {
                score = 0;
            }
            return score;
        } catch (Exception ex) {
            return 0;
        }

    }
}
