/*
 * Checks that a BaseProxy wrapped around a local BaseStub reaches the stub's dispatchTransaction.
 * The proxy writes the interface token into the data parcel, and the stub compares that token with
 * its own before dispatching. An exception the stub writes into the reply is rethrown on the
 * caller's side. The test records each dispatch as code * 1000 + the int read from the data, so a
 * call with code 3 and payload 7 leaves 3007.
 */
package com.google.android.gms.internal.base;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyStubTest {

    private static final String TOKEN = "com.midatix.cleaner.ITest";

    @Test
    public void proxyReachesStubWithTokenCheckedAndWrongTokenIsRefused() throws Exception {
        // A one-element array lets the anonymous stub write a value that the test reads
        // afterwards.
        int[] seen = {0};
        BaseStub stub = new BaseStub(TOKEN) {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                seen[0] = code * 1000 + data.readInt();
                if (code == 5) {
                    reply.writeException(new IllegalStateException("remote"));
                } else {
                    reply.writeNoException();
                }
                return true;
            }
        };
        BaseProxy proxy = new BaseProxy(stub, TOKEN);
        // With no process boundary, the binder behind the proxy is the stub object itself.
        assertSame(stub, proxy.asBinder());
        Parcel data = proxy.obtainAndWriteInterfaceToken();
        data.writeInt(7);
        proxy.transactAndReadExceptionReturnVoid(3, data);
        assertEquals(3007, seen[0]);

        // An exception the stub writes into the reply is thrown again on the caller's side.
        Parcel failing = proxy.obtainAndWriteInterfaceToken();
        failing.writeInt(1);
        assertThrows(IllegalStateException.class, () -> proxy.transactAndReadExceptionReturnVoid(5, failing));
        // 5001 = code 5 and payload 1: the stub did run before its exception reached the caller.
        assertEquals(5001, seen[0]);

        BaseProxy wrong = new BaseProxy(stub, "other.IToken");
        Parcel refused = wrong.obtainAndWriteInterfaceToken();
        refused.writeInt(9);
        assertThrows(SecurityException.class, () -> wrong.transactAndReadExceptionReturnVoid(4, refused));
        // Still 5001: the mismatched token is refused with a SecurityException before
        // dispatchTransaction is reached.
        assertEquals(5001, seen[0]);
    }
}
