/*
 * Holder whose two Object fields change meaning with the constructor used. With a Context and a
 * Class it builds ContextUriLoader data fetchers. With a Context alone it caches wrapped menu
 * items in a map created lazily in host. With a ContextHolder it registers and unregisters a
 * BinderReceiver kept in receiver. Each method casts these fields, so only methods matching the
 * chosen constructor can run without a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import java.io.File;

public abstract class BroadcastReceiverBinder
implements LoaderFactory {
    public Object receiver;
    public Object host;

    public BroadcastReceiverBinder(Context context, Class clazz) {
        this.receiver = context;
        this.host = clazz;
    }

    public BroadcastReceiverBinder(Context context) {
        this.receiver = context;
    }

    public BroadcastReceiverBinder(ContextHolder holder) {
        this.host = holder;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getVersion();

    public abstract void refresh();

    /**
     * An IllegalArgumentException from unregistering a receiver that is not registered is
     * swallowed.
     */
    public void unregisterReceiver() {
        BinderReceiver currentReceiver = (BinderReceiver)this.receiver;
        if (currentReceiver != null) {
            try {
                ((ContextHolder)this.host).context.unregisterReceiver(currentReceiver);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // receiver was not registered
            }
            // Cleared whether or not unregistering threw.
            this.receiver = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            MenuItem wrappedItem;
            SupportMenuItem compatItem = (SupportMenuItem)menuItem;
            if (this.host == null) {
                this.host = new SimpleArrayMap(0);
            }
            // The same SupportMenuItem key returns the cached wrapper, so repeated calls give one
            // wrapper instance per item.
            if ((wrappedItem = (MenuItem)((SimpleArrayMap)this.host).get(compatItem)) == null) {
                wrappedItem = new MenuItemWrapperICS((Context)this.receiver, compatItem);
                ((SimpleArrayMap)this.host).put(compatItem, wrappedItem);
            }
            return wrappedItem;
        }
        // Items that are not SupportMenuItem pass through unchanged.
        return menuItem;
    }

    @Override
    public ModelLoader createDataFetcher(LoaderRegistry registry) {
        // Builds one loader for File input and one for Uri input, both producing the host class,
        // and hands them to ContextUriLoader.
        return new ContextUriLoader((Context)this.receiver, registry.build(File.class, (Class)this.host), registry.build(Uri.class, (Class)this.host), (Class)this.host);
    }

    public void registerReceiver() {
        // Unregistering first keeps repeated calls from stacking registrations.
        this.unregisterReceiver();
        IntentFilter intentFilter = this.createIntentFilter();
        // An empty filter returns here and leaves nothing registered.
        if (intentFilter.countActions() == 0) {
            return;
        }
        // receiver is always null here after unregisterReceiver, so each registration creates a
        // new BinderReceiver.
        if ((BinderReceiver)this.receiver == null) {
            this.receiver = new BinderReceiver(this, 0);
        }
        ((ContextHolder)this.host).context.registerReceiver((BinderReceiver)this.receiver, intentFilter);
    }
}
