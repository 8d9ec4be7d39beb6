/*
 * Delivers consent settings to the owner's measurement service when run, logging an error instead
 * when there is no service or the remote call fails. onSettingsSent on the owner is reached only
 * after setConsentSettings returns normally.
 */
package unnamed;

import android.os.RemoteException;

        public final class ConsentSettingsRunnable implements Runnable
        {
            public final ParcelPayload settings;
            public final ConsentSettingsOwner owner;

            public ConsentSettingsRunnable(ConsentSettingsOwner adapter,
                                    ParcelPayload bundle)
            {
                this.settings = bundle;
                this.owner = adapter;
            }

            @Override
            public final void run()
            {
                ConsentSettingsOwner owner = this.owner;
                // The service is read once into a local, so the null check and the call see the
                // same reference.
                MeasurementService service = owner.service;
                MeasurementRuntime runtime = (MeasurementRuntime) owner.runtime;
                if (service == null)
                {
                    MeasurementLogger logger = runtime.logger;
                    // The logger is initialized before each use on both error paths.
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.errorLog.error("Failed to send consent settings to service");
                    return;
                }
                else
                {
                    try
                    {
                        // A RemoteException here skips onSettingsSent and is logged with the
                        // exception attached.
                        service.setConsentSettings(this.settings);

                        owner.onSettingsSent();
                    }
                    catch (RemoteException remoteException)
                    {
                        MeasurementLogger logger = runtime.logger;
                        MeasurementRuntime.ensureInitialized(logger);
                        logger.errorLog.error("Failed to send consent settings to the service",
                                remoteException);
                    }
                }
            }
        }
