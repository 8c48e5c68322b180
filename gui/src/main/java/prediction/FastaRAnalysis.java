/*
 * Turns FASTA-style records into a list of ELM sites, where each record's header holds an
 * accession and a comma-separated list of site positions, then cuts positive and negative peptide
 * windows from those sites. Each constructor obtains the records directly, from a sequence string,
 * or from a file through Sequence2Fasta. It then runs analysis at once, and every getter reads
 * that result. Positive windows are the listed sites, and negative windows are the other
 * code-matching residues in the same sequences.
 */
package prediction;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;


public class FastaRAnalysis {

    private LinkedList fastaList;
    private String code;
    private int up;
    private int down;
    private LinkedList dataList;

    public FastaRAnalysis(String code, int up, int down, LinkedList fastaList) {
        this.code = code;
        this.up = up;
        this.down = down;
        this.fastaList = fastaList;
        // Runs in the constructor, so code and fastaList must already be assigned.
        dataList = analysis();
    }

    public FastaRAnalysis(String code, int up, int down, String sequence) {
        this.code = code;
        this.up = up;
        this.down = down;
        this.fastaList = new Sequence2Fasta(sequence).getFastaList();
        dataList = analysis();
    }

    public FastaRAnalysis(String code, int up, int down, File file) {
        this.code = code;
        this.up = up;
        this.down = down;
        this.fastaList = new Sequence2Fasta(file).getFastaList();
        dataList = analysis();
    }    

    /**
     * Each header is split on tabs. The first token, with its first character dropped, is the
     * accession, and the second token is the comma-separated position list. A header without a
     * second token makes nextToken throw out of the constructor.
     */
    private LinkedList analysis() {
        LinkedList dataList = new LinkedList();
        for (Iterator it = fastaList.iterator(); it.hasNext();) {
            Fasta fasta = (Fasta) it.next();
            String name = fasta.getName();
            StringTokenizer st = new StringTokenizer(name, "\t");
            String acc = st.nextToken().substring(1);
            String positionStr = st.nextToken();

            String sequence = fasta.getSequence();
            StringTokenizer ster = new StringTokenizer(positionStr, ",");
            while (ster.hasMoreTokens()) {
                int position = Integer.valueOf(ster.nextToken());
                // Positions are 1-based. A position past the sequence end is printed as a sequence
                // error and skipped.
                if (sequence.length() >= position) {
                    char c = sequence.charAt(position - 1);
                    boolean isContain = false;
                    // Only sites whose residue is one of the characters in code become ELM
                    // entries, with kinases set to "N/A". Other sites are printed as code errors
                    // and dropped; e.g. code "ST" accepts S or T.
                    for (int i = 0; i < code.length(); i++) {

                        if (c == code.charAt(i)) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) {
                        dataList.add(new ELM(acc, position, sequence, String.valueOf(c), "N/A"));
                    }else{
                        System.out.println("Code Error:\t" + name + "\t" + position + c);
                    }

                } else {
                    System.out.println("Sequence Error:\t" + name + "\t" + sequence);
                }
            }
        }
        return dataList;
    }
    public LinkedList getPositivePeptideList() {

        LinkedList positiveList = new LinkedList();
        for (Iterator it = dataList.iterator(); it.hasNext();) {
            ELM data = (ELM) it.next();
            // The window holds up residues before the site and down residues after it, padded with
            // '*' at the sequence ends.
            String peptide = PeptideFormater.getPeptide(data.getSequence(), data.getPosition(), up, down);
            positiveList.add(new Peptide(data.getPosition(), peptide));
        }
        return positiveList;
    }


    /**
     * Builds the negatives once per accession. The first record seen for an accession adds every
     * code-matching window except its own site. Later records with the same accession add nothing;
     * instead each removes the earlier entry whose window and position equal its own site, so
     * every further listed site is taken out of the negatives. The result therefore depends on the
     * order of dataList.
     */
    public LinkedList getNegativePeptideList() {
        LinkedList accList = new LinkedList();
        LinkedList negativeList = new LinkedList();

        for (Iterator it = dataList.iterator(); it.hasNext();) {

            ELM data = (ELM) it.next();
            if (accList.contains(data.getName())) {
                String positivePeptide = new SequenceAnalyzer(data.getSequence(), code, up, down).getPositivePeptide(data.getPosition());
                // The search runs from the end and stops after one removal, so only a single
                // matching entry is deleted even when duplicates exist.
                for (int i = negativeList.size() - 1; i >= 0; i--) {
                    Peptide peptide = (Peptide) negativeList.get(i);
                    if (peptide.getPeptide().equals(positivePeptide) && peptide.getPosition() == data.getPosition()) {
                        negativeList.remove(peptide);
                        break;
                    }
                }
                negativeList.remove(new Peptide(data.getPosition(), positivePeptide));
            } else {
                accList.add(data.getName());
                LinkedList negative = new SequenceAnalyzer(data.getSequence(), code, up, down).getNegativePeptideList(data.getPosition());
                negativeList.addAll(negative);
            }
        }
        return negativeList;
    }

    public LinkedList getDataList() {
        return dataList;
    }

    /**
     * Runs the analysis for codes S and T with 15-residue flanks on a local file. The result is
     * discarded, so only the error lines printed to standard output show.
     */
    public static void main(String[] args) {
        new FastaRAnalysis("ST",15,15,new File("E:/17525332.fr"));
    }
}
