/*
 * Checks Verifier's rules on text fields. verify accepts a positive integer with surrounding
 * spaces and rejects zero and text. isEmpty is true only for whitespace. isGreat is true only when
 * the second number is strictly larger than the first, and false for non-numbers.
 */
package gui.dog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.Test;

public class VerifierTest
{

    @Test
    public void rules()
    {
        Verifier verifier = new Verifier();
        assertTrue(verifier.verify(new JTextField(" 12 ")));
        assertFalse(verifier.verify(new JTextField("0")));
        assertFalse(verifier.verify(new JTextField("abc")));

        assertTrue(verifier.isEmpty(new JTextField("  ")));
        assertFalse(verifier.isEmpty(new JTextField(" a ")));

        assertTrue(verifier.isGreat(new JTextField("30"), new JTextField(" 40")));
        assertFalse(verifier.isGreat(new JTextField("40"), new JTextField("40")));
        assertFalse(verifier.isGreat(new JTextField("x"), new JTextField("30")));
    }
}
