/*
 * Builds a library-version component on request from the Firebase component container: create
 * looks up the Context there, hands it to the stored extractor for the version, and pairs the
 * result with the fixed library name in an AutoValue_LibraryVersion, running the extractor again
 * on each call.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionFactory implements ComponentFactory {

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Context context= componentContainer.get(Context.class);

        return new AutoValue_LibraryVersion(libraryName,versionExtractor.extract(context));
    }

    public LibraryVersionFactory(String libraryName, LibraryVersionComponent.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

   public final String libraryName;

   public final LibraryVersionComponent.VersionExtractor versionExtractor;
}
