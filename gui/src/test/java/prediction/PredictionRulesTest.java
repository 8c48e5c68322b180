/*
 * Tests three parts of prediction. These are FASTA parsing, global alignment scoring, and
 * FastaRAnalysis building peptides around the sites listed in a header.
 */
package prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gui.Tools;

import java.io.File;
import java.util.LinkedList;

import org.junit.Test;

public class PredictionRulesTest {

    @Test
    public void fastaRecordsKeepTheirHeaderAndAFoldedSequence() {
        // Text before the first header is dropped, and sequence lines are joined with spaces
        // removed and letters upper-cased, so ma kt and QR give MAKTQR.
        LinkedList list = new Sequence2Fasta("junk\n>sp|P1 first\nma kt\nQR\n>bad\nMK1T\n>empty\n").getFastaList();
        assertEquals(3, list.size());
        Fasta first = (Fasta) list.get(0);
        assertEquals(">sp|P1 first", first.getName());
        assertEquals("MAKTQR", first.getSequence());
        // A record whose sequence holds a digit, or has no sequence lines, is still kept but with
        // a null sequence.
        assertNull(((Fasta) list.get(1)).getSequence());
        assertNull(((Fasta) list.get(2)).getSequence());
        assertTrue(new Sequence2Fasta("MAKTQR").getFastaList().isEmpty());
        // Text with no header, or a file that does not exist, gives an empty list rather than an
        // exception.
        assertTrue(new Sequence2Fasta(new File("no/such/file.fasta")).getFastaList().isEmpty());
    }

    @Test
    public void needlemanWunschScoresWithTheStandardMatrix() {
        // BLOSUM62 scores A against A as 4 and C against C as 9, so aligning AC with itself sums
        // to 13 and the -4 gap value plays no part.
        assertEquals(13, new NeedlemanWunsch(Tools.InitialMatrix("BLOSUM62R"), -4).score("AC", "AC"));
    }

    @Test
    public void fastaRAnalysisReadsSitesFromTheHeader() {
        // The header lists 1-based sites 3 and 5 after a tab, which are S and T in AASGTKK. Each
        // peptide takes 2 residues on each side, so site 3 gives AASGT.
        FastaRAnalysis analysis = new FastaRAnalysis("ST", 2, 2, ">P1\t3,5\nAASGTKK");
        assertEquals(2, analysis.getDataList().size());
        assertEquals("AASGT", ((Peptide) analysis.getPositivePeptideList().get(0)).getPeptide());
        // Every S or T in the sequence is a listed site, so no residue is left to become a
        // negative peptide.
        assertTrue(analysis.getNegativePeptideList().isEmpty());
    }
}
