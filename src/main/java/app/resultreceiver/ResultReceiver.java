/*
 * Parcelable wrapper that carries a binder for delivering results. Writing it creates or reuses a
 * stub whose incoming calls end in onReceiveResult. Reading it back resolves the binder to the
 * local stub or to a proxy.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable
{
  /**
   * Empty by default; the stub's transaction handler calls it with each delivered code and Bundle.
   */
  public void onReceiveResult(int resultCode, Bundle resultData) {}

  public ResultReceiver(Parcel parcel)
  {
    IBinder remote = parcel.readStrongBinder();
    IResultReceiver found;
    if (remote == null) {
      found = null;
    } else {
      // Use the local object when the binder lives in this process
      IInterface local = remote.queryLocalInterface("android.support.v4.os.IResultReceiver");
      // If there is no IResultReceiver local interface, the binder belongs to another process, so
      // it is wrapped in a proxy.
      found = local != null && local instanceof IResultReceiver ? (IResultReceiver) local : new IResultReceiver.ResultReceiverStub.ResultReceiverProxy(remote);
    }
    ResultReceiver.this.receiver = found;
  }

  public static final Creator<ResultReceiver> CREATOR = new Creator()
  {
    @Override
    public ResultReceiver createFromParcel(Parcel parcel) {
      return new ResultReceiver(parcel);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
      return new ResultReceiver[size];
    }
  };

  @Override
  public int describeContents()
  {
    // Zero, since no file descriptors are written.
    return 0;
  }

  public IResultReceiver receiver;

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The lock makes concurrent writers share one lazily created stub instead of each building its
    // own.
    synchronized (ResultReceiver.this)
    {
      if (receiver == null) {
        receiver = new LocalStub();
      }

      parcel.writeStrongBinder(receiver.asBinder());
    }
  }

  public class LocalStub extends IResultReceiver.ResultReceiverStub
  {
    // The receiver that results sent to this stub are delivered to
    final ResultReceiver outer = ResultReceiver.this;
  }
}
