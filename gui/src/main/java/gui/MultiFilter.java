/*
 * File chooser filter that passes a file whose extension matches any of several "/"-separated
 * extensions, case ignored, by handing each extension to a Filter.
 */
package gui;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for several extensions separated by "/", such as "JPG/PNG"; folders always
 * pass.
 */
public class MultiFilter extends FileFilter {

    private String extensions;
    private String description;

    public MultiFilter(String extensions, String description) {
        this.extensions = extensions;
        this.description = description;
    }

    public boolean accept(File file) {
        // The extensions are split anew on every call; "JPG/PNG" accepts "photo.png" on its second
        // token.
        StringTokenizer st = new StringTokenizer(extensions, "/");
        while (st.hasMoreTokens()) {
            if (new Filter(st.nextToken(), description).accept(file)) {
                return true;
            }
        }
        // Reached only when no token matched; an empty extension string gives no tokens, so only
        // folders pass.
        return file.isDirectory();
    }

    public String getDescription() {
        return description;
    }
}
