/*
 * Gives back the boolean installer variable createDesktopLinkAction unchanged as the script's
 * result.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_14
        extends Script
{
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return context.getBooleanVariable("createDesktopLinkAction");
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        // eval yields a primitive boolean, so PrimitiveWrapper.wrap turns it into the Object that
        // evaluate must return; args must hold the context first, then the action.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
