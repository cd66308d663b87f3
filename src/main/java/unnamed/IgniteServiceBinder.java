/*
 * Wraps the base service connection in a switch on mode. In mode 1, the connection callbacks,
 * error reports and unbind do nothing, and the context, service and state queries return null or
 * false. In mode 0, getServicePackage, getServiceClassName and isEnabled are taken from delegate.
 * In every other case, including those three queries under mode 1, the call goes to the base
 * class.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceBinder extends IgniteServiceConnection {

    public final int mode;

    /**
     * The mode is fixed at construction; compatCallback and activator go straight to the base
     * class.
     */
    public IgniteServiceBinder(IgniteServiceDelegate compatCallback, ServiceActivator activator, int mode) {
        super(compatCallback, activator);
        this.mode = mode;
    }

    private final void ignoreServiceConnected(ComponentName name, IBinder service) {}

    private final void ignoreCredentialsFailure(String message) {}

    private final void ignoreUnbind() {}

    private final void ignoreBindFailure(String message) {}

    private final void ignoreConnectionError(String message) {}

    private final void ignoreServiceError(String message) {}

    private final void ignoreCredentialsSuccess(String bundle, String serverUrl) {}

    private final void ignoreServiceReady(ComponentName name, IBinder service) {}

    private final void ignoreServiceDisconnected(ComponentName name) {}

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // In mode 1 the connection event is dropped, so the base class never sees it.
        switch (mode) {
            case 1:
                return;
            default: {
                super.onServiceConnected(name, service);
                break;
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (mode) {
            case 1:
                return;
            default: {
                super.onServiceDisconnected(name);
                break;
            }
        }
    }

    @Override
    public void unbind() {
        // In mode 1 unbinding is skipped, which fits with isBound() reporting false in that mode.
        switch (mode) {
            case 1:
                return;
            default: {
                super.unbind();
                break;
            }
        }
    }

    @Override
    public Context getContext() {
        // In mode 1 this returns null, so callers must cope with no context.
        switch (mode) {
            case 1:
                return null;
            default: return super.getContext();
        }
    }

    @Override
    public IIgniteServiceAPI getServiceApi() {
        // In mode 1 no service API is ever exposed, whatever the binding state.
        switch (mode) {
            case 1:
                return null;
            default: return super.getServiceApi();
        }
    }

    @Override
    public boolean isBound() {
        // All four state checks (isBound, isConnecting, isConnected and isAvailable) return false
        // in mode 1, regardless of any real connection.
        switch (mode) {
            case 1:
                return false;
            default: return super.isBound();
        }
    }

    @Override
    public boolean isConnecting() {
        switch (mode) {
            case 1:
                return false;
            default: return super.isConnecting();
        }
    }

    @Override
    public boolean isConnected() {
        switch (mode) {
            case 1:
                return false;
            default: return super.isConnected();
        }
    }

    @Override
    public boolean isAvailable() {
        switch (mode) {
            case 1:
                return false;
            default: return super.isAvailable();
        }
    }
    @Override
    public void onConnectionError(String s) {
        // In mode 1 error reports are dropped, like the connection events.
        switch (mode) {
            case 1:
                return;
            default: {
                super.onConnectionError(s);
                break;
            }
        }
    }
    @Override
    public void onBindFailed(String s) {
        switch (mode) {
            case 1:
                return;
            default: {
                super.onBindFailed(s);
                break;
            }
        }
    }
    @Override
    public void onServiceError(String s) {
        switch (mode) {
            case 1:
                return;
            default: {
                super.onServiceError(s);
                break;
            }
        }
    }
    @Override
    public void onServiceReady(ComponentName componentName, IBinder iBinder) {
        switch (mode) {
            case 1:
                return;
            default: {
                super.onServiceReady(componentName, iBinder);
                break;
            }
        }
    }
    @Override
    public void onCredentialsRequestSuccess(String bundle, String serverUrl) {
        // Credential results reach the base class only outside mode 1.
        switch (mode) {
            case 1:
                return;
            default: {
                super.onCredentialsRequestSuccess(bundle, serverUrl);
            }
        }
    }

    @Override
    public void onCredentialsRequestFailed(String message) {
        switch (mode) {
            case 1:
                return;
            default: {
                super.onCredentialsRequestFailed(message);
            }
        }
    }
    @Override
    public String getServicePackage() {
        // Mode 0 takes the service identity and the enabled flag from delegate. Mode 1 falls
        // through to the base class here, unlike the other overrides.
        switch (mode) {
            case 0: return delegate.getServicePackage();
            default: return super.getServicePackage();
        }
    }

    @Override
    public String getServiceClassName() {
        switch (mode) {
            case 0: return delegate.getServiceClassName();
            default: return super.getServiceClassName();
        }
    }

    @Override
    public boolean isEnabled() {
        switch (mode) {
            case 0: return delegate.isEnabled();
            default: return super.isEnabled();
        }
    }
}
