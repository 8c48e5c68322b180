/*
 * Holds one kinase family's settings as read by KinaseFamilyAnalyser: its slash-separated family
 * path used by KinaseTree, the three score cutoffs GPS2Predictor picks from, the residue code, the
 * peptide window sizes up and down, and the weights passed to ClusterScore.
 */
package gui.classical;

public class KinaseFamily {
  private String family;
  private String kinases;
  /**
   * GPS2Predictor uses this as the matrix file name /gui/classical/matrix/<name>.matrix.
   */
  private String name;
  private String code;
  private double high;
  private double medium;
  private double low;
  private String matrixType;
  /**
   * Count of residues before the site; GPS2Predictor reads the site at peptide index up and the
   * next residue at up + 1.
   */
  private int up;
  private int down;
  private String info;
  private String performance;
  /**
   * Not set by either constructor; stays null until setWeight is called.
   */
  private double[] weight;

  /**
   * Leaves every field null or zero.
   */
  public KinaseFamily() {
  }

  public KinaseFamily(String family, String kinases, String name, String code, double high, double medium, double low,
      String matrixType, int up, int down, String info, String performance) {
    this.family = family;
    this.kinases = kinases;
    this.name = name;
    this.code = code;
    this.high = high;
    this.medium = medium;
    this.low = low;
    this.matrixType = matrixType;
    this.up = up;
    this.down = down;
    this.info = info;
    this.performance = performance;
  }

  public double[] getWeight() {
    return weight;
  }

  public void setWeight(double[] weight) {
    this.weight = weight;
  }

  public String getFamily() {
    return family;
  }

  public String getKinases() {
    return kinases;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

  public double getHigh() {
    return high;
  }

  public double getMedium() {
    return medium;
  }

  public double getLow() {
    return low;
  }

  public String getMatrixType() {
    return matrixType;
  }

  public int getUp() {
    return up;
  }

  public int getDown() {
    return down;
  }

  public String getInfo() {
    return info;
  }

  public String getPerformance() {
    return performance;
  }

  public void setPerformance(String performance) {
    this.performance = performance;
  }

  /**
   * Joins every field except weight with "=>" in constructor order, unlike toString, which labels
   * each field and separates them with tabs.
   */
  public String StringFormat() {
    return family + "=>" + kinases + "=>" + name + "=>" + code + "=>" + high + "=>" + medium + "=>" + low + "=>"
        + matrixType + "=>" + up + "=>" + down + "=>" + info + "=>" + performance;
  }

  public String toString() {
    return "Family=" + family + "	" + "Kinases=" + kinases + "	" + "Name=" + name + "	" + "Code=" + code + "	"
        + "High=" + high + "	" + "Medium=" + medium + "	" + "Low=" + low + "	" + "Matrix=" + matrixType + "	"
        + "Up=" + up + "	" + "Down=" + down + "	" + "Information=" + info + "	" + "Performance=" + performance;
  }
}
