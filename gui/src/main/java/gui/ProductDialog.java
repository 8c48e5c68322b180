/*
 * Builds a dialog with seven tabs. Each tab shows a logo panel above a titled strip that holds one
 * button styled as a link. The constructor first calls initComponents to build every tab, then
 * selects the tab at the index the caller passes, so that index must name a tab that already
 * exists. Each button's listener forwards to a matching private handler, which hands a fixed
 * address to AccessLink.runBrowser. The same address also appears in the button's HTML text, and
 * only manual care keeps the two copies in step.
 */
package gui;

public class ProductDialog extends javax.swing.JDialog {

    /**
     * parent and modal pass straight to JDialog. selectedIndex picks the tab shown first, counting
     * from 0 in the order initComponents adds the tabs, so 0 is the first tab and 6 is the last of
     * the seven.
     */
    public ProductDialog(java.awt.Frame parent, boolean modal,int selectedIndex) {
        super(parent, modal);
        initComponents();
        // This must run after initComponents, because before that call the pane has no tabs.
        // JTabbedPane.setSelectedIndex throws IndexOutOfBoundsException for a value below -1 or at
        // least the tab count, and -1 leaves no tab selected.
        productTabbedPane.setSelectedIndex(selectedIndex);
    }

    /**
     * Every component is created first, then the dialog is configured, then each tab is assembled
     * with the same recipe. The fixed order of the addTab calls defines the indices that the
     * constructor's selectedIndex refers to.
     */
    private void initComponents() {

        // Each tab uses four components: an outer panel, a logo panel built from an image path, a
        // strip panel for the address, and the button inside that strip.
        productTabbedPane = new javax.swing.JTabbedPane();
        gps2Panel = new javax.swing.JPanel();
        // Only the image path passed to LogoPanel differs from one tab's logo to the next.
        gps2logoPanel = new gui.LogoPanel("/gui/image/GPS3.0.png");
        gps2websitePanel = new javax.swing.JPanel();
        gps2Button = new javax.swing.JButton();
        csspalm2Panel = new javax.swing.JPanel();
        csspalm2logoPanel = new gui.LogoPanel("/gui/image/CssPalm2.png");
        csspalm2websitePanel = new javax.swing.JPanel();
        csspalm2Button = new javax.swing.JButton();
        dogPanel = new javax.swing.JPanel();
        doglogoPanel = new gui.LogoPanel("/gui/image/DOG.png");
        dogwebsitePanel = new javax.swing.JPanel();
        dogButton = new javax.swing.JButton();

        sumosp2Panel = new javax.swing.JPanel();
        sumosp2logoPanel = new gui.LogoPanel("/gui/image/SUMOsp2.png");
        sumosp2websitePanel = new javax.swing.JPanel();
        sumosp2Button = new javax.swing.JButton();

        ppsPanel = new javax.swing.JPanel();
        ppslogoPanel = new gui.LogoPanel("/gui/image/PPS.png");
        ppswebsitePanel = new javax.swing.JPanel();
        ppsButton = new javax.swing.JButton();

        phossnpPanel = new javax.swing.JPanel();
        phossnplogoPanel = new gui.LogoPanel("/gui/image/PhosSNP.png");
        phossnpWebsitePanel = new javax.swing.JPanel();
        phossnpButton = new javax.swing.JButton();

        microkitPanel = new javax.swing.JPanel();
        microkitlogoPanel = new gui.LogoPanel("/gui/image/MiCroKit.png");
        microkitWebsitePanel = new javax.swing.JPanel();
        microkitButton = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE releases the dialog when the user closes it instead of only hiding it,
        // so a new ProductDialog must be built to show it again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(" Products of Example Lab");
        // The 100 by 100 minimum is set on both the dialog and the tab pane, so neither can be
        // resized below that size.
        setMinimumSize(new java.awt.Dimension(100, 100));

        // A style argument of 1 equals Font.BOLD, so tab titles draw in bold 14 point Arial. The
        // same font is reused for every strip title and button.
        productTabbedPane.setFont(new java.awt.Font("Arial", 1, 14));
        productTabbedPane.setMinimumSize(new java.awt.Dimension(100, 100));

        // With BorderLayout, the logo in CENTER takes all spare space while the address strip in
        // SOUTH keeps its own height.
        gps2Panel.setLayout(new java.awt.BorderLayout());

        // The raised bevel frames the logo. Giving the logo panel its own BorderLayout only
        // matters if children are later added to it.
        gps2logoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        gps2logoPanel.setLayout(new java.awt.BorderLayout());
        gps2Panel.add(gps2logoPanel, java.awt.BorderLayout.CENTER);

        // Passing null as the border makes createTitledBorder draw the title over the look and
        // feel's default border.
        gps2websitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        // A width of 32767 (Short.MAX_VALUE) removes any width cap, while the height is capped at
        // 70. In SOUTH, BorderLayout uses the preferred height of 60 and stretches the width to
        // match the dialog.
        gps2websitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        gps2websitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        gps2websitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        // LINE_AXIS lays the strip's single button out from left to right.
        gps2websitePanel.setLayout(new javax.swing.BoxLayout(gps2websitePanel, javax.swing.BoxLayout.LINE_AXIS));

        gps2Button.setFont(new java.awt.Font("Arial", 1, 14));
        // The HTML makes Swing draw the label like a hyperlink, but a JButton never follows the
        // href itself. A click is handled only by the listener below, so this text and the
        // handler's address must be changed together.
        gps2Button.setText("<html><a href=\"http://gps.products.example\">http://gps.products.example</a></html>");
        // The anonymous listener only forwards the event, which keeps each tab's address in one
        // short private method.
        gps2Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gps2ButtonActionPerformed(evt);
            }
        });
        gps2websitePanel.add(gps2Button);

        gps2Panel.add(gps2websitePanel, java.awt.BorderLayout.SOUTH);

        // Added first, so this tab has index 0.
        productTabbedPane.addTab("GPS", gps2Panel);

        // The blocks from here on repeat the same recipe for the remaining six tabs; only the
        // image path, the address and the tab title change.
        csspalm2Panel.setLayout(new java.awt.BorderLayout());

        csspalm2logoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        csspalm2logoPanel.setLayout(new java.awt.BorderLayout());
        csspalm2Panel.add(csspalm2logoPanel, java.awt.BorderLayout.CENTER);

        csspalm2websitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        csspalm2websitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        csspalm2websitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        csspalm2websitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        csspalm2websitePanel.setLayout(new javax.swing.BoxLayout(csspalm2websitePanel, javax.swing.BoxLayout.LINE_AXIS));

        csspalm2Button.setFont(new java.awt.Font("Arial", 1, 14));
        csspalm2Button.setText("<html><a href=\"http://csspalm.products.example\">http://csspalm.products.example</a></html>");
        csspalm2Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                csspalm2ButtonActionPerformed(evt);
            }
        });
        csspalm2websitePanel.add(csspalm2Button);

        csspalm2Panel.add(csspalm2websitePanel, java.awt.BorderLayout.SOUTH);

        // Index 1.
        productTabbedPane.addTab("CSS-Palm", csspalm2Panel);

        dogPanel.setLayout(new java.awt.BorderLayout());

        doglogoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        doglogoPanel.setLayout(new java.awt.BorderLayout());
        dogPanel.add(doglogoPanel, java.awt.BorderLayout.CENTER);

        dogwebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        dogwebsitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        dogwebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        dogwebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        dogwebsitePanel.setLayout(new javax.swing.BoxLayout(dogwebsitePanel, javax.swing.BoxLayout.LINE_AXIS));

        dogButton.setFont(new java.awt.Font("Arial", 1, 14));
        dogButton.setText("<html><a href=\"http://dog.products.example\">http://dog.products.example</a></html>");
        dogButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dogButtonActionPerformed(evt);
            }
        });
        dogwebsitePanel.add(dogButton);

        dogPanel.add(dogwebsitePanel, java.awt.BorderLayout.SOUTH);

        // Index 2.
        productTabbedPane.addTab("DOG", dogPanel);

        sumosp2Panel.setLayout(new java.awt.BorderLayout());

        sumosp2logoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        sumosp2logoPanel.setLayout(new java.awt.BorderLayout());
        sumosp2Panel.add(sumosp2logoPanel, java.awt.BorderLayout.CENTER);

        sumosp2websitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        sumosp2websitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        sumosp2websitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        sumosp2websitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        sumosp2websitePanel.setLayout(new javax.swing.BoxLayout(sumosp2websitePanel, javax.swing.BoxLayout.LINE_AXIS));

        sumosp2Button.setFont(new java.awt.Font("Arial", 1, 14));
        sumosp2Button.setText("<html><a href=\"http://sumosp.products.example\">http://sumosp.products.example</a></html>");
        sumosp2Button.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sumosp2ButtonActionPerformed(evt);
            }
        });
        sumosp2websitePanel.add(sumosp2Button);

        sumosp2Panel.add(sumosp2websitePanel, java.awt.BorderLayout.SOUTH);

        // Index 3.
        productTabbedPane.addTab("SUMOsp", sumosp2Panel);


        ppsPanel.setLayout(new java.awt.BorderLayout());

        ppslogoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        ppslogoPanel.setLayout(new java.awt.BorderLayout());
        ppsPanel.add(ppslogoPanel, java.awt.BorderLayout.CENTER);

        ppswebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        ppswebsitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        ppswebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        ppswebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        ppswebsitePanel.setLayout(new javax.swing.BoxLayout(ppswebsitePanel, javax.swing.BoxLayout.LINE_AXIS));

        ppsButton.setFont(new java.awt.Font("Arial", 1, 14));
        ppsButton.setText("<html><a href=\"http://pps.products.example\">http://pps.products.example</a></html>");
        ppsButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ppsButtonActionPerformed(evt);
            }
        });
        ppswebsitePanel.add(ppsButton);

        ppsPanel.add(ppswebsitePanel, java.awt.BorderLayout.SOUTH);

        // Index 4.
        productTabbedPane.addTab("PPS", ppsPanel);

        phossnpPanel.setLayout(new java.awt.BorderLayout());

        phossnplogoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        phossnplogoPanel.setLayout(new java.awt.BorderLayout());
        phossnpPanel.add(phossnplogoPanel, java.awt.BorderLayout.CENTER);

        phossnpWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        phossnpWebsitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        phossnpWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        phossnpWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        phossnpWebsitePanel.setLayout(new javax.swing.BoxLayout(phossnpWebsitePanel, javax.swing.BoxLayout.LINE_AXIS));

        phossnpButton.setFont(new java.awt.Font("Arial", 1, 14));
        phossnpButton.setText("<html><a href=\"http://phossnp.products.example\">http://phossnp.products.example</a></html>");
        phossnpButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                phossnpButtonActionPerformed(evt);
            }
        });
        phossnpWebsitePanel.add(phossnpButton);

        phossnpPanel.add(phossnpWebsitePanel, java.awt.BorderLayout.SOUTH);

        // Index 5.
        productTabbedPane.addTab("PhosSNP", phossnpPanel);

        microkitPanel.setLayout(new java.awt.BorderLayout());

        microkitlogoPanel.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        microkitlogoPanel.setLayout(new java.awt.BorderLayout());
        microkitPanel.add(microkitlogoPanel, java.awt.BorderLayout.CENTER);

        microkitWebsitePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Freely available at :", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14)));
        microkitWebsitePanel.setMaximumSize(new java.awt.Dimension(32767, 70));
        microkitWebsitePanel.setMinimumSize(new java.awt.Dimension(100, 60));
        microkitWebsitePanel.setPreferredSize(new java.awt.Dimension(100, 60));
        microkitWebsitePanel.setLayout(new javax.swing.BoxLayout(microkitWebsitePanel, javax.swing.BoxLayout.LINE_AXIS));

        microkitButton.setFont(new java.awt.Font("Arial", 1, 14));
        microkitButton.setText("<html><a href=\"http://microkit.products.example\">http://microkit.products.example</a></html>");
        microkitButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                microkitButtonActionPerformed(evt);
            }
        });
        microkitWebsitePanel.add(microkitButton);

        microkitPanel.add(microkitWebsitePanel, java.awt.BorderLayout.SOUTH);

        // Index 6 is the last tab, so a selectedIndex of 7 or more makes the constructor throw.
        productTabbedPane.addTab("MiCroKit", microkitPanel);

        // The tab pane fills the content pane's CENTER, so the whole dialog area belongs to the
        // tabs.
        getContentPane().add(productTabbedPane, java.awt.BorderLayout.CENTER);
        // pack sizes the dialog from its children's preferred sizes, including the 60 pixel strips
        // and whatever each LogoPanel reports. It must come after every tab has been added, or the
        // later tabs would not count toward the size.
        pack();
    }

    /**
     * This runs on the event dispatch thread when the first tab's button is clicked. The dialog
     * stays unresponsive until AccessLink.runBrowser returns.
     */
    private void gps2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://gps.products.example");
    }

    /**
     * This handler and the ones below follow the same pattern, each tied to one tab's button by
     * its listener in initComponents.
     */
    private void csspalm2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://csspalm.products.example");
    }

    private void dogButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://dog.products.example");
    }

    private void sumosp2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://sumosp.products.example");
    }

    private void ppsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://pps.products.example");
    }

    private void phossnpButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://phossnp.products.example");
    }

    /**
     * This handler serves the button on the last tab, index 6.
     */
    private void microkitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        AccessLink.runBrowser("http://microkit.products.example");
    }

    /**
     * These fields hold four components per tab plus the tab pane. After initComponents returns,
     * only productTabbedPane is read again, and only by the constructor.
     */
    private javax.swing.JButton csspalm2Button;
    private javax.swing.JPanel csspalm2Panel;
    private javax.swing.JPanel csspalm2websitePanel;
    /**
     * This field is declared as JPanel but receives a LogoPanel, so LogoPanel has to be a JPanel
     * subtype for the assignment to compile.
     */
    private javax.swing.JPanel csspalm2logoPanel;
    private javax.swing.JButton dogButton;
    private javax.swing.JPanel dogPanel;
    private javax.swing.JPanel doglogoPanel;
    private javax.swing.JPanel dogwebsitePanel;
    private javax.swing.JButton gps2Button;
    private javax.swing.JPanel gps2Panel;
    private javax.swing.JPanel gps2logoPanel;
    private javax.swing.JPanel gps2websitePanel;

    private javax.swing.JButton microkitButton;
    private javax.swing.JPanel microkitPanel;
    private javax.swing.JPanel microkitWebsitePanel;
    private javax.swing.JPanel microkitlogoPanel;

    private javax.swing.JButton phossnpButton;
    private javax.swing.JPanel phossnpPanel;
    private javax.swing.JPanel phossnpWebsitePanel;
    private javax.swing.JPanel phossnplogoPanel;

    private javax.swing.JButton ppsButton;
    private javax.swing.JPanel ppsPanel;
    private javax.swing.JPanel ppslogoPanel;
    private javax.swing.JPanel ppswebsitePanel;

    /**
     * The order in which tabs are added to this pane fixes what each value of the constructor's
     * selectedIndex means.
     */
    private javax.swing.JTabbedPane productTabbedPane;
    private javax.swing.JButton sumosp2Button;
    private javax.swing.JPanel sumosp2Panel;
    private javax.swing.JPanel sumosp2logoPanel;
    private javax.swing.JPanel sumosp2websitePanel;
    // End of variables declaration
}
