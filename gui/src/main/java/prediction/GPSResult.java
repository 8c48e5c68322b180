/*
 * Value object for one prediction hit: site position, residue code, kinase, peptide window, score,
 * the cutoff it was compared against, and the upstream flank length. toString prints these
 * tab-separated, with score and cutoff shown to at most three decimals.
 */
package prediction;

import java.text.DecimalFormat;


public class GPSResult {

    private int position;
    private String code;
    private String peptide;
    private String kinase;
    private double score;
    private double cutoff;
    private int up;
    /**
     * The pattern "#0.###" keeps at least one integer digit and drops trailing zeros, so 2.34567
     * prints as 2.346 and 5.0 prints as 5.
     */
    private DecimalFormat format=new DecimalFormat("#0.###");

    public GPSResult(int position, String code, String kinase, String peptide, double score, double cutoff,int up) {

        this.position=position;
        this.code=code;
        this.peptide=peptide;
        this.kinase=kinase;
        this.score=score;
        this.cutoff=cutoff;
        this.up=up;
    }

    public int getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    public String getPeptide(){
        return peptide;
    }

    public String getKinase() {
        return kinase;
    }


    public double getScore(){
        return score;
    }

    public double getCutoff(){
        return cutoff;
    }

    public int getPSPUP(){
        return up;
    }

    public String toString(){

        return position+"\t"+code+"\t"+kinase+"\t"+peptide+"\t"+format.format(score)+"\t"+format.format(cutoff);

    }

}
