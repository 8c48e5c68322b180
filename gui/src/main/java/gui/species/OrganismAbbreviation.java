package gui.species;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/*
 * This class represents the HashMap The key is abbreviation name, the value is
 * the full name of the organism
 *
 */
public class OrganismAbbreviation {

    // Field variable
    private HashMap<String, String> abbreviationMap = new HashMap<String, String>();

    /**
     * Default constructor
     */
    public OrganismAbbreviation() {
        // Initialing the hashmap
        BufferedReader in;
        // The resource name is resolved relative to this class's package. An IOException stops
        // reading silently and keeps the entries already read.
        try {
            in = new BufferedReader(new InputStreamReader(OrganismAbbreviation.class.getResourceAsStream("speciesname.txt")));
            String fullName;
            while ((fullName = in.readLine()) != null) {
                // E.g. "Homo sapiens" gives "H.sapiens". A one-word name is unchanged by the
                // regex, so "Yeast" gives "Y.Yeast". An empty line throws
                // StringIndexOutOfBoundsException, which is not caught.
                String shortName = fullName.charAt(0) + "." + fullName.replaceAll("^\\w+\\s+", "");
                // A repeated short name keeps the later full name.
                abbreviationMap.put(shortName, fullName);
            }
            in.close();
        } catch (IOException ex) {
        }
    }

    /**
     * Get the map of the abbreviation
     *
     * @return The map of the abbreviation
     */
    public HashMap<String, String> getAbbreviationMap() {
        // Returns the field itself, so changes made through it affect this instance.
        return abbreviationMap;
    }

    /**
     * Add organism
     *
     * @param shortname The short name.
     * @param organism The organism name.
     */
    public void addOrganism(String shortname, String organism) {
        getAbbreviationMap().put(shortname, organism);
    }

    /**
     * Get organism by shortname.
     *
     * @param shortname The short name.
     * @return The full name of the organism.
     */
    public String getOrganism(String shortname) {
        return abbreviationMap.get(shortname);
    }

    /**
     * Get organism path by shortname.
     *
     * @param shortname The short name.
     * @return The resource path of the organism's kinase family table.
     */
    public String getOrganismPath(String shortname) {
        // The full name, spaces included, is the file name. An unknown short name gives a path
        // ending in "null".
        return "/gui/species/kinasefamily/" + getOrganism(shortname);
    }
}
