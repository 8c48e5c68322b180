package prediction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.LinkedList;


/**
 * Splits FASTA text into Fasta records, one per '>' header line. Text before the first header is
 * ignored, so text without any header gives an empty list.
 */
public class Sequence2Fasta {

    private LinkedList fastaList = new LinkedList();

    public Sequence2Fasta(String text) {
        read(new StringReader(text));
    }

    /**
     * A file that cannot be read gives an empty list.
     */
    public Sequence2Fasta(File file) {
        try {
            read(new FileReader(file));
        } catch (IOException ex) {
            fastaList.clear();
        }
    }

    private void read(Reader reader) {
        try {
            BufferedReader in = new BufferedReader(reader);
            String name = null;
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = in.readLine()) != null) {
                // The header is kept whole, with its '>' and all the text after it.
                if (line.startsWith(">")) {
                    add(name, sb);
                    name = line;
                    sb = new StringBuffer();
                } else if (name != null) {
                    // Whitespace inside a line is removed and letters are upper-cased, so "ac gt"
                    // becomes "ACGT".
                    sb.append(line.replaceAll("\\s", "").toUpperCase());
                }
            }
            // This adds the last record, because no later header line does it.
            add(name, sb);
            in.close();
        } catch (IOException ex) {
            // A read failure drops every record, including those already added.
            fastaList.clear();
        }
    }

    /**
     * An empty sequence, or one holding anything but letters, is kept as a null sequence.
     */
    private void add(String name, StringBuffer sb) {
        if (name != null) {
            String sequence = sb.toString();
            // A null sequence still counts as a record, so there is one entry per header.
            fastaList.add(new Fasta(name, sequence.matches("[A-Z]+") ? sequence : null));
        }
    }

    public LinkedList getFastaList() {
        return fastaList;
    }
}
