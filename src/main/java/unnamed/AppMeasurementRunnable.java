/*
 * Runs one of two measurement requests as a Runnable and answers through the stored callback. Mode
 * 0 gets a client from the service, builds app metadata from it, and queues an n task made from
 * the client, the metadata and the callback. Any other mode sends the callback a boolean read from
 * the F field of the service's a object.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementRunnable implements Runnable {
    public final int mode;
    public final zzcs callback;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcs zzcs, int i) {
        this.mode = i;
        this.callback = zzcs;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        // Starts false so that every path not proving true still reports false.
        boolean z = false;
        switch (this.mode) {
            case 0:
                MeasurementServiceClient client = this.service.a.l();
                zzcs zzcs = this.callback;
                client.zzk();
                client.zzb();
                AppMetadata metadata = client.createAppMetadata(false);
                client.enqueue(new com.google.android.gms.measurement.internal.n(client, metadata, zzcs));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                MeasurementUtils utils = appMeasurementDynamiteService.a.o;
                com.google.android.gms.measurement.internal.k.f(utils);
                com.google.android.gms.measurement.internal.k kVar = appMeasurementDynamiteService.a;
                // A null F counts as false, so the callback always receives a definite boolean.
                if (kVar.F != null && kVar.F.booleanValue()) {
                    z = true;
                }
                utils.returnBooleanResult(this.callback, z);
                return;
        }
    }
}
