/*
 * Parses the tab-separated resource table_normal.txt into KinaseFamily objects in file order; main
 * prints them. The reader opens in the constructor and is closed at the end of the first
 * getKinaseFamilyList call. A later call therefore hits a closed stream, prints the IOException
 * and returns an empty list.
 */
package gui.classical;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class KinaseFamilyAnalyser {
  private BufferedReader in;

  public KinaseFamilyAnalyser() {
    try {
      in = new BufferedReader(new InputStreamReader(KinaseFamilyAnalyser.class
          .getResourceAsStream("/gui/classical/table_normal.txt")));
    } catch (Exception ex) {
    }
  }

  /**
   * Each line needs at least thirteen tab-separated fields. Fewer throws NoSuchElementException,
   * and a bad number throws NumberFormatException; the IOException handler catches neither.
   */
  public LinkedList getKinaseFamilyList() {
    LinkedList kinaseFamilyList = new LinkedList();
    try {
      String line;
      while ((line = in.readLine()) != null) {
        StringTokenizer st = new StringTokenizer(line, "	");
        String family = st.nextToken();
        String kinases = st.nextToken();
        String name = st.nextToken();
        String code = st.nextToken();
        double high = Double.parseDouble(st.nextToken());
        double medium = Double.parseDouble(st.nextToken());
        double low = Double.parseDouble(st.nextToken());
        String matrixType = st.nextToken();
        int up = Integer.parseInt(st.nextToken());
        int down = Integer.parseInt(st.nextToken());
        String info = st.nextToken();
        String performance = st.nextToken();

        // The thirteenth field is a semicolon list of weights; "0.5;1;2" becomes {0.5, 1.0, 2.0}.
        String w = st.nextToken().trim();
        String[] split = w.split(";");
        double[] weight = new double[split.length];
        for (int i = 0; i < split.length; i++) {
          weight[i] = Double.valueOf(split[i]).doubleValue();
        }

        KinaseFamily kinaseFamily = new KinaseFamily(family, kinases, name, code, high, medium, low, matrixType, up,
            down, info, performance);
        // Weight goes in through the setter because the constructor takes no weight.
        kinaseFamily.setWeight(weight);
        kinaseFamilyList.add(kinaseFamily);
      }
      in.close();
    } catch (IOException ex) {
      ex.printStackTrace();
    }

    return kinaseFamilyList;
  }

  public static void main(String args[]) {
    KinaseFamilyAnalyser kinaseclananalyser = new KinaseFamilyAnalyser();
    for (Iterator it = kinaseclananalyser.getKinaseFamilyList().iterator(); it.hasNext();) {
      KinaseFamily item = (KinaseFamily) it.next();
      System.out.println(item);
    }
  }
}
