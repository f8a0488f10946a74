/*
 * Builds a DefaultUserAgentPublisher from the container's LibraryVersion set and the registrar
 * from GlobalLibraryVersionRegistrar.getInstance().
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Pairs the Set obtained for LibraryVersion.class with one registrar shared by every call.
 */
public final class UserAgentComponent implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The set is fetched on each create call, not cached in the factory.
        Set set= componentContainer.setOf(LibraryVersion.class);
        GlobalLibraryVersionRegistrar globalLibraryVersionRegistrar= GlobalLibraryVersionRegistrar.getInstance();

        return new DefaultUserAgentPublisher(set,globalLibraryVersionRegistrar);
    }

    /**
     * The class has no instance fields, so this one instance can serve every caller.
     */
    public static final UserAgentComponent INSTANCE= new UserAgentComponent();
}
