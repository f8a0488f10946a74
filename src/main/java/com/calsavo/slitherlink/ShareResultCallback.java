package com.calsavo.slitherlink;

import j.c.k_2;
import j.c.l0.c.c;
import j.c.m_2;

import l.m.b.f;

/**
 * Receives the share dialog result registered in onCreate. Success, cancel and error only check
 * their arguments.
 */
public final class ShareResultCallback implements k_2 {

    @Override
    public void a(Object o) {
        c.a shareResult = (c.a)o;
        f.e(shareResult, "result");
        String result = shareResult.a;
        f.b(result, "result.getRequestId()");
    }

    @Override
    public void b() {
    }

    @Override
    public void c(m_2 error) {
        f.e(error, "error");
    }

}
