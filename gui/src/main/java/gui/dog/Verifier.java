package gui.dog;

import javax.swing.JTextField;

/**
 * Checks of the text fields in the edit dialogs.
 */
public class Verifier
{

    /**
     * @return true if the trimmed text is a positive whole number
     */
    public boolean verify(JTextField textField)
    {
        try
        {
            // Decimals, empty text and values above Integer.MAX_VALUE throw NumberFormatException
            // and give false; zero and negative numbers also give false.
            return Integer.parseInt(textField.getText().trim()) > 0;
        } catch (NumberFormatException ex)
        {
            return false;
        }
    }

    /**
     * @return true if the text is empty or only blanks
     */
    public boolean isEmpty(JTextField textField)
    {
        return textField.getText().trim().equals("");
    }

    /**
     * DomainDialog calls this before it knows both fields hold numbers, so text that is not a
     * whole number gives false.
     *
     * @return true if end is greater than start
     */
    public boolean isGreat(JTextField startTextField, JTextField endTextField)
    {
        try
        {
            // Equal values give false.
            return Integer.parseInt(endTextField.getText().trim()) > Integer.parseInt(startTextField.getText().trim());
        } catch (NumberFormatException ex)
        {
            return false;
        }
    }
}
