/*
 * Holds a named sequence whose sites are kept as one comma-separated string of positions.
 * addPosition appends to that string, and getPositionList parses it back into a sorted list
 * without duplicates. toString writes the name and positions on one tab-separated line and the
 * sequence on the next.
 */
package prediction;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.StringTokenizer;


public class FastaR {

    private String name;
    private String positions;
    private String sequence;

    public FastaR(String name, String positions, String sequence) {
        this.name = name;
        this.positions = positions;
        this.sequence = sequence;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * The list holds the position tokens as Strings. Duplicates are dropped by string equality
     * before sorting, so "5" and "05" both survive. A non-numeric token makes parseInt throw
     * during the sort. Example: "12,3,12" yields ["3", "12"].
     */
    public LinkedList getPositionList() {
        LinkedList positionList = new LinkedList();
        StringTokenizer st = new StringTokenizer(positions, ",");
        while (st.hasMoreTokens()) {
            String position = st.nextToken();
            if (!positionList.contains(position)) {
                positionList.add(position);
            }
        }
        Collections.sort(positionList, new Comparator() {
            public int compare(Object o1, Object o2) {
                int difference = Integer.parseInt(String.valueOf(o1)) - Integer.parseInt(String.valueOf(o2));
                if (difference < 0) {
                    return -1;
                } else if (difference > 0) {
                    return 1;
                } else {
                    return 0;
                }

            }

        });
        return positionList;
    }

    public void addPosition(int pos) {
        // An empty string starts the list without a leading comma; e.g. "" followed by
        // addPosition(7) and addPosition(9) gives "7,9".
        if(positions.equals("")){
            positions = String.valueOf(pos);
        }else{
            positions = positions + "," + String.valueOf(pos);
        }

    }

    public String toString() {
        return name + "\t" + positions + "\n" + sequence;
    }
}
