/*
 * Saves one component of each of four kinds to an XML file and reopens that file. Each component
 * is compared by position on type, parameter and colour. The note's text holds non-ASCII letters,
 * so the file's character encoding must carry them through.
 */
package gui.dog;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.File;
import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Project2XMLTest
{

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedProjectOpensWithTheSameComponents() throws Exception
    {
        LinkedList list = new LinkedList();
        list.add(new Component(ComponentEnum.Protein, "300#&%30#&%12", new Color(128, 128, 128)));
        list.add(new Component(ComponentEnum.Domain, "30#&%Down#&%40#&%Up#&%Kinase domain#&%Center#&%14", new Color(0, 255, 255)));
        list.add(new Component(ComponentEnum.Site, "15#&%S15#&%30#&%TopLeft#&%14#&%Hide", new Color(0, 0, 255)));
        list.add(new Component(ComponentEnum.Note, "Prot\u00e9ine \u03b1#&%100#&%22#&%Left#&%Bold_Italic", new Color(10, 20, 30)));
        String path = new File(folder.getRoot(), "project.XML").getPath();

        // Separate instances save and open, so open reads what was written to disk rather than
        // state kept by the writer.
        new Project2XML(path).save(list);
        LinkedList opened = new Project2XML(path).open();

        // A dropped or extra component fails here, before the loop's index could run past either
        // list.
        assertEquals(list.size(), opened.size());
        for (int i = 0; i < list.size(); i++)
        {
            Component saved = (Component) list.get(i);
            Component read = (Component) opened.get(i);
            assertEquals(saved.getType(), read.getType());
            assertEquals(saved.getParameter(), read.getParameter());
            assertEquals(saved.getColor(), read.getColor());
        }
    }
}
