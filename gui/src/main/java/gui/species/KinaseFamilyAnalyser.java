/*
 * Reads a tab-separated kinase family table from a classpath resource and turns each line into a
 * KinaseFamily carrying its thresholds, flanking lengths and weight array. The constructor opens
 * the reader and getKinaseFamilyList drains it, so an instance yields its families from a single
 * call. KinaseTree in this package loads the list it builds its trees from in exactly this way.
 */
package gui.species;

import gui.classical.KinaseFamily;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class KinaseFamilyAnalyser {


    // Field variables
    private BufferedReader in;
    private String kinaseFamilyClasPath;

    /**
     * Default Constructor
     */
    public KinaseFamilyAnalyser(){
        // With no argument the table at /gui/species/table.txt is opened; any failure while
        // opening it is printed and leaves in null.
        try {
            in = new BufferedReader(new InputStreamReader(KinaseFamilyAnalyser.class.getResourceAsStream("/gui/species/table.txt")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Constructor
     * @param kinaseFamilyClasPath The kinase familily class path.
     */
    public KinaseFamilyAnalyser(String kinaseFamilyClasPath){
        try {
            this.kinaseFamilyClasPath = kinaseFamilyClasPath;
            in = new BufferedReader(new InputStreamReader(KinaseFamilyAnalyser.class.getResourceAsStream(this.kinaseFamilyClasPath)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get the kinase family list
     * @return The kinase family list
     */
    public LinkedList getKinaseFamilyList(){
        LinkedList kinaseFamilyList = new LinkedList();
        try {
            // This loop consumes and closes the reader, so a second call on the same instance
            // returns an empty list.
            String line;
            while ((line = in.readLine()) != null) {
                // Each line must hold thirteen tab-separated fields in the order read below;
                // StringTokenizer skips empty fields, so two adjacent tabs shift every later value
                // one place, and a short line throws NoSuchElementException, which the IOException
                // handler does not catch.
                StringTokenizer st = new StringTokenizer(line, "\t");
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
                // Split the weight
                String w = st.nextToken().trim();
                String [] split = w.split(";");
                double [] weight = new double[split.length];
                for(int i = 0; i < split.length; i++){
                    weight[i] = Double.valueOf(split[i]);
                }
                KinaseFamily kinaseFamily = new KinaseFamily(family, kinases, name, code, high, medium, low, matrixType, up, down, info, performance);
                kinaseFamily.setWeight(weight);
                kinaseFamilyList.add(kinaseFamily);
            }
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return kinaseFamilyList;
    }

    // Test
    public static void main(String []args){
		// Loads one organism's table by its resource path and prints each family, as a quick check
		// that the file parses.
		KinaseFamilyAnalyser kinaseclananalyser = new KinaseFamilyAnalyser("/gui/species/kinasefamily/Ailuropoda melanoleuca");
		Iterator it = kinaseclananalyser.getKinaseFamilyList().iterator();
        while(it.hasNext()){
			KinaseFamily item = (KinaseFamily)it.next();
			System.out.println(item);
		}
    }

}
