package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zab extends Binder implements IInterface {
  public zab(String str) {
    attachInterface(this, str);
  }

  /**
   * Subclasses must override this; the base version always throws a NullPointerException.
   */
  public boolean s2(int i, Parcel parcel, Parcel parcel2, int i2) {
    throw null;
  }

  public final IBinder asBinder() {
    return this;
  }

  /**
   * Codes above 16777215 (0xFFFFFF) fall outside the user transaction range, so the framework
   * handles them first; only unhandled ones reach s2.
   */
  public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    if (i > 16777215) {
      if (super.onTransact(i, parcel, parcel2, i2)) {
        return true;
      }
    } else {
      // User codes must carry this binder's descriptor token, otherwise enforceInterface throws
      // SecurityException before s2 sees the data.
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    return s2(i, parcel, parcel2, i2);
  }
}
