package com.alteren;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

/** A binder interface that hands out an account (AccountServiceProxy is its caller's side). */
public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;
}
