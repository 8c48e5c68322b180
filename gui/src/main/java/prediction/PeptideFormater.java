/*
 * Cuts a fixed-width window around a 1-based site: PSP_UP residues before it, the site itself, and
 * PSP_DOWN residues after it. Where the window passes either end of the sequence it is padded with
 * '*'. Every branch gives PSP_UP + PSP_DOWN + 1 characters.
 */
package prediction;


public class PeptideFormater {

    public static String getPeptide(String sequence, int position, int PSP_UP, int PSP_DOWN) {
        // Converts the position to a 0-based index, which the branch tests below rely on.
        position--;

        String peptide = "";
        // The site is too close to both ends, so the code pads the left, copies the whole sequence
        // and pads the right; e.g. "AB" at position 1 with 2 up and 2 down gives "**AB*".
        if (position < PSP_UP && position > sequence.length() - 1 - PSP_DOWN) {
            for (int i = 0; i < PSP_UP - position; i++) {
                peptide = peptide + "*";
            }
            peptide = peptide + sequence;
            for (int i = 0; i < PSP_DOWN - (sequence.length() - 1 - position); i++) {
                peptide = peptide + "*";
            }
        }
        else if (position < PSP_UP) {
            for (int i = 0; i < PSP_UP - position; i++) {
                peptide = peptide + "*";
            }
            for (int i = 0; i < position; i++) {
                peptide = peptide + sequence.charAt(i);
            }
            for (int i = 0; i <= PSP_DOWN; i++) {
                peptide = peptide + sequence.charAt(position + i);
            }
        }
        else if (position > sequence.length() - 1 - PSP_DOWN) {
            for (int i = PSP_UP; i >= 0; i--) {
                peptide = peptide + sequence.charAt(position - i);
            }
            for (int i = position + 1; i <= sequence.length() - 1; i++) {
                peptide = peptide + sequence.charAt(i);
            }
            for (int i = 0; i < PSP_DOWN - (sequence.length() - 1 - position); i++) {
                peptide = peptide + "*";
            }
        }
        else {
            for (int i = PSP_UP; i >= 1; i--) {
                peptide = peptide + sequence.charAt(position - i);
            }
            for (int i = 0; i <= PSP_DOWN; i++) {
                peptide = peptide + sequence.charAt(position + i);
            }
        }
        return peptide;
    }

}
