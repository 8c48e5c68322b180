package gui;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Small non-modal dialog with a progress bar, shown while a prediction runs.
 */
public class ProgressDialog extends JDialog {

    private JProgressBar progressBar = new JProgressBar(0, 100);

    public ProgressDialog() {
        setTitle("Progress");
        progressBar.setStringPainted(true);
        progressBar.setPreferredSize(new java.awt.Dimension(300, 30));
        getContentPane().add(progressBar);
        pack();
    }

    public void setProcessValue(double percent) {
        // The fraction is cut, not rounded, so 99.9 shows 99. The bar's model keeps the value
        // within 0 to 100.
        progressBar.setValue((int) percent);
    }
}
