package gui.species;

import gui.Tools;
import gui.classical.KinaseFamily;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import prediction.ClusterScore;
import prediction.GPSResult;
import prediction.Peptide;
import prediction.PeptideFormater;
import prediction.PeptideRetrieve;
import prediction.SequenceAnalyzer;

/*
 * Predicts kinase-specific phosphorylation sites.
 *
 */
public class GPS3Predictor {

    // Field variable
    private double cutoff;
    private KinaseFamily kinaseFamily;
    private ClusterScore clusterScore;

    // Final variable
    private final int CENTRAL_POSITION = 31;
    private final String PEPTIDE_FILE = "/gui/species/PhosphoPeptide.txt";

    /**
     * Constructor
     * @param threshold The threshold.
     * @param kinaseFamily The kinase familily.
     */
    public GPS3Predictor(String threshold, KinaseFamily kinaseFamily) {
        // Initializing
        this.kinaseFamily = kinaseFamily;

        // Set up threshold
        if (threshold.equals("High")) {
            cutoff = kinaseFamily.getHigh();
        } else if (threshold.equals("Medium")) {
            cutoff = kinaseFamily.getMedium();
        } else if (threshold.equals("Low")) {
            cutoff = kinaseFamily.getLow();
        } else if (threshold.equals("All")) {
            cutoff = 0;
        } else {
            // Any other threshold string leaves cutoff at its default of 0, which keeps every
            // scored peptide, the same as "All".
            System.out.println("Threshold Error!");
        }

        // Retrieve the peptide list
        LinkedList peptideList = new PeptideRetrieve(kinaseFamily.getCode(), CENTRAL_POSITION, kinaseFamily.getUp(), kinaseFamily.getDown(), PEPTIDE_FILE).getPeptideList(kinaseFamily.getKinases());
        // The matrix resource is named by the family's name column, e.g. "BLOSUM62" gives
        // "/gui/species/matrix/BLOSUM62.matrix".
        String matrixPath = "/gui/species/matrix/" + kinaseFamily.getName() + ".matrix";
        int[][] matrix = Tools.getMatrix(matrixPath);
        clusterScore = new ClusterScore(peptideList, matrix);
    }

    /**
     * Get the results of prediction by specific kinase.
     * @param unknownSeq The unknown seq.
     * @return The results of prediction.
     */
    public LinkedList getResultList(String unknownSeq) {
        // Generate the peptide list
        LinkedList unknownPeptideList = new SequenceAnalyzer(unknownSeq, kinaseFamily.getCode(), kinaseFamily.getUp(), kinaseFamily.getDown()).getAllPeptideList();
        // Initializing the result list
        LinkedList resultList = new LinkedList();
        Iterator it = unknownPeptideList.iterator();
        while (it.hasNext()) {
            Peptide peptide = (Peptide) it.next();
            double score = 0;
            // The whole kinases string must equal "ATM" or "ATR". For these, a site scores 0
            // unless the residue right after it is Q. The site sits at index up, so with up = 7
            // the checked residue is at index 8.
            if(kinaseFamily.getKinases().equals("ATM") || kinaseFamily.getKinases().equals("ATR")){
                // For ATM and ATR
                // The residue after the site must be Q
                if(peptide.getPeptide().charAt(kinaseFamily.getUp() + 1) == 'Q'){
                    score = clusterScore.calculateWeight(peptide.getPeptide(), kinaseFamily.getWeight());
                }else{
                    score = 0;
                }
            }else{
                score = clusterScore.calculateWeight(peptide.getPeptide(), kinaseFamily.getWeight());
            }
            
            // The test is inclusive, so with cutoff 0 the zero scores set above still appear in
            // the results.
            if(score >= cutoff){
                String peptideStr = peptide.getPeptide();
                // The displayed peptide always spans 7 residues on each side of the site, whatever
                // up and down are.
                String displayPeptide = PeptideFormater.getPeptide(unknownSeq, peptide.getPosition(), 7, 7);
                String c = String.valueOf(peptideStr.charAt(kinaseFamily.getUp()));
                resultList.add(new GPSResult(peptide.getPosition(), c, kinaseFamily.getFamily(), displayPeptide, score, cutoff, kinaseFamily.getUp()));
            }
        }
        // Sort the result list by position
        Collections.sort(resultList, new Comparator() {

            // Returns only the sign of the difference. Collections.sort is stable, so hits at the
            // same position keep their scan order.
            public int compare(Object o1, Object o2) {
                double difference = ((GPSResult) o1).getPosition() - ((GPSResult) o2).getPosition();
                if (difference < 0) {
                    return -1;
                } else if (difference > 0) {
                    return 1;
                }
                return 0;
            }
        });
        return resultList;
    }
}
