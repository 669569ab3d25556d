package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side binder. attachInterface lets queryLocalInterface with this descriptor return this
 * object to callers in the same process.
 */
public class BaseStub extends Binder implements IInterface {
  public BaseStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  /**
   * Subclasses must override this; the base version always throws a NullPointerException.
   */
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  /**
   * The stub is itself the binder.
   */
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Codes above LAST_CALL_TRANSACTION (0xFFFFFF) fall outside the user transaction range, so the
   * framework handles them first; only unhandled ones reach dispatchTransaction.
   */
  public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
    if (i > LAST_CALL_TRANSACTION) {
      if (super.onTransact(i, parcel, parcel2, i2)) {
        return true;
      }
    } else {
      // User codes must carry this binder's descriptor token, otherwise enforceInterface throws
      // SecurityException before dispatchTransaction sees the data.
      parcel.enforceInterface(getInterfaceDescriptor());
    }
    // For user codes, enforceInterface has already read the interface token, so
    // dispatchTransaction gets the parcel positioned after it.
    return dispatchTransaction(i, parcel, parcel2, i2);
  }
}
