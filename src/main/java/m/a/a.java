package m.a;

import l.l.d;

public final class a implements d.b<Object> {
    /**
     * Shared instance; the class keeps no state, so reusing one costs nothing.
     */
    public static final a a = new a();
}
