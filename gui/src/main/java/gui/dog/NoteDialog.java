/*
 * Modal Swing dialog that edits a note: a text, a distance, a font size, a direction, a font style
 * and a text colour. Values travel as one parameter string whose five fields are joined by DELIMIT
 * in that order, and setComponent splits such a string back into the widgets. Each change of
 * direction, style or colour rebuilds a two-item list, a protein plus a sample note, and hands it
 * to the PreviewPanel left of the options. OK validates the fields, stores a new Note component
 * read through getComponent, and closes; Cancel only closes.
 */
package gui.dog;

import gui.Tools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

public class NoteDialog extends EditDialog
{
	/**
	 * Assigned only when OK passes validation, so getComponent returns the note from the last
	 * successful OK, or null if OK has not succeeded yet.
	 */
	private Component component;
	/**
	 * The parameter is split at each whole DELIMIT, and StringTokenizer yields no empty token.
	 * Every field must therefore be non-empty and free of DELIMIT, or the later fields shift.
	 */
	private String DELIMIT = "#&%";

	/**
	 * The widgets are built first because previewDraw reads the combo boxes and colorPanel that
	 * initComponents creates; the first preview therefore shows the default Up, Bold and black
	 * choices.
	 */
	public NoteDialog(Frame parent, String title, boolean modal)
	{
		super(parent, title, modal);
		setPreferredSize(new Dimension(700, 320));
		initComponents();
		setTitle(title);
		previewDraw();
	}

	@Override
	public Component getComponent()
	{
		return this.component;
	}

	/**
	 * Loads an existing note into the widgets. Each DELIMIT becomes a single NUL so
	 * StringTokenizer, which splits on any one character of its set, breaks only at whole DELIMIT
	 * runs: "Hi#&%100#&%32#&%Left#&%Italic" yields Hi, 100, 32, Left, Italic. A parameter with
	 * fewer than five fields makes nextToken throw NoSuchElementException.
	 */
	@Override
	public void setComponent(Component component)
	{
		colorPanel.setBackground(component.getColor());
		StringTokenizer st = new StringTokenizer(component.getParameter().replace(DELIMIT, "\0"), "\0");
		textTextField.setText(st.nextToken());
		distanceTextField.setText(st.nextToken());
		sizeTextField.setText(st.nextToken());
		// Selecting an item fires the ItemListener, which redraws; the explicit previewDraw below
		// is still needed because the colour set above fires no event.
		directionComboBox.setSelectedItem(st.nextToken());
		styleComboBox.setSelectedItem(st.nextToken());
		previewDraw();
	}

	/**
	 * Previews only direction, style and colour: the sample note always uses the text "text",
	 * second field 70 and size 20, and the protein beside it takes the static
	 * PreviewPanel.proteinColor, which Project2XML updates when it loads a protein.
	 */
	private void previewDraw()
	{
		LinkedList componentList = new LinkedList();
		Component protein = new Component(ComponentEnum.Protein, "", PreviewPanel.proteinColor);
		componentList.add(protein);
		String parameter = "text" + DELIMIT + "70" + DELIMIT + "20" + DELIMIT + directionComboBox.getSelectedItem() + DELIMIT
						+ styleComboBox.getSelectedItem();
		Component note = new Component(ComponentEnum.Note, parameter, colorPanel.getBackground());
		componentList.add(note);
		((PreviewPanel) previewPanel).setComponentList(componentList);
		previewPanel.repaint();
	}

	@SuppressWarnings("unchecked")
	private void initComponents()
	{
		// previewPanel is declared as JPanel, and previewDraw casts it back to PreviewPanel, so
		// the instance created here has to stay a PreviewPanel.
		previewPanel = new PreviewPanel();
		mainPanel = new JPanel();
		textLabel = new JLabel();
		textTextField = new JTextField();
		directionLabel = new JLabel();
		directionComboBox = new JComboBox();
		distanceLabel = new JLabel();
		distanceTextField = new JTextField();
		sizeLabel = new JLabel();
		sizeTextField = new JTextField();
		colorLabel = new JLabel();
		colorPanel = new JPanel();
		styleLabel = new JLabel();
		styleComboBox = new JComboBox();
		jLabel1 = new JLabel();
		cancelButton = new JButton();
		okButton = new JButton();
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setMinimumSize(new Dimension(700, 320));
		previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14), new Color(0, 0, 0)));
		previewPanel.setMinimumSize(new Dimension(280, 240));
		previewPanel.setLayout(new BorderLayout());
		getContentPane().add(previewPanel, BorderLayout.CENTER);
		mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION,
						TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 14), new Color(0, 0, 0)));
		mainPanel.setMinimumSize(new Dimension(271, 240));
		mainPanel.setPreferredSize(new Dimension(340, 100));
		// With four rows set, GridLayout works out the columns itself: 15 components need
		// ceil(15/4) = 4 columns. Cells fill row by row, so the order of the add calls decides
		// placement.
		mainPanel.setLayout(new GridLayout(4, 4, 10, 50));
		textLabel.setFont(new Font("Arial", 1, 12));
		textLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		textLabel.setText("Text");
		mainPanel.add(textLabel);
		textTextField.setHorizontalAlignment(SwingConstants.CENTER);
		mainPanel.add(textTextField);
		directionLabel.setFont(new Font("Arial", 1, 12));
		directionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		directionLabel.setText("Direction");
		mainPanel.add(directionLabel);
		directionComboBox.setModel(new DefaultComboBoxModel(new String[] { "Up", "Left", "Right", "Down" }));
		directionComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent evt)
			{
				directionComboBoxItemStateChanged(evt);
			}
		});
		mainPanel.add(directionComboBox);
		distanceLabel.setFont(new Font("Arial", 1, 12));
		distanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		distanceLabel.setText("Distance");
		mainPanel.add(distanceLabel);
		distanceTextField.setHorizontalAlignment(SwingConstants.CENTER);
		distanceTextField.setText("100");
		mainPanel.add(distanceTextField);
		sizeLabel.setFont(new Font("Arial", 1, 12));
		sizeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		sizeLabel.setText("Font Size");
		mainPanel.add(sizeLabel);
		sizeTextField.setHorizontalAlignment(SwingConstants.CENTER);
		sizeTextField.setText("32");
		mainPanel.add(sizeTextField);
		colorLabel.setFont(new Font("Arial", 1, 12));
		colorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		colorLabel.setText("Text Color");
		mainPanel.add(colorLabel);
		// Black is the default text colour; the panel background is the only place the chosen
		// colour is kept, and OK and the preview both read it from there.
		colorPanel.setBackground(Color.black);
		colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		colorPanel.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent evt)
			{
				colorPanelMousePressed(evt);
			}
		});
		mainPanel.add(colorPanel);
		styleLabel.setFont(new Font("Arial", 1, 12));
		styleLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		styleLabel.setText("Font Style");
		mainPanel.add(styleLabel);
		styleComboBox.setModel(new DefaultComboBoxModel(new String[] { "Bold", "Italic", "Bold_Italic", "Plain" }));
		styleComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent evt)
			{
				styleComboBoxItemStateChanged(evt);
			}
		});
		mainPanel.add(styleComboBox);
		// jLabel1 has no text and fills the first cell of the fourth row, which puts Cancel and OK
		// in the second and third columns.
		mainPanel.add(jLabel1);
		cancelButton.setFont(new Font("Arial", 1, 12));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				cancelButtonActionPerformed(evt);
			}
		});
		mainPanel.add(cancelButton);
		okButton.setFont(new Font("Arial", 1, 12));
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				okButtonActionPerformed(evt);
			}
		});
		mainPanel.add(okButton);
		getContentPane().add(mainPanel, BorderLayout.EAST);
		pack();
	}

	/**
	 * A JComboBox change delivers both a deselect and a select event, and both arrive here, so one
	 * change redraws the preview twice.
	 */
	private void directionComboBoxItemStateChanged(ItemEvent evt)
	{
		previewDraw();
	}

	private void styleComboBoxItemStateChanged(ItemEvent evt)
	{
		previewDraw();
	}

	private void cancelButtonActionPerformed(ActionEvent evt)
	{
		dispose();
	}

	/**
	 * All three checks run before reporting so a single message lists every failing field; the
	 * component is built only when all pass, otherwise the dialog stays open behind the error
	 * message.
	 */
	private void okButtonActionPerformed(ActionEvent evt)
	{
		boolean isDistanceValiable = new Verifier().verify(distanceTextField);
		boolean isFontSizeTextValiable = new Verifier().verify(sizeTextField);
		boolean isTextEmpty = new Verifier().isEmpty(textTextField);
		StringBuffer errorSb = new StringBuffer();
		if (isTextEmpty)
		{
			errorSb.append("Text : should not be empty\n");
		}
		if (!isDistanceValiable)
		{
			errorSb.append("Distance : should be a positive integer \n");
		}
		if (!isFontSizeTextValiable)
		{
			errorSb.append("Font Size : should be a positive integer \n");
		}
		if (!isTextEmpty && isDistanceValiable && isFontSizeTextValiable)
		{
			// Distance and size are trimmed but the text is kept as typed; the field order must
			// match setComponent and Project2XML's note handling, which read text, distance, size,
			// direction, style.
			String parameter = textTextField.getText() + DELIMIT + distanceTextField.getText().trim() + DELIMIT
							+ sizeTextField.getText().trim() + DELIMIT + directionComboBox.getSelectedItem() + DELIMIT
							+ styleComboBox.getSelectedItem();
			component = new Component(ComponentEnum.Note, parameter, colorPanel.getBackground());
			dispose();
		} else
		{
			JOptionPane.showConfirmDialog(this, errorSb.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null);
		}
	}

	/**
	 * Opens a colour chooser seeded with the current colour. Only its OK listener copies the
	 * choice into colorPanel and redraws; the cancel listener is null, so cancelling keeps the old
	 * colour.
	 */
	private void colorPanelMousePressed(MouseEvent evt)
	{
		final JColorChooser jColorChooser = new JColorChooser();
		jColorChooser.setColor(colorPanel.getBackground());
		Tools.WindowCenter(JColorChooser.createDialog(this, "Color Choose", true, jColorChooser, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Color color = jColorChooser.getColor();
				colorPanel.setBackground(color);
				previewDraw();
			}
		}, null));
	}

	/**
	 * Standalone launcher: builds the dialog on the event dispatch thread with a throwaway parent
	 * frame and ends the JVM when the window is closed.
	 */
	public static void main(String args[])
	{
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				NoteDialog dialog = new NoteDialog(new JFrame(), "", true);
				dialog.addWindowListener(new WindowAdapter()
				{
					@Override
					public void windowClosing(WindowEvent e)
					{
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	// Variables declaration - do not modify
	private JButton cancelButton;
	private JLabel colorLabel;
	private JPanel colorPanel;
	private JComboBox directionComboBox;
	private JLabel directionLabel;
	private JLabel distanceLabel;
	private JTextField distanceTextField;
	private JLabel jLabel1;
	private JPanel mainPanel;
	private JButton okButton;
	private JPanel previewPanel;
	private JLabel sizeLabel;
	private JTextField sizeTextField;
	private JComboBox styleComboBox;
	private JLabel styleLabel;
	private JLabel textLabel;
	private JTextField textTextField;
	// End of variables declaration

}
