/*
 * Static access to the logged-in user's id through ILoginService.
 */
package com.jh.common.bean;

import com.jh.common.login.ILoginService;

public class ContextDTO {
    /** The logged-in user's id, null when nobody is logged in. */
    public static String getUserId() {
        return ILoginService.getIntance().getLoginUserId();
    }
}
