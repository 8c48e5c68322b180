/*
 * Averages the similarity between a query peptide and every peptide in a positive list, using a
 * BasicGPS scorer built from the given matrix. The plain, weighted and knockout variants share the
 * same loop. The weighted and knockout variants cast the scorer to BasicGPS, which holds because
 * the constructor always assigns one.
 */
package prediction;

import java.util.Iterator;
import java.util.LinkedList;


public class ClusterScore {
    private ScoringStrategy scoringStrategy;
    /**
     * Raw list that must hold only Peptide objects, since each element is cast as it is read.
     */
    private LinkedList positivePeptideList;

    public ClusterScore(LinkedList positivePeptideList,int[][] tempMatrix){
        this.positivePeptideList=positivePeptideList;
        scoringStrategy=new BasicGPS(tempMatrix);        
    }
    public double calculate(String peptide){
        double s=0;
        for(Iterator it=positivePeptideList.iterator();it.hasNext();){
            Peptide positivePeptide=(Peptide)it.next();
            double sc=scoringStrategy.score(positivePeptide.getPeptide(),peptide);
            s+=sc;
        }
        // Divides by the list size, so an empty list gives 0.0/0, which is NaN.
        return s/positivePeptideList.size();
    }
    public double calculateWeight(String peptide,double[] weight){
        double s=0;
        for(Iterator it=positivePeptideList.iterator();it.hasNext();){
            Peptide positivePeptide=(Peptide)it.next();
            double sc=((BasicGPS)scoringStrategy).score(positivePeptide.getPeptide(),peptide,weight);
            s+=sc;
        }
        return s/positivePeptideList.size();
    }

    public double calculate(String peptide,int[] knockout){
        double s=0;
        for(Iterator it=positivePeptideList.iterator();it.hasNext();){
            Peptide positivePeptide=(Peptide)it.next();
            double sc=((BasicGPS)scoringStrategy).score(positivePeptide.getPeptide(),peptide,knockout);
            s+=sc;
        }
        // Divides the summed score by the number of knockout entries equal to 1, not by the list
        // size; e.g. a sum of 20 with two flagged entries returns 10.0. With no flagged entries
        // the division by zero gives NaN or Infinity.
        int count=0;
        for(int i=0;i<knockout.length;i++){
            if(knockout[i]==1){
                count++;
            }
        }
        return s/count;
    }

}
