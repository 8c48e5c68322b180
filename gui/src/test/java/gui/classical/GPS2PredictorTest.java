/*
 * Runs GPS2Predictor directly on one fixed sequence, with no window, for families picked from the
 * KinaseFamilyAnalyser list by their exact kinases string. It checks that with "All" the ATM
 * family gives one result per S or T and a positive score only where the residue at the result's
 * position is Q. It also checks that High, Medium and Low each keep exactly the All results that
 * score at or above that family cutoff.
 */
package gui.classical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

import prediction.GPSResult;

public class GPS2PredictorTest {

    private static final String SEQUENCE = "MRRASVAGKRRTSLEPGSQEDDEESAPKRSTPTKSQPLLLEEYIVPRGSQDLLKAEEMAK";

    /**
     * A new analyser is read on each call. A kinases string that no family has fails the test with
     * that string as the message.
     */
    private KinaseFamily family(String kinases) {
        for (Object obj : new KinaseFamilyAnalyser().getKinaseFamilyList()) {
            KinaseFamily family = (KinaseFamily) obj;
            if (family.getKinases().equals(kinases)) {
                return family;
            }
        }
        throw new AssertionError(kinases);
    }

    @Test
    public void atmScoresOnlySitesFollowedByQ() {
        LinkedList results = new GPS2Predictor("All", family("ATM")).getResultList(SEQUENCE);
        // Removing every residue except S and T leaves one character per candidate site, so "All"
        // must give exactly that many results.
        assertEquals(SEQUENCE.replaceAll("[^ST]", "").length(), results.size());
        for (Object obj : results) {
            GPSResult result = (GPSResult) obj;
            boolean q = SEQUENCE.charAt(result.getPosition()) == 'Q';
            // The position is the assertion message. The score must be positive exactly when the
            // character at index getPosition() is Q.
            assertEquals(result.getPosition() + "", q, result.getScore() > 0);
        }
    }

    @Test
    public void eachThresholdKeepsTheSitesAtOrAboveItsCutoff() {
        KinaseFamily pka = family("PRKACA;PRKACB");
        String[] thresholds = {"High", "Medium", "Low"};
        double[] cutoffs = {pka.getHigh(), pka.getMedium(), pka.getLow()};
        LinkedList all = new GPS2Predictor("All", pka).getResultList(SEQUENCE);
        for (int i = 0; i < 3; i++) {
            int expected = 0;
            for (Object obj : all) {
                // Ties count: a score equal to the cutoff is kept.
                expected += ((GPSResult) obj).getScore() >= cutoffs[i] ? 1 : 0;
            }
            LinkedList results = new GPS2Predictor(thresholds[i], pka).getResultList(SEQUENCE);
            assertEquals(thresholds[i], expected, results.size());
            for (Object obj : results) {
                // A delta of 0 requires each result to carry exactly its threshold's cutoff.
                assertEquals(cutoffs[i], ((GPSResult) obj).getCutoff(), 0);
            }
        }
        // Strictly ordered cutoffs, and fewer High results than All results, keep the loop from
        // passing on equal counts.
        assertTrue(pka.getHigh() > pka.getMedium() && pka.getMedium() > pka.getLow());
        assertTrue(new GPS2Predictor("High", pka).getResultList(SEQUENCE).size() < all.size());
    }
}
