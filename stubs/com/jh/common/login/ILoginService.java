package com.jh.common.login;

/**
 * Stand-in for the app's sign-in service: it starts logged out, and only a caller's own
 * login(userId) logs a user in.
 */
public class ILoginService {
    private static final ILoginService instance = new ILoginService();
    private String userId;

    public static ILoginService getIntance() {
        return instance;
    }

    public boolean isUserLogin() {
        return userId != null;
    }

    public String getLoginUserId() {
        return userId;
    }

    /** Logs userId in; null logs out. */
    public void login(String userId) {
        this.userId = userId;
    }
}
