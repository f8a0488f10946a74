package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Creates one LibraryVersion per call, pairing the fixed libraryName with the extractor's result
 * for the container's Context.
 */
public final class LibraryVersionFactory implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The version is worked out on every create call, not once in the constructor.
        return LibraryVersionComponent.fromContext(libraryName, versionExtractor).getFactory().create(componentContainer);
    }

    public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

   public final String libraryName;

   public final LibraryVersionComponent.VersionExtractor<Context> versionExtractor;
}
