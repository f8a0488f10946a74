package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Pairs the Set obtained for LibraryVersion.class with one registrar shared by every call.
 */
public final class UserAgentComponent implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return DefaultUserAgentPublisher.component().getFactory().create(componentContainer);
    }

    public static final UserAgentComponent INSTANCE= new UserAgentComponent();
}
