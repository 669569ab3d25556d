package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a remote binder interface; every request parcel begins with the descriptor
 * token b so the receiving side can check it.
 */
public class zaa implements IInterface {
  public zaa(IBinder object, String str) {
    this.a = object;
    this.b = str;
  }

  // Obtains a request parcel that starts with this interface's token.
  public final Parcel z() {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken(this.b);
    return obtain;
  }

  // Sends the request, rethrows any remote exception and recycles both parcels.
  public final void s0(int i, Parcel parcel) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      // Flag 0 makes this a blocking two-way call, so the reply parcel is filled before
      // readException runs.
      this.a.transact(i, parcel, obtain, 0);
      obtain.readException();
    } finally {
      parcel.recycle();
      obtain.recycle();
    }
  }

  public final IBinder asBinder() {
    return this.a;
  }

  public final IBinder a;
  public final String b;
}
