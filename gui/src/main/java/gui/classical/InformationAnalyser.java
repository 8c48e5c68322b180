/*
 * Reads the tab-separated resource gps2kinaseinfo.txt into a list of Information objects, one per
 * line in file order; main prints each entry.
 */
package gui.classical;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class InformationAnalyser {
  private BufferedReader in;

  /**
   * Opens the resource at construction, so each instance can read the file once; any exception
   * here is caught and ignored, leaving the reader null.
   */
  public InformationAnalyser() {
    try {
      in = new BufferedReader(new InputStreamReader(InformationAnalyser.class
          .getResourceAsStream("/gui/classical/gps2kinaseinfo.txt")));
    } catch (Exception ex) {
    }
  }

  /**
   * Each line must hold at least five tab-separated fields; fewer throws NoSuchElementException. A
   * second call returns an empty list because the reader is closed after the first.
   */
  public LinkedList getInfoList() {
    LinkedList infoList = new LinkedList();
    try {
      String line;
      while ((line = in.readLine()) != null) {
        // Fields split on tab. Tokens beyond the fifth are ignored, and StringTokenizer skips an
        // empty field between two tabs, shifting later fields left.
        StringTokenizer st = new StringTokenizer(line, "	");
        String name = st.nextToken();
        String group = st.nextToken();
        String family = st.nextToken();
        String subfamily = st.nextToken();
        String uniprot = st.nextToken();

        infoList.add(new Information(name, group, family, subfamily, uniprot));
      }
      in.close();
    } catch (IOException ex) {
    }

    return infoList;
  }

  public static void main(String args[]) {
    InformationAnalyser informationAnalyser = new InformationAnalyser();
    for (Iterator it = informationAnalyser.getInfoList().iterator(); it.hasNext();) {
      Information item = (Information) it.next();
      System.out.println(item);
    }
  }
}
