package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a remote binder interface; every request parcel begins with the descriptor
 * token descriptor so the receiving side can check it.
 */
public class BaseProxy implements IInterface {
  /**
   * descriptor must be the string the matching BaseStub attaches, because the stub enforces it on
   * user transaction codes.
   */
  public BaseProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  // Obtains a request parcel that starts with this interface's token.
  public final Parcel obtainAndWriteInterfaceToken() {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(this.descriptor);
    return obtain;
  }

  // Sends the request, rethrows any remote exception and recycles both parcels.
  public final void transactAndReadExceptionReturnVoid(int code, Parcel parcel) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      // Flag 0 makes this a blocking two-way call, so the reply parcel is filled before
      // readException runs.
      this.remote.transact(code, parcel, obtain, 0);
      obtain.readException();
    } finally {
      // The finally block recycles both parcels even when transact or readException throws, so
      // callers must not touch the request parcel after this call.
      parcel.recycle();
      obtain.recycle();
    }
  }

  public final IBinder asBinder() {
    return this.remote;
  }

  public final IBinder remote;
  public final String descriptor;
}
