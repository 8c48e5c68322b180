/*
 * Returns true when the installer variable sys.responseFile is null, otherwise false, and evaluate
 * hands that result back wrapped as an Object.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_13
        extends Script
{
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (context.getVariable("sys.responseFile") == null)
            return true;
        return false;
    }

    /**
     * Expects args[0] to be an InstallerContext and args[1] an InstallAction; any other types make
     * the casts throw ClassCastException.
     */
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
