/*
 * Single shared key instance for looking up an element in a Kotlin coroutine context.
 */
package m.a;

import kotlin.coroutines.CoroutineContext;

public final class a implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final a a = new a();
}
