/*
 * Binder plumbing for sending a result code and an optional Bundle across a binder. The stub
 * decodes an incoming call and passes it to the ResultReceiver that owns it. The proxy only wraps
 * a remote binder.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface
{
  abstract class ResultReceiverStub extends Binder implements IResultReceiver
  {
    public static final int DEFAULT_CODE = 0;

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("android.support.v4.os.IResultReceiver");
          return true;
        case FIRST_CALL_TRANSACTION:
        {
          // Rejects the call unless the sender first wrote the same interface token.
          data.enforceInterface("android.support.v4.os.IResultReceiver");
          int resultCode = data.readInt();
          Bundle resultData = null;
          // A nonzero int flag means a Bundle follows; zero leaves resultData null.
          if (data.readInt() != 0) {
            resultData = (Bundle) Bundle.CREATOR.createFromParcel(data);
          }

          // The result goes to the receiver that owns this stub
          ResultReceiver.LocalStub localInstance = (ResultReceiver.LocalStub) this;
          localInstance.outer.onReceiveResult(resultCode, resultData);
          return true;
        }
      }

      // Any other transaction code falls back to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public ResultReceiverStub()
    {
      // Registering under this descriptor lets queryLocalInterface return this stub itself when
      // the binder is read back in the same process.
      this.attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    public static class ResultReceiverProxy implements IResultReceiver
    {
      public IBinder remote;

      @Override
      public IBinder asBinder()
      {
        return remote;
      }

      public ResultReceiverProxy(IBinder remote)
      {
        this.remote = remote;
      }
    }
  }
}
