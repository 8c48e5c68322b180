/*
 * Enumerates candidate sites in one sequence, each 1-based position whose residue appears in code,
 * and cuts a window of up and down residues around each through PeptideFormater. The variants
 * return all sites, sites filtered by regex motifs, the window at one given site, or every site
 * except known positives. FastaRAnalysis builds its negative windows through the last variant.
 */
package prediction;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SequenceAnalyzer {

    private String seq;
    private String code;
    private int up;
    private int down;
    /**
     * Reassigned for each motif tested in getAllPeptideList(String, boolean); no other method
     * reads it.
     */
    private Pattern pattern;

    public SequenceAnalyzer(String seq, String code, int up, int down) {
        this.seq = seq;
        this.code = code;
        this.up = up;
        this.down = down;
    }

    public LinkedList getAllPeptideList() {
        LinkedList peptideList = new LinkedList();
        // The outer loop runs over code characters, so output is grouped by residue: for code
        // "ST", all S sites in sequence order come before all T sites. A character repeated in
        // code yields its sites twice.
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);

            for (int position = 1; position <= seq.length(); position++) {
                if (seq.charAt(position - 1) == c) {
                    String peptide = PeptideFormater.getPeptide(seq, position, up, down);
                    peptideList.add(new Peptide(position, peptide));
                }
            }
        }
        return peptideList;
    }

    /**
     * X in a motif becomes [A-Z*], so it matches any capital letter or the padding star, and
     * matches() must cover the whole window. With isMatchMotif true, windows matching at least one
     * motif are kept; with it false, windows matching none are kept.
     */
    public LinkedList getAllPeptideList(String motifs, boolean isMatchMotif) {
        motifs = motifs.replaceAll("X", "[A-Z*]");
        LinkedList motifList = new LinkedList();
        StringTokenizer st = new StringTokenizer(motifs, ";");
        while (st.hasMoreTokens()) {
            motifList.add(st.nextToken());
        }
        LinkedList peptideList = new LinkedList();
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            String motif;
            for (int position = 1; position <= seq.length(); position++) {
                if (seq.charAt(position - 1) == c) {
                    String peptide = PeptideFormater.getPeptide(seq, position, up, down);

                    boolean isMatch=false;
                    for (Iterator it = motifList.iterator(); it.hasNext();) {
                        motif = String.valueOf(it.next());
                        pattern = Pattern.compile(motif);
                        Matcher matcher = pattern.matcher(peptide);
                        if (matcher.matches()) {
                            isMatch=true;
                            break;
                        }
                    }
                    if (isMatch) {
                        if (isMatchMotif) {
                            peptideList.add(new Peptide(position, peptide));
                        }
                    } else {
                        if (!isMatchMotif) {
                            peptideList.add(new Peptide(position, peptide));
                        }
                    }

                }
            }
        }
        return peptideList;

    }



    public String getPositivePeptide(int positivePosition) {
        return PeptideFormater.getPeptide(seq,positivePosition,up,down);
    }

    /**
     * Walks positions in sequence order, unlike getAllPeptideList, and skips only the one positive
     * site; e.g. for "ASTS" with code "S" and positive 2, only position 4 is returned.
     */
    public LinkedList getNegativePeptideList(int positivePosition) {
        LinkedList negativeList = new LinkedList();
        int length = seq.length();
        for (int position = 1; position <= length; position++) {
            if (code.indexOf(seq.charAt(position - 1)) > -1 && (position != positivePosition)) {
                String peptide = PeptideFormater.getPeptide(seq, position, up, down);
                negativeList.add(new Peptide(position, peptide));
            }
        }
        return negativeList;
    }

    public LinkedList getNegativePeptideList(LinkedList positivePositionList) {
        LinkedList peptideList = new LinkedList();
        int length = seq.length();
        for (int position = 1; position <= length; position++) {
            // contains autoboxes position to an Integer, so a site is excluded only when the list
            // holds Integer values.
            if (!(positivePositionList.contains(position)) && code.indexOf(seq.charAt(position - 1)) > -1) {
                String peptide = PeptideFormater.getPeptide(seq, position, up, down);
                peptideList.add(new Peptide(position, peptide));
            }
        }
        return peptideList;
    }

}
