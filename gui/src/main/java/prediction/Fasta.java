package prediction;


/**
 * One FASTA record: the header line as written ('>' included) and its sequence, which is null when
 * the record is not a protein sequence.
 */
public class Fasta {

    private String name;
    private String sequence;

    public Fasta(String name, String sequence) {
        this.name = name;
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public String getSequence() {
        return sequence;
    }

    public String toString() {
        // A record with a null sequence prints "null" as its second line.
        return name + "\n" + sequence;
    }
}
