/*
 * Fixed record of one annotated site: an accession name, a 1-based residue position, the full
 * sequence, the residue code found there and a kinase label. getPeptide cuts the flanking window
 * around that site through PeptideFormater.
 */
package prediction;



public class ELM {

    private String name;
    private int position;
    private String sequence;
    private String code;
    private String kinases;

    public ELM(String name, int position, String seq, String code, String kinases) {
        this.name = name;
        this.position = position;
        sequence = seq;
        this.code = code;
        this.kinases = kinases;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getSequence() {
        return sequence;
    }

    public String getCode() {
        return code;
    }

    public String getKinases() {
        return kinases;
    }


    public String getPeptide(int up, int down) {
        return PeptideFormater.getPeptide(sequence, position, up, down);
    }


    /**
     * Tab-separated, in the order name, sequence, position, code, kinases.
     */
    public String toString() {
        return name + "\t" + sequence + "\t" + position + "\t" + code + "\t" + kinases;
    }


}
