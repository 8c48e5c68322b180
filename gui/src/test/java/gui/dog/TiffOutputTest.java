/*
 * Writes a 20 by 10 image as TIFF at 600 and reads the file's metadata back with the ImageIO TIFF
 * reader. The test checks that both resolution tags hold 600 and that the unit tag says inches.
 */
package gui.dog;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.stream.ImageInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TiffOutputTest
{

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTheResolutionInDotsPerInch() throws Exception
    {
        File file = new File(folder.getRoot(), "image.TIFF");
        // Constructing TiffOutput is what writes the file; no other call follows before the file
        // is read.
        new TiffOutput(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), file.getPath(), 600);

        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        ImageInputStream input = ImageIO.createImageInputStream(file);
        reader.setInput(input);
        // Only the metadata of image 0 is read, and the stream can be closed once the directory
        // has been built from it.
        TIFFDirectory directory = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
        input.close();

        // A TIFF rational is a numerator and denominator pair, so any pair whose quotient is
        // exactly 600 passes.
        long[] x = directory.getTIFFField(BaselineTIFFTagSet.TAG_X_RESOLUTION).getAsRational(0);
        long[] y = directory.getTIFFField(BaselineTIFFTagSet.TAG_Y_RESOLUTION).getAsRational(0);
        assertEquals(600.0, (double) x[0] / x[1], 0);
        assertEquals(600.0, (double) y[0] / y[1], 0);
        // Without the inch unit, the same 600 would mean dots per centimetre or carry no unit.
        assertEquals(BaselineTIFFTagSet.RESOLUTION_UNIT_INCH, directory.getTIFFField(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT).getAsInt(0));
    }
}
