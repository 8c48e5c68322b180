package gui;

import java.awt.Image;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;

/**
 * Helpers shared by the windows: matrix resources, result file names and window placement.
 */
public class Tools {

    /**
     * Loaded when the class is first used, so this image must exist on the class path.
     */
    public static final Image GPS_ICON = new ImageIcon(Tools.class.getResource("/gui/image/GPS.png")).getImage();

    /**
     * Reads a 24 x 24 matrix resource: "#" lines and the header row of residues are skipped, every
     * other row is a residue followed by its 24 scores.
     */
    public static int[][] getMatrix(String resource) {
        LinkedList rowList = new LinkedList();
        try {
            // A resource that is not found does not raise an IOException, so the catch below does
            // not handle it.
            BufferedReader in = new BufferedReader(new InputStreamReader(Tools.class.getResourceAsStream(resource)));
            String line;
            while ((line = in.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(line);
                // The header row has 24 residue tokens and a score row has 25, so the count alone
                // tells them apart.
                if (line.startsWith("#") || st.countTokens() != 25) {
                    continue;
                }
                st.nextToken();
                int[] row = new int[24];
                for (int i = 0; i < 24; i++) {
                    row[i] = Integer.parseInt(st.nextToken());
                }
                rowList.add(row);
            }
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Returns as many rows as matched, in file order. After an IOException it returns the rows
        // read before it.
        return (int[][]) rowList.toArray(new int[rowList.size()][]);
    }

    /**
     * A named standard matrix, such as "BLOSUM62R".
     */
    public static int[][] InitialMatrix(String name) {
        return getMatrix("/gui/matrix/" + name + ".matrix");
    }

    /**
     * The result file name of a batch input: "a.fasta" with "gps" gives "a.gps", "a" gives "a.gps".
     */
    public static String FileNameFormat(String fileName, String extension) {
        int dot = fileName.lastIndexOf('.');
        return (dot > 0 ? fileName.substring(0, dot) : fileName) + "." + extension;
    }

    /**
     * Centres the window on the screen and shows it; a modal dialog blocks here until it closes.
     */
    public static void WindowCenter(Window window) {
        window.setLocationRelativeTo(null);
        window.setVisible(true);
    }
}
