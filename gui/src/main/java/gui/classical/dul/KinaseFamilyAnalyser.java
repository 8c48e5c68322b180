/*
 * Reads a tab-separated table from a classpath resource and builds one KinaseFamily per line, with
 * its weight array. The constructor opens the reader, and getKinaseFamilyList reads it to the end
 * and closes it, so each instance yields its rows only once.
 */
package gui.classical.dul;

import gui.classical.KinaseFamily;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class KinaseFamilyAnalyser {
	private  BufferedReader in;
	public KinaseFamilyAnalyser()
	{
		// Any exception while opening is swallowed, and in is left null.
		try{
		in = new BufferedReader(new InputStreamReader(KinaseFamilyAnalyser.class.getResourceAsStream("/gui/classical/dul/table_dul.txt")));
		}catch(Exception ex)
		{
			
		}
	}
	public LinkedList getKinaseFamilyList()
	{
		LinkedList kinaseFamilyList = new LinkedList();
		try{
			String line;
			while((line = in.readLine()) != null)
			{
			    // Each line needs thirteen tokens in fixed order. StringTokenizer skips empty
			    // fields between adjacent tabs, so an empty column shifts every later one. A short
			    // line throws NoSuchElementException, and a bad number throws
			    // NumberFormatException; neither is caught here.
			    StringTokenizer st = new StringTokenizer(line,"\t");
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
			    String w = st.nextToken().trim();
			    
			    // The last column holds semicolon-separated weights. Example: "0.5;1;2" gives
			    // {0.5, 1.0, 2.0}.
			    String []split = w.split(";");
			    double []weight = new double[split.length];
			    for (int i=0; i<split.length; i++){
			   
			    	weight[i] = Double.valueOf(split[i]);
			    }	    
				    KinaseFamily kinaseFamily = new KinaseFamily(family, kinases, name, code, high, medium, low,matrixType, up, down, info, performance );
				    kinaseFamily.setWeight(weight);
				    kinaseFamilyList.add(kinaseFamily);
		    
			}
			// The reader is closed only after a full read. An IOException skips the close, is
			// printed, and the rows read so far are returned.
			in.close();
		}catch(IOException ex)
		{
		  ex.printStackTrace();
		}
		return kinaseFamilyList;
	}

	public static void main(String []args)
	{
		KinaseFamilyAnalyser kinaseclananalyser = new KinaseFamilyAnalyser();
		Iterator it=kinaseclananalyser.getKinaseFamilyList().iterator();
		while(it.hasNext())
		{
		 KinaseFamily item = (KinaseFamily)it.next();
		 System.out.println(item);	
		}
	}
}
