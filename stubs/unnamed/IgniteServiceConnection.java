// Stand-in for Digital Turbine Ignite's service connection (renamed into unnamed): never bound here.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public class IgniteServiceConnection implements ServiceConnection {
    public final IgniteServiceDelegate delegate;
    public final ServiceActivator activator;

    public IgniteServiceConnection(IgniteServiceDelegate delegate, ServiceActivator activator) {
        this.delegate = delegate;
        this.activator = activator;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {}

    @Override
    public void onServiceDisconnected(ComponentName name) {}

    public void unbind() {}

    public Context getContext() { return null; }

    public IIgniteServiceAPI getServiceApi() { return null; }

    public boolean isBound() { return false; }

    public boolean isConnecting() { return false; }

    public boolean isConnected() { return false; }

    public boolean isAvailable() { return false; }

    public void onConnectionError(String message) {}

    public void onBindFailed(String message) {}

    public void onServiceError(String message) {}

    public void onServiceReady(ComponentName name, IBinder service) {}

    public void onCredentialsRequestSuccess(String bundle, String serverUrl) {}

    public void onCredentialsRequestFailed(String message) {}

    public String getServicePackage() { return null; }

    public String getServiceClassName() { return null; }

    public boolean isEnabled() { return false; }
}
