/*
 * Common contract for pairwise sequence scorers; ClusterScore holds its scorer through this type.
 */
package prediction;


public interface ScoringStrategy {

    public int score(String sequence1,String sequence2);

}
