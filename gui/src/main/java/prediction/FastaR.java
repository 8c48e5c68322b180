package prediction;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.StringTokenizer;


/**
 * A sequence record whose sites are kept as a comma-separated string such as "12,5,12".
 */
public class FastaR {

    private String name;
    private String position;
    private String sequence;

    public FastaR(String name, String position, String sequence) {
        this.name = name;
        this.position = position;
        this.sequence = sequence;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositions() {
        return position;
    }

    public void setPositions(String position) {
        this.position = position;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Splits the position string, drops duplicate text and sorts the rest numerically, so
     * "12,5,12" gives [5, 12].
     */
    public LinkedList getPositionList() {
        // Elements are Strings, not Integers.
        LinkedList positionList = new LinkedList();
        StringTokenizer st = new StringTokenizer(position, ",");
        while (st.hasMoreTokens()) {
            String position = st.nextToken();
            // Duplicates are compared as text, so "5" and "05" are both kept.
            if (!positionList.contains(position)) {
                positionList.add(position);
            }
        }
        Collections.sort(positionList, new Comparator() {
            public int compare(Object o1, Object o2) {
                // A token that is not a number throws NumberFormatException.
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

    /**
     * An empty string takes the first position without a leading comma. Duplicates are not checked
     * here.
     */
    public void addPosition(int pos) {
        if(position.equals("")){
            position = String.valueOf(pos);
        }else{
            position = position + "," + String.valueOf(pos);
        }

    }

    public String toString() {
        return name + "\t" + position + "\n" + sequence;
    }
}
