/*
 * Evaluates the three installer condition scripts against a proxy InstallerContext built by
 * ConditionScriptsExample.context from a variable map. The proxy answers only getVariable,
 * getBooleanVariable and isUnattended, and any other call throws UnsupportedOperationException.
 */
import static org.junit.Assert.assertEquals;

import com.install4j.api.actions.InstallAction;
import com.install4j.runtime.installer.helper.Script;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ConditionScriptsTest
{
    /**
     * pairs alternates names and values, so it must have an even length. An unset name makes
     * getVariable return null and getBooleanVariable return false.
     */
    private Object evaluate(Script script, String... pairs) throws Exception
    {
        Map<String, String> variables = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            variables.put(pairs[i], pairs[i + 1]);
        }
        return script.evaluate(ConditionScriptsExample.context(variables), (InstallAction) null, null);
    }

    @Test
    public void script13IsTrueOnlyWithoutResponseFile() throws Exception
    {
        assertEquals(Boolean.TRUE, evaluate(new I4jScript_Internal_13()));
        // Setting sys.responseFile, even to an empty string, makes the script false, so the script
        // tests whether the variable is present rather than what it holds.
        assertEquals(Boolean.FALSE, evaluate(new I4jScript_Internal_13(), "sys.responseFile", ""));
    }

    @Test
    public void script14FollowsCreateDesktopLinkAction() throws Exception
    {
        assertEquals(Boolean.TRUE, evaluate(new I4jScript_Internal_14(), "createDesktopLinkAction", "true"));
        assertEquals(Boolean.FALSE, evaluate(new I4jScript_Internal_14(), "createDesktopLinkAction", "false"));
    }

    @Test
    public void script15NeedsLauncherActionAndAnAttendedRun() throws Exception
    {
        assertEquals(Boolean.TRUE, evaluate(new I4jScript_Internal_15(), "executeLauncherAction", "true"));
        // An unattended run makes the script false even when the launcher action is requested.
        assertEquals(Boolean.FALSE, evaluate(new I4jScript_Internal_15(), "executeLauncherAction", "true", "unattended", "true"));
        // With no variables, executeLauncherAction parses as false, which alone makes the result
        // false.
        assertEquals(Boolean.FALSE, evaluate(new I4jScript_Internal_15()));
    }
}
