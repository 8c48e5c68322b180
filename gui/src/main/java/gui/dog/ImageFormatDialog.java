/*
 * Converts one image file to TIFF at a chosen resolution. The load button fills a text field with
 * a path picked from a chooser. Convert then reads whatever that field holds and decodes it with
 * ImageIO. It asks for an output file, whose filter sets the dpi, and hands the image, path and
 * dpi to TiffOutput. Problems are reported in message boxes, and the dialog stays open until
 * Close.
 */
package gui.dog;

import gui.Filter;
import gui.MultiFilter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Image Format Convert Dialog
 * 
 */
public class ImageFormatDialog extends JDialog
{

    private JButton closeButton;
    private JPanel consolePanel;
    private JButton convertButton;
    private JTextField imageTextField;
    private JButton loadButton;
    private JPanel mainPanel;

    public ImageFormatDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
    }

    /**
     * Runs the whole conversion on the event thread. Every outcome ends in a message box, except a
     * cancelled save chooser or a declined overwrite, which return silently.
     */
    private void exportImage()
    {

        String inputPath = imageTextField.getText().trim();

        // The path is trimmed first, so a field holding only spaces counts as empty and gets the
        // load warning.
        if (!inputPath.equals(""))
        {

            try
            {

                // Reads the text field, not the load chooser's result, so a path typed by hand
                // works as well.
                BufferedImage image = ImageIO.read(new File(inputPath));
                // ImageIO.read gives null for a file that is not an image.
                if (image == null) throw new IOException("not an image");

                // Output
                JFileChooser fc = new JFileChooser("Image/");
                // With the accept-all filter removed, every selectable filter is one of the four
                // TIFF entries, so the chosen description always names a dpi.
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 1200dpi)"));
                fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 900dpi)"));
                fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 600dpi)"));
                fc.addChoosableFileFilter(new Filter("TIFF", "TIFF (*.TIFF 300dpi)"));

                int returnVal = fc.showSaveDialog(this);
                if (returnVal == JFileChooser.APPROVE_OPTION)
                {
                    // file extension filter
                    String outputPath = fc.getSelectedFile().getPath();
                    // Appends the extension unless the name already ends in .TIFF in any letter
                    // case: out becomes out.TIFF, out.tiff stays as it is, and out.tif becomes
                    // out.tif.TIFF.
                    if (fc.getFileFilter().getDescription().startsWith("TIFF") &&
                            (!outputPath.toUpperCase().endsWith(".TIFF")))
                        outputPath = outputPath + ".TIFF";

                    File exportfile = new File(outputPath);
                    // A new file skips the question and is written.
                    int confirm = JOptionPane.YES_OPTION;
                    // A new file is created empty before the write. An existing file prompts
                    // instead, and any answer but Yes, including closing the prompt, skips the
                    // write with no message.
                    if (!exportfile.exists()) exportfile.createNewFile();
                    else
                    {
                        confirm = JOptionPane.showConfirmDialog(null, "Image file already exists.Would you like to overwrite it?", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null);
                    }

                    if (confirm == JOptionPane.YES_OPTION)
                    {
                        // output format = fc.getFileFilter().getDescription()
                        if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 1200dpi)"))
                        {
                            // The dpi is chosen by an exact match on the filter description. These
                            // strings must stay identical to the ones added above; if none
                            // matches, no TiffOutput is made but the success message still
                            // appears.
                            new TiffOutput(image, outputPath, 1200);
                        } else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 900dpi)"))
                        {
                            new TiffOutput(image, outputPath, 900);
                        } else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 600dpi)"))
                        {
                            new TiffOutput(image, outputPath, 600);
                        } else if (fc.getFileFilter().getDescription().equals("TIFF (*.TIFF 300dpi)"))
                        {
                            new TiffOutput(image, outputPath, 300);
                        }
                        JOptionPane.showMessageDialog(this, "Image export to  " + outputPath + "  successfully !");
                    }
                }

            } catch (IOException ex)
            {
                // Any IOException raised in the try ends here with the same message, including the
                // thrown null-image case, an unreadable input and a failed createNewFile.
                JOptionPane.showMessageDialog(this, "Image file not exist or currupted.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } else
        {
            JOptionPane.showMessageDialog(this, "Please load a image.", "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }

    private void initComponents()
    {

        mainPanel = new JPanel();
        imageTextField = new JTextField();
        loadButton = new JButton();
        consolePanel = new JPanel();
        convertButton = new JButton();
        closeButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Image Format");

        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Load Image", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        mainPanel.setPreferredSize(new java.awt.Dimension(320, 60));
        mainPanel.setLayout(new java.awt.GridBagLayout());

        imageTextField.setPreferredSize(new java.awt.Dimension(250, 23));
        // Each default GridBagConstraints uses relative placement, so the field and the load
        // button sit side by side in one row.
        mainPanel.add(imageTextField, new java.awt.GridBagConstraints());

        loadButton.setFont(new java.awt.Font("Arial", 0, 12));
        loadButton.setText(">>");
        loadButton.setToolTipText("Load image in JPG/GIF/PNG/TIFF format");
        loadButton.setMaximumSize(new java.awt.Dimension(147, 23));
        loadButton.setPreferredSize(new java.awt.Dimension(50, 23));
        loadButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                loadButtonActionPerformed(evt);
            }
        });
        mainPanel.add(loadButton, new java.awt.GridBagConstraints());

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        consolePanel.setPreferredSize(new java.awt.Dimension(320, 50));
        // With no layout manager, the buttons appear only because of the setBounds calls below. In
        // the 320-wide panel, Close sits at x 10 and Convert at x 210, which leaves 10 pixels to
        // the right edge.
        consolePanel.setLayout(null);

        convertButton.setFont(new java.awt.Font("Arial", 1, 12));
        convertButton.setText("Convert");
        convertButton.setMaximumSize(new java.awt.Dimension(170, 23));
        convertButton.setMinimumSize(new java.awt.Dimension(100, 23));
        convertButton.setPreferredSize(new java.awt.Dimension(100, 23));
        convertButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                convertButtonActionPerformed(evt);
            }
        });
        consolePanel.add(convertButton);
        convertButton.setBounds(210, 10, 100, 23);

        closeButton.setFont(new java.awt.Font("Arial", 1, 12));
        closeButton.setText("Close");
        closeButton.setMaximumSize(new java.awt.Dimension(165, 23));
        closeButton.setPreferredSize(new java.awt.Dimension(100, 23));
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                closeButtonActionPerformed(evt);
            }
        });
        consolePanel.add(closeButton);
        closeButton.setBounds(10, 10, 100, 23);

        getContentPane().add(consolePanel, java.awt.BorderLayout.SOUTH);

        pack();
    }

    /**
     * Only fills the text field, and nothing is read until Convert. A cancelled chooser leaves the
     * field as it was.
     */
    private void loadButtonActionPerformed(ActionEvent evt)
    {

        // Input
        JFileChooser fc = new JFileChooser("Image/");
        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(new MultiFilter("JPG/JPEG/PNG/GIF/TIF/TIFF", "JPG/PNG/GIF/TIFF (*.JPG;*.JPEG;*.PNG;*.GIF;*.TIF;*.TIFF)"));
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION)
        {
            imageTextField.setText(fc.getSelectedFile().getPath());
        }
    }

    private void convertButtonActionPerformed(ActionEvent evt)
    {
        exportImage();
    }

    private void closeButtonActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    /**
     * Runs the dialog alone on the event thread, and closing its window ends the JVM.
     */
    public static void main(String[] args)
    {
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                ImageFormatDialog dialog = new ImageFormatDialog(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter()
                {
                    public void windowClosing(java.awt.event.WindowEvent e)
                    {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
