/*
 * Declares two boolean flags, both defaulting to false, and an experiment id defaulting to 0, all
 * through an mw3 factory built on the e0j URI. zza reads the client flag and zzb the service flag.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags implements mcj
{
    public static final v0j clientFlag;
    public static final v0j serviceFlag;
    
    static {
        final Uri a = e0j.a();
        final mw3 factory = new mw3(a, true, true);
        clientFlag = factory.m("measurement.set_default_event_parameters_propagate_clear.client.dev", false);
        serviceFlag = factory.m("measurement.set_default_event_parameters_propagate_clear.service", false);
        factory.k(0L, "measurement.id.set_default_event_parameters_propagate_clear.experiment_id");
    }
    
    @Override
    public final boolean zzb() {
        return (Boolean)MeasurementFlags.serviceFlag.b();
    }
    
    @Override
    public final boolean zza() {
        return (Boolean)MeasurementFlags.clientFlag.b();
    }
}
