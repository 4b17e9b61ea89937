/* Stand-in of the Draveza SDK's service (outside code): the bound service that keeps the SDK's process for its uploads. */
package io.draveza.service.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class DravezaService extends Service {
    private final LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public DravezaService getService() {
            return DravezaService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** True while the service runs (it is created and not yet destroyed). */
    public boolean isService() {
        return running;
    }

    private boolean running;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
