/*
 * Checks that a ResultReceiver sent through a Parcel and rebuilt by CREATOR wraps the same binder
 * as the original, and that raw transactions on that binder reach the original's onReceiveResult.
 * Each transaction carries the interface token, the result code and then a marker: 1 followed by a
 * bundle, or 0 for none.
 */
package app.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    @Test
    public void parceledReceiverSendsResultsToTheOriginal() throws Exception {
        // One-element arrays let the anonymous receiver record what it was given, since it can't
        // assign the test's locals.
        final Bundle[] received = new Bundle[1];
        final int[] codes = new int[1];
        ResultReceiver original = new ResultReceiver(Parcel.obtain()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                codes[0] = resultCode;
                received[0] = resultData;
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        IBinder binder = copy.receiver.asBinder();
        // The same object, not just an equal one: the copy talks to the original's stub.
        assertSame(original.receiver.asBinder(), binder);

        Bundle result = new Bundle();
        result.putString("level", "12");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        result.writeToParcel(data, 0);
        // The asserts right after expect delivery to have run by the time transact returns.
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0);
        assertEquals(7, codes[0]);
        assertEquals("12", received[0].getString("level"));

        // A zero marker delivers the result with no bundle.
        data = Parcel.obtain();
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(3);
        data.writeInt(0);
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0);
        assertEquals(3, codes[0]);
        assertEquals(null, received[0]);
    }
}
