/*
 * Edits one domain component through a modal dialog. setComponent splits the component's parameter
 * string into seven fields and fills the text boxes and combo boxes. The user then adjusts them,
 * and OK joins them back with DELIMIT into a new Domain component that getComponent returns. A
 * change of color or of any combo box rebuilds a two-item list, a protein and a sample domain, and
 * hands it to the preview panel. Only the three combo choices and the color reach the preview; the
 * typed positions, name and font size are used only when OK builds the result.
 */
package gui.dog;

import gui.Tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Example: <br>
 * Component component = new Component(ComponentEnum.Domain,"12#&%Down#&%20#&%Up#&%Metallic#&%Up#&%10",Color.white); <br>
 * DomainDialog domainDialog=new DomainDialog(jFrame,"",true); <br>
 * domainDialog.setComponent(component); <br>
 * domainDialog.setVisible(true); <br>
 * component=domainDialog.getComponent(); <br>
 * String parameter=component.getParameter(); // parameter = 30#&%Down#&%40#&%Up#&%GSIP#&%Up#&%19 <br>
 * Color color = component.getColor(); <br>
 *
 */
public class DomainDialog extends EditDialog
{

    /**
     * Shadows the field of EditDialog and is the value getComponent returns. It stays null until
     * OK passes validation, because setComponent copies its argument into the widgets without
     * keeping it.
     */
    private Component component;
    /**
     * The parameter is split at each whole DELIMIT, and StringTokenizer skips empty tokens. The
     * format therefore only holds while no field is empty or contains DELIMIT itself.
     */
    private String DELIMIT = "#&%";

    private JButton cancelButton;
    private JLabel colorLabel;
    private JPanel colorPanel;
    private JComboBox endComboBox;
    private JLabel endLabel;
    private JTextField endTextField;
    private JLabel fontLabel;
    private JTextField fontTextField;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel mainPanel;
    private JComboBox nameComboBox;
    private JLabel nameLabel;
    private JTextField nameTextField;
    private JButton okButton;
    private JPanel previewPanel;
    private JComboBox startComboBox;
    private JLabel startLabel;
    private JTextField startTextField;

    public DomainDialog(java.awt.Frame parent, String title, boolean modal)
    {
        super(parent, title, modal);

        setPreferredSize(new Dimension(640, 320));
        initComponents();
        setTitle(title);
        // The sizes are set before initComponents so that pack at its end can use them.
        // previewDraw must come after initComponents, because it reads the combo boxes and the
        // color panel and casts previewPanel, and those only exist afterwards. The first preview
        // therefore shows the defaults Down, Down and Center in cyan.
        previewDraw();
    }

    /**
     * Get Component
     *
     * @return Component
     */
    public Component getComponent()
    {
        // Returns the domain built by the last successful OK, or null if OK has not succeeded on
        // this dialog.
        return component;
    }

    /**
     * Set Component
     *
     * @param component
     */
    public void setComponent(Component component)
    {
        // setting color
        colorPanel.setBackground(component.getColor());
        // setting start
        java.util.StringTokenizer st = new java.util.StringTokenizer(component.getParameter().replace(DELIMIT, "\0"), "\0");
        // Each DELIMIT was first turned into a NUL character, because StringTokenizer splits on
        // single characters and so can now break the string at the whole three-character marker.
        // Fields are read in a fixed order: start, start side, end, end side, name, name side,
        // font size. With the class example, the start box gets 12 and its combo Down. If there
        // are fewer than seven non-empty fields, nextToken throws NoSuchElementException partway
        // through, after the earlier widgets are already filled.
        startTextField.setText(st.nextToken());
        // On these non-editable combo boxes, setSelectedItem leaves the selection unchanged when
        // the token is not one of their items. An actual change fires the item listener, which
        // redraws the preview.
        startComboBox.setSelectedItem(st.nextToken());

        // setting end
        endTextField.setText(st.nextToken());
        endComboBox.setSelectedItem(st.nextToken());

        // setting name
        nameTextField.setText(st.nextToken());
        // The name side has its own list, which adds Center to the three sides offered by the
        // position boxes.
        nameComboBox.setSelectedItem(st.nextToken());

        // setting font size
        fontTextField.setText(st.nextToken());
        // This call is needed for the color, which was set without any listener; the combo
        // listeners may already have redrawn.
        previewDraw();
    }

    /**
     * Builds the preview from fixed sample positions 30 and 40, the fixed name 50 and font size
     * 12, so only the three side choices and the current color come from the dialog. The protein
     * is added first and the domain second. The cast below holds because initComponents creates
     * previewPanel as a PreviewPanel.
     */
    private void previewDraw()
    {
        java.util.LinkedList componentList = new java.util.LinkedList();
        // protein
        Component protein = new Component(ComponentEnum.Protein, "", PreviewPanel.proteinColor);
        componentList.add(protein);
        // domain
        String parameter = "30" + DELIMIT + startComboBox.getSelectedItem() + DELIMIT + "40" + DELIMIT + endComboBox.getSelectedItem() + DELIMIT + "50" + DELIMIT + nameComboBox.getSelectedItem() + DELIMIT + "12";
        Component domain = new Component(ComponentEnum.Domain, parameter, colorPanel.getBackground());
        componentList.add(domain);

        ((PreviewPanel) previewPanel).setComponentList(componentList);
        previewPanel.repaint();
    }

    /**
     * Builds the widgets, with the preview in the center and the option grid on the east. Each
     * combo box and the color panel sends its event to a handler that redraws the preview, and the
     * two buttons send theirs to the OK and Cancel handlers.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        previewPanel = new PreviewPanel();
        mainPanel = new JPanel();
        startLabel = new JLabel();
        startTextField = new JTextField();
        startComboBox = new JComboBox();
        endLabel = new JLabel();
        endTextField = new JTextField();
        endComboBox = new JComboBox();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        nameComboBox = new JComboBox();
        colorLabel = new JLabel();
        colorPanel = new JPanel();
        jLabel1 = new JLabel();
        fontLabel = new JLabel();
        fontTextField = new JTextField();
        jLabel2 = new JLabel();
        cancelButton = new JButton();
        jLabel3 = new JLabel();
        okButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(640, 320));
        previewPanel.setBorder(BorderFactory.createTitledBorder(null, "Preview", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        previewPanel.setMinimumSize(new Dimension(280, 240));
        previewPanel.setLayout(new java.awt.BorderLayout());
        getContentPane().add(previewPanel, java.awt.BorderLayout.CENTER);

        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 0)));
        mainPanel.setMinimumSize(new Dimension(271, 280));
        mainPanel.setPreferredSize(new Dimension(320, 100));
        // Six rows of three cells hold 18 components in the order they are added: the start, end
        // and name rows; then the color label, color panel and an empty label; the font label,
        // font field and an empty label; and Cancel, an empty label and OK. Adding or removing a
        // widget shifts every later cell.
        mainPanel.setLayout(new java.awt.GridLayout(6, 3, 20, 20));

        startLabel.setFont(new java.awt.Font("Arial", 1, 12));
        startLabel.setHorizontalAlignment(SwingConstants.CENTER);
        startLabel.setText("Start");
        mainPanel.add(startLabel);

        startTextField.setHorizontalAlignment(JTextField.CENTER);
        mainPanel.add(startTextField);

        startComboBox.setModel(new DefaultComboBoxModel(new String[]
                {
                        "Down", "Up", "Hide"
                }));
        startComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                startComboBoxItemStateChanged(evt);
            }
        });
        mainPanel.add(startComboBox);

        endLabel.setFont(new java.awt.Font("Arial", 1, 12));
        endLabel.setHorizontalAlignment(SwingConstants.CENTER);
        endLabel.setText("End");
        mainPanel.add(endLabel);

        endTextField.setHorizontalAlignment(JTextField.CENTER);
        mainPanel.add(endTextField);

        endComboBox.setModel(new DefaultComboBoxModel(new String[]
                {
                        "Down", "Up", "Hide"
                }));
        endComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                endComboBoxItemStateChanged(evt);
            }
        });
        mainPanel.add(endComboBox);

        nameLabel.setFont(new java.awt.Font("Arial", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        nameLabel.setText("Name");
        mainPanel.add(nameLabel);

        nameTextField.setHorizontalAlignment(JTextField.CENTER);
        mainPanel.add(nameTextField);

        nameComboBox.setModel(new DefaultComboBoxModel(new String[]
                {
                        "Center", "Down", "Up", "Hide"
                }));
        nameComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent evt)
            {
                nameComboBoxItemStateChanged(evt);
            }
        });
        mainPanel.add(nameComboBox);

        colorLabel.setFont(new java.awt.Font("Arial", 1, 12));
        colorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        colorLabel.setText("Color");
        mainPanel.add(colorLabel);

        // Cyan is the color until setComponent or the chooser replaces it. previewDraw and OK both
        // read the color from this panel's background, which is the only place the dialog keeps
        // it.
        colorPanel.setBackground(Color.cyan);
        colorPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        colorPanel.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent evt)
            {
                colorPanelMousePressed(evt);
            }
        });

        mainPanel.add(colorPanel);
        mainPanel.add(jLabel1);

        fontLabel.setFont(new java.awt.Font("Arial", 1, 12));
        fontLabel.setHorizontalAlignment(SwingConstants.CENTER);
        fontLabel.setText("Font Size");
        mainPanel.add(fontLabel);

        fontTextField.setHorizontalAlignment(JTextField.CENTER);
        // Starts at 14, while the preview always draws with size 12 whatever is typed here.
        fontTextField.setText("14");
        mainPanel.add(fontTextField);
        mainPanel.add(jLabel2);

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });
        mainPanel.add(cancelButton);

        mainPanel.add(jLabel3);

        okButton.setFont(new java.awt.Font("Arial", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });
        mainPanel.add(okButton);

        getContentPane().add(mainPanel, java.awt.BorderLayout.EAST);

        pack();
    }

    /**
     * Checks every field before acting, so the error box lists all problems at once. Only when all
     * four checks pass is the parameter built and the dialog disposed; otherwise the dialog stays
     * open with its values intact.
     */
    private void okButtonActionPerformed(ActionEvent evt)
    {
        // verify

        boolean isStartValiable = (new Verifier()).verify(startTextField);
        boolean isEndValiable = (new Verifier()).verify(endTextField);
        boolean isNameEmpty = (new Verifier()).isEmpty(nameTextField);
        boolean isGreat = (new Verifier()).isGreat(startTextField, endTextField);
        boolean isFontSizeValiable = (new Verifier()).verify(fontTextField);

        String name = "";
        // An empty name becomes a single space. An empty field between two DELIMITs would be
        // skipped by the tokenizer in setComponent and shift every later field.
        if (isNameEmpty) name = " ";
        else
        {
            name = nameTextField.getText();
        }

        StringBuffer errorSb = new StringBuffer();
        if (!isStartValiable) errorSb.append("Start Position : should be a positive integer \n");
        if (!isEndValiable) errorSb.append("End Position : should be a positive integer \n");
        // The order message is added only when both positions passed their own checks, so a bad
        // number produces its own message and not a second one about order.
        if (isStartValiable && isEndValiable && !isGreat) errorSb.append("End Position should be greater than Start Position \n");
        if (!isFontSizeValiable) errorSb.append("Font Size : should be a positive integer \n");

        if (isStartValiable && isEndValiable && isGreat && isFontSizeValiable)
        {
            // Uses the same seven-field order that setComponent reads; positions and font size are
            // trimmed, the name is not. Example: start 30 Down, end 40 Up, name GSIP Up, size 19
            // gives 30#&%Down#&%40#&%Up#&%GSIP#&%Up#&%19.
            String parameter = startTextField.getText().trim() + DELIMIT +
                    startComboBox.getSelectedItem() + DELIMIT + endTextField.getText().trim() +
                    DELIMIT + endComboBox.getSelectedItem() + DELIMIT + name + DELIMIT +
                    nameComboBox.getSelectedItem() + DELIMIT + fontTextField.getText().trim();

            component = new Component(ComponentEnum.Domain, parameter, colorPanel.getBackground());
            dispose();
        } else
        {
            // The dialog is not closed, so the user can correct the fields and press OK again.
            JOptionPane.showConfirmDialog(this, errorSb.toString(), "Properties Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null);
        }

    }

    /**
     * Disposes without assigning component, so getComponent keeps its previous value.
     */
    private void cancelButtonActionPerformed(ActionEvent evt)
    {
        dispose();
    }

    /**
     * JComboBox fires one item event for the deselected item and one for the selected item, so the
     * preview is redrawn twice per change; the same holds for the other two combo handlers.
     */
    private void startComboBoxItemStateChanged(ItemEvent evt)
    {
        previewDraw();
    }

    private void endComboBoxItemStateChanged(ItemEvent evt)
    {
        previewDraw();
    }

    private void nameComboBoxItemStateChanged(ItemEvent evt)
    {
        previewDraw();
    }

    private void colorPanelMousePressed(MouseEvent evt)
    {

        // The chooser starts at the panel's current color. Only the OK listener applies the pick
        // and redraws; the null cancel listener leaves the color unchanged.
        final JColorChooser jColorChooser = new JColorChooser();
        jColorChooser.setColor(colorPanel.getBackground());
        Tools.WindowCenter(
                JColorChooser.createDialog(
                        this,
                        "Color Choose",
                        true,
                        jColorChooser,
                        new ActionListener()
                        {

                            public void actionPerformed(ActionEvent e)
                            {
                                java.awt.Color color = jColorChooser.getColor();
                                colorPanel.setBackground(color);
                                previewDraw();
                            }

                        },
                        null));
    }

    /**
     * Runs the dialog alone on the event thread with a new frame as its parent, and closing the
     * window ends the JVM.
     */
    public static void main(String[] args)
    {
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                DomainDialog dialog = new DomainDialog(new javax.swing.JFrame(), "", true);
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
