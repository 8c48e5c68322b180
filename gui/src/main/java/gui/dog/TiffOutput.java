/*
 * Saves a BufferedImage as a TIFF file whose resolution is set to a given number of dots per inch.
 * The constructor does all the work: it builds the writer's default metadata for the image's type,
 * adds the two resolution tags and the inch unit, then writes the image over the target path. An
 * IOException from the stream or the writer reaches the caller.
 */
package gui.dog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes an image as TIFF whose XResolution and YResolution are dpi pixels per inch.
 */
public class TiffOutput
{

    public TiffOutput(BufferedImage image, String path, int dpi) throws IOException
    {
        // The first TIFF writer ImageIO finds is used; next throws if there is none.
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        TIFFDirectory directory = TIFFDirectory.createFromMetadata(writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param));
        BaselineTIFFTagSet tags = BaselineTIFFTagSet.getInstance();
        // A rational of dpi over 1: 300 gives 300/1, read as 300 per inch once the unit tag below
        // is set.
        long[][] resolution = {{dpi, 1}};
        directory.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_X_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, resolution));
        directory.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_Y_RESOLUTION), TIFFTag.TIFF_RATIONAL, 1, resolution));
        directory.addTIFFField(new TIFFField(tags.getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT), BaselineTIFFTagSet.RESOLUTION_UNIT_INCH));
        IIOMetadata metadata = directory.getAsMetadata();

        // The stream writes over an existing file without shortening it, so an old file goes first.
        File file = new File(path);
        file.delete();
        ImageOutputStream output = ImageIO.createImageOutputStream(file);
        writer.setOutput(output);
        writer.write(null, new IIOImage(image, null, metadata), param);
        // The stream is closed before the writer is disposed, after the whole image has been
        // written.
        output.close();
        writer.dispose();
    }
}
