package com.alteren;

import com.alteren.network.responsedaos.LoginDao;

import java.util.List;

/** The accounts a sign-in returned when there is more than one; the user picks one. */
public final class AccountsFound implements LoginEvent {
    public final List<LoginDao.AccountLoginData> accounts;

    public AccountsFound(List<LoginDao.AccountLoginData> accounts) {
        this.accounts = accounts;
    }
}
