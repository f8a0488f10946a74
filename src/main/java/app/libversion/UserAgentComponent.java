package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Set;

/**
 * Pairs the Set obtained for LibraryVersion.class with one registrar shared by every call.
 */
public final class UserAgentComponent implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Only a RestrictedComponentContainer is accepted; any other container throws
        // ClassCastException here.
        RestrictedComponentContainer restrictedComponentContainer= (RestrictedComponentContainer)componentContainer;
        Set set= restrictedComponentContainer.b(LibraryVersion.class);
        // Lazily create the shared registrar with double-checked locking
        GlobalLibraryVersionRegistrar globalLibraryVersionRegistrar= GlobalLibraryVersionRegistrar.b;
        if (globalLibraryVersionRegistrar == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // Read again under the lock, so a thread that lost the race reuses the winner's
                // registrar instead of making a second one.
                globalLibraryVersionRegistrar = GlobalLibraryVersionRegistrar.b;
                if (globalLibraryVersionRegistrar == null) {
                    globalLibraryVersionRegistrar = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.b = globalLibraryVersionRegistrar;
                }
            }
        }

        return new DefaultUserAgentPublisher(set,globalLibraryVersionRegistrar);
    }

    public static final UserAgentComponent INSTANCE= new UserAgentComponent();
}
