/*
 * Builds a Firebase component runtime by hand and checks the user agent it yields. The Context is
 * registered as a value, LibraryVersionFactory turns it into one LibraryVersion in a set, and
 * UserAgentComponent.INSTANCE builds the UserAgentPublisher from that set.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlatformInfoFactoriesTest {

    @SuppressWarnings("unchecked")
    @Test
    public void userAgentNamesEveryLibraryVersionMadeFromTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run runs eager start-up on the calling thread, and no registrars are passed,
        // so only the three listed components exist.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class))
                        .factory(new LibraryVersionFactory("slither", c -> ((Context) c).getPackageName())).build(),
                Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class))
                        .factory(UserAgentComponent.INSTANCE).build());

        // One library gives one name/version entry, with the package name as the version.
        assertEquals("slither/com.calsavo.slitherlink", runtime.get(UserAgentPublisher.class).getUserAgent());
    }
}
