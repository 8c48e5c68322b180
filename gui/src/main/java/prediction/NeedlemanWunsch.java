/*
 * Computes a global alignment score for two sequences by filling a dynamic-programming table with
 * substitution-matrix scores and a linear gap penalty. score stores both sequences in fields, then
 * runs initialize and fillIn in that order, and returns the bottom-right cell raised to at least
 * zero. The table stays in a field, so getScoreTable shows the last call's table, and one instance
 * cannot serve concurrent calls.
 */
package prediction;

import gui.Tools;



public class NeedlemanWunsch implements ScoringStrategy{

    protected String sequence1;
    protected String sequence2;
    protected int[][] scoreTable;
    private Matrix matrix;
    protected int gap;

    public NeedlemanWunsch(int[][] tempMatrix,int gap) {
        this.gap=gap;
        matrix=new Matrix(tempMatrix);
    }

    public int score(String sequence1,String sequence2) {
        this.sequence1=sequence1;
        this.sequence2=sequence2;
        initialize();
        fillIn();

        // Example: if sequence2 is empty, the table has one row and the corner holds length1 ×
        // gap, e.g. 3 × -4 = -12, which becomes 0.
        int score=scoreTable[scoreTable.length-1][scoreTable[0].length-1];
        if(score<0){
            score=0;
        }
        return score;
    }

    public int[][] getScoreTable(){
        return scoreTable;
    }

    private void initialize() {
        // Rows follow sequence2 and columns follow sequence1, each with an extra leading row or
        // column for the empty prefix.
        scoreTable = new int[sequence2.length() + 1][sequence1.length() + 1];
        for (int i = 0; i < scoreTable.length; i++) {
            for (int j = 0; j < scoreTable[i].length; j++) {

                scoreTable[i][j] = getInitialScore(i, j);
            }
        }
    }
    /**
     * Border cells hold the cost of aligning a prefix entirely against gaps: with gap -4, cell
     * [0][3] is -12, and the corner [0][0] is 0.
     */
    private int getInitialScore(int row, int col) {
        if (row == 0 && col != 0)
            return col*gap;
        if (col == 0 && row != 0)
            return row*gap;
        else
            return 0;
    }
    private void fillIn() {
        for (int row = 1; row < scoreTable.length; row++) {
            for (int col = 1; col < scoreTable[row].length; col++) {
                int cellAbove = scoreTable[row - 1][col];
                int cellToLeft = scoreTable[row][col - 1];
                int cellAboveLeft = scoreTable[row - 1][col - 1];
                scoreTable[row][col] =
                    fillInCell(cellAbove, cellToLeft, cellAboveLeft, row, col);
            }
        }
    }
    /**
     * Picks the best of the diagonal step and a gap step from above or from the left. The diagonal
     * step is the previous diagonal cell plus the matrix score of the two characters. On ties the
     * diagonal wins, then the step from above.
     */
    private int fillInCell(int cellAbove, int cellToLeft,
                           int cellAboveLeft, int row, int col) {
        int currentCell = 0;
        int rowSpaceScore = cellAbove+gap;
        int colSpaceScore = cellToLeft+gap;
        int matchOrMismatchScore = cellAboveLeft;
        // row and col index the table from 1, so each is reduced by 1 to index the sequences.
        matchOrMismatchScore += matrix.score(sequence2.charAt(row - 1), sequence1.charAt(col - 1));
        if (rowSpaceScore >= colSpaceScore) {
            if (matchOrMismatchScore >= rowSpaceScore)
                currentCell = matchOrMismatchScore;
            else
                currentCell = rowSpaceScore;
        } else {
            if (matchOrMismatchScore >= colSpaceScore)
                currentCell = matchOrMismatchScore;
            else
                currentCell = colSpaceScore;
        }
        return currentCell;
    }

    /**
     * Prints the full table for two 15-residue peptides, using the matrix Tools loads under the
     * name "BLOSUM62R" and a gap of -4.
     */
    public static void main(String[] args){

        int[][] matrix= Tools.InitialMatrix("BLOSUM62R");
        NeedlemanWunsch nw=new NeedlemanWunsch(matrix,-4);
        nw.score("QKRPSQRSKYLASAS","EIRKRRSSSYHVSMD");
        int[][] scoreTable=nw.getScoreTable();

        for(int i=0;i<scoreTable.length;i++){
            for(int j=0;j<scoreTable[i].length;j++){
                System.out.print(scoreTable[i][j]+"\t");
            }
            System.out.println("\n");
        }


    }

}
