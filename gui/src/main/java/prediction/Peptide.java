/*
 * Holds one peptide window with its site position, and optionally the central residue code and a
 * score. The two-argument constructor leaves code as the char zero value and score as 0.0, and
 * toString prints them as they are. setScore lets a score be attached later.
 */
package prediction;


public class Peptide {

    private int position;
    private String peptide;
    private char code;
    private double score;

    public Peptide(int position, String peptide) {

        this.position = position;
        this.peptide = peptide;
    }

    public Peptide(int position, String peptide, char code, double score) {

        this.position = position;
        this.peptide = peptide;
        this.code = code;
        this.score = score;

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPeptide(String peptide) {
        this.peptide = peptide;
    }

    public String getPeptide() {
        return peptide;
    }

    public char getCode() {
        return code;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score){
        this.score=score;
    }

    /**
     * Tab-separated, in the order position, window, code, score.
     */
    public String toString() {
        return position + "\t" + peptide + "\t" + code + "\t" + score;
    }


}
