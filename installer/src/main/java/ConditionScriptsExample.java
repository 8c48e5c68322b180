import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Example that plays the installer's part, which can't run here: it answers the three condition
 * scripts' variables from name=value arguments (such as sys.responseFile=answers.varfile,
 * createDesktopLinkAction=true, executeLauncherAction=true, unattended=true) and prints each
 * script's result.
 */
public class ConditionScriptsExample
{
    public static void main(String[] args) throws Exception
    {
        Map<String, String> variables = new HashMap<String, String>();
        for (String arg : args) {
            // Splits at the first '=', so a value may contain '='. An argument without '=' throws
            // here.
            int i = arg.indexOf('=');
            variables.put(arg.substring(0, i), arg.substring(i + 1));
        }
        Script[] scripts = {new I4jScript_Internal_13(), new I4jScript_Internal_14(), new I4jScript_Internal_15()};
        for (Script script : scripts) {
            // Each script gets a fresh context. The other two arguments are passed as null.
            System.out.println(script.getClass().getName() + " = " + script.evaluate(context(variables), null, null));
        }
    }

    /**
     * An installer context that answers getVariable, getBooleanVariable and isUnattended from the
     * given variables; "unattended" stands for the kind of run.
     */
    static InstallerContext context(Map<String, String> variables)
    {
        return (InstallerContext) Proxy.newProxyInstance(InstallerContext.class.getClassLoader(),
                new Class[] {InstallerContext.class}, (proxy, method, methodArgs) -> {
                    switch (method.getName()) {
                        case "getVariable":
                            // A name that was never given answers null.
                            return variables.get(methodArgs[0]);
                        case "getBooleanVariable":
                            // Anything but "true", ignoring case, reads as false, and so does a
                            // missing name.
                            return Boolean.parseBoolean(variables.get(methodArgs[0]));
                        case "isUnattended":
                            return Boolean.parseBoolean(variables.get("unattended"));
                        default:
                            // Any other context call throws, so a script that needs more than
                            // these three fails openly instead of getting a default.
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
