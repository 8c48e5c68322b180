package gui;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens web addresses in the system's browser.
 */
public class AccessLink {

    /**
     * Any failure to build the address or to open the browser is printed and not passed on to the
     * caller.
     */
    public static void runBrowser(String address) {
        try {
            Desktop.getDesktop().browse(new URI(address));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
