/*
 * A coroutine step that enables or disables the RescheduleReceiver component according to the
 * Boolean it is invoked with. invoke creates a fresh copy bound to the continuation, stores the
 * flag in enabled and runs invokeSuspend. invokeSuspend first rethrows a failed prior result. It
 * then passes the package manager, the receiver's ComponentName, the flag and
 * ComponentCallback.INSTANCE to PackageManagerHelper.setComponentEnabled.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import java.util.HashMap;

public final class RescheduleEnabledAction extends SuspendLambda implements CoroutineFunction2 {
    public boolean enabled;
    public final Context context;

    public RescheduleEnabledAction(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each call gets a new instance, so this object's enabled field stays unchanged. The copy
        // shares the same context.
        RescheduleEnabledAction rescheduleEnabledAction = new RescheduleEnabledAction(this.context, continuation);
        rescheduleEnabledAction.enabled = ((Boolean) obj).booleanValue();
        return rescheduleEnabledAction;
    }

    @Override // unnamed.CoroutineFunction2
    public final Object invoke(Object obj, Object continuation) {
        Boolean bool = (Boolean) obj;
        bool.booleanValue();
        return ((RescheduleEnabledAction) create(bool, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        boolean enabled = this.enabled;
        HashMap componentStates = PackageManagerHelper.componentStates;
        ComponentCallback callback = ComponentCallback.INSTANCE;
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        packageManager.getClass();
        PackageManagerHelper.setComponentEnabled(packageManager, new ComponentName(context, RescheduleReceiver.class), enabled, callback);
        return Unit.INSTANCE;
    }
}
