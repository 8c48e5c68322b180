/*
 * Yields true only when the boolean variable executeLauncherAction is true and the installer is
 * not running unattended; evaluate wraps that boolean as an Object.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15
        extends Script
{
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // The && short-circuits, so isUnattended is consulted only after executeLauncherAction
        // reads true.
        if ((context.getBooleanVariable("executeLauncherAction")) && (!context.isUnattended()))
            return true;
        return false;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
