/*
 * Loads known site peptides from a classpath resource of tab-separated lines. It keeps those whose
 * residue at the given 1-based position is in centralCode, and re-cuts each to a window of PSP_UP
 * and PSP_DOWN around that position. The constructor opens the reader, and whichever
 * getPeptideList overload runs first consumes it; the motif overload itself calls the unfiltered
 * one. Each returned Peptide stores PSP_UP as its position, the 0-based index of the site inside
 * the window.
 */
package prediction;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class PeptideRetrieve {

    private String centralCode;
    private int position;
    private int PSP_UP;
    private int PSP_DOWN;
    /**
     * Read through once and closed; a second query on the same instance finds no lines.
     */
    BufferedReader in;

    public PeptideRetrieve(String centralCode, int position, int PSP_UP, int PSP_DOWN,String filePath) {


        this.centralCode = centralCode;
        this.position = position;
        this.PSP_UP = PSP_UP;
        this.PSP_DOWN = PSP_DOWN;
        // getResourceAsStream returns null for a missing resource, and wrapping null in a reader
        // fails here, during construction.
        in=new BufferedReader(new InputStreamReader(PeptideRetrieve.class.getResourceAsStream(filePath)));
    }

    /**
     * kinase may name several kinases separated by ';'. A line is kept when any ';'-separated name
     * in its second field equals any requested name after trimming; e.g. requesting "A;B" keeps a
     * line listing "C; B".
     */
    public LinkedList getPeptideList(String kinase) {

        LinkedList peptideList = new LinkedList();
        try {

            String data;
            while ((data = in.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(data, "\t");
                String peptide = st.nextToken();
                // Reads the site residue directly from the stored peptide. A peptide shorter than
                // position throws StringIndexOutOfBoundsException, which is not among the caught
                // types, so it leaves the method.
                String code=String.valueOf(peptide.charAt(position-1));
                if (contains(centralCode, code)) {
                        String kinases=st.nextToken();
                        StringTokenizer kinaseTokenizer=new StringTokenizer(kinases,";");
                        // Cleared on the first match, so the remaining kinases of this line are
                        // not scanned.
                        boolean isCount=true;
                        while(kinaseTokenizer.hasMoreTokens()&&isCount){
                            String k=kinaseTokenizer.nextToken().trim();
                            StringTokenizer kst=new StringTokenizer(kinase,";");
                            while(kst.hasMoreTokens()){
                                if(k.equals(kst.nextToken().trim())){
                                    String valiablePeptide = PeptideFormater.getPeptide(peptide, position, PSP_UP, PSP_DOWN);
                                    peptideList.add(new Peptide(PSP_UP, valiablePeptide));
                                    isCount=false;
                                }
                            }
                        }
                }
            }
            // I/O failures are caught without action, and the peptides gathered up to that point
            // are returned.
            in.close();

        } catch (NumberFormatException ex) {

        } catch (FileNotFoundException ex) {

        } catch (IOException ex) {
        }
        return peptideList;
    }

    /**
     * Unlike the kinase overload, this one never reads the second field, so lines holding only a
     * peptide are accepted.
     */
    public LinkedList getPeptideList() {

        LinkedList peptideList = new LinkedList();
        try {
            String data;
            while ((data = in.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(data, "\t");
                String peptide = st.nextToken();
                String code=String.valueOf(peptide.charAt(position-1));
                if(contains(centralCode, code)){
                    String valiablePeptide = PeptideFormater.getPeptide(peptide, position, PSP_UP, PSP_DOWN);
                    peptideList.add(new Peptide(PSP_UP, valiablePeptide));
                }
            }
            in.close();

        } catch (NumberFormatException ex) {

        } catch (FileNotFoundException ex) {

        } catch (IOException ex) {
        }
        return peptideList;

    }

    /**
     * Each ';'-separated motif becomes a regex in which X stands for any capital letter or the '*'
     * padding, and matches() must cover the whole window; e.g. "XSP" accepts "ASP" and "*SP" but
     * not "ASPA". With isMatchMotifs true, windows matching some motif are kept; with it false,
     * windows matching none are kept.
     */
    public LinkedList getPeptideList(String motifs, boolean isMatchMotifs) {
        motifs = motifs.replaceAll("X", "[A-Z*]");
        LinkedList motifList = new LinkedList();
        StringTokenizer st = new StringTokenizer(motifs, ";");
        while (st.hasMoreTokens()) {
            motifList.add(st.nextToken());
        }

        LinkedList positiveList = new LinkedList();
        for (Iterator iter = getPeptideList().iterator(); iter.hasNext();) {
            Peptide positivePeptide = (Peptide) iter.next();
            boolean isMatch = false;
            for (Iterator it = motifList.iterator(); it.hasNext();) {
                String motif = String.valueOf(it.next());
                Pattern pattern = Pattern.compile(motif);
                Matcher matcher = pattern.matcher(positivePeptide.getPeptide());
                if (matcher.matches()) {
                    isMatch = true;
                    break;
                }
            }
            if (isMatch) {
                if (isMatchMotifs) {
                    positiveList.add(positivePeptide);
                }
            }
            else {
                if (!isMatchMotifs) {
                    positiveList.add(positivePeptide);
                }
            }
        }
        return positiveList;
    }

    /**
     * Tests whether the single-character code occurs in centralCode. An empty centralCode prints a
     * notice and reports no match, so nothing is collected.
     */
    private boolean contains(String centralCode, String code) {
        int length = centralCode.length();
        boolean isMatch = false;
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (centralCode.charAt(i) == code.charAt(0)) {
                    isMatch = true;
                }
            }
        }else{
            System.out.println("CentralCode miss");
        }

        return isMatch;
    }
}
