/*
 * Scores candidate sites of a protein sequence for one kinase family. The constructor fixes the
 * cutoff and builds a ClusterScore from the family's stored peptides and matrix. getResultList
 * then cuts the input into peptides with the same up and down counts, scores each one, and keeps
 * those at or above the cutoff as GPSResult objects sorted by position.
 */
package gui.classical;

import gui.Tools;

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

public class GPS2Predictor {
	private double cutoff;
	private KinaseFamily kinaseFamily;
	private ClusterScore clusterScore;
	private final int CENTRAL_POSITION = 31;
	private final String PEPTIDE_FILE = "/gui/classical/PhosphoPeptide.txt";

	/**
	 * Threshold must be "High", "Medium", "Low" or "All". Any other value prints an error and
	 * leaves cutoff at its default 0, so every score passes.
	 */
	public GPS2Predictor(String threshold, KinaseFamily kinaseFamily) {
		this.kinaseFamily = kinaseFamily;
		if (threshold.equals("High"))

			cutoff = kinaseFamily.getHigh();
		else if (threshold.equals("Medium"))
			cutoff = kinaseFamily.getMedium();
		else if (threshold.equals("Low"))
			cutoff = kinaseFamily.getLow();
		else if (threshold.equals("All"))
			cutoff = 0;
		else
			System.out.println("Threshold Error!");

		// get the Peptide list from kinase family
		LinkedList peptideList = new PeptideRetrieve(kinaseFamily.getCode(), CENTRAL_POSITION, kinaseFamily.getUp(),
				kinaseFamily.getDown(), PEPTIDE_FILE).getPeptideList(kinaseFamily.getKinases());

		// get the matrix from file
		String matrixPath = "/gui/classical/matrix/" + kinaseFamily.getName() + ".matrix";
		int matrix[][] = Tools.getMatrix(matrixPath); // get the Matrix

		clusterScore = new ClusterScore(peptideList, matrix);
	}

	public LinkedList getResultList(String unknownSeq) {
		LinkedList unknownPeptideList = new SequenceAnalyzer(unknownSeq, kinaseFamily.getCode(), kinaseFamily.getUp(),
				kinaseFamily.getDown()).getAllPeptideList();

		LinkedList resultList = new LinkedList();

		double score = 0.0;
		Peptide p;
		for (Iterator it = unknownPeptideList.iterator(); it.hasNext();) {
			p = (Peptide) it.next();
			// For families whose kinases string is exactly ATM or ATR, a peptide is scored only
			// when the residue at index up + 1, just after the site, is Q. Otherwise it gets 0.0,
			// which still passes a cutoff of 0.
			if (kinaseFamily.getKinases().equals("ATM") || kinaseFamily.getKinases().equals("ATR")) { // for ATM and ATR
				if (p.getPeptide().charAt(kinaseFamily.getUp() + 1) == 'Q') { // Q right after the site
					score = clusterScore.calculateWeight(p.getPeptide(), kinaseFamily.getWeight()); // specific
				} else {
					score = 0.0;
				}
			} else {
				score = clusterScore.calculateWeight(p.getPeptide(), kinaseFamily.getWeight()); // general
			}

			if (score >= cutoff) {
				String peptideStr = p.getPeptide();
				String displayPeptide = PeptideFormater.getPeptide(unknownSeq, p.getPosition(), 7, 7);
				// The site residue sits at index up of the peptide; with up = 7, charAt(7) is the
				// eighth character.
				String c = String.valueOf(peptideStr.charAt(kinaseFamily.getUp()));
				resultList.add(new GPSResult(p.getPosition(), c, kinaseFamily.getFamily(), displayPeptide, score, cutoff, kinaseFamily.getUp()));
			}
		}

		// default sorted by position
		Collections.sort(resultList, new Comparator() {
			public int compare(Object o1, Object o2) {
				// Orders results by ascending position in the input sequence; equal positions keep
				// their scoring order because Collections.sort is stable.
				double distance = ((GPSResult) o1).getPosition() - ((GPSResult) o2).getPosition();
				if (distance < 0)
					return -1;
				else if (distance > 0)
					return 1;
				else
					return 0;
			}
		});
		return resultList;
	}
}
