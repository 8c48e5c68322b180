package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension, compared without regard to case; folders always pass, so
 * Filter("", "Folder") shows folders only.
 */
public class Filter extends FileFilter {

    private String extension;
    private String description;

    public Filter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public boolean accept(File file) {
        // Both sides are upper-cased, so "PNG" also accepts "a.png". The dot is added here, so
        // extension must not include it.
        return file.isDirectory() || file.getName().toUpperCase().endsWith("." + extension.toUpperCase());
    }

    public String getDescription() {
        return description;
    }
}
