/*
 * AccessManager implementation that answers false to every check: VIP status, entry by password
 * and permission to use a script.
 */
package com.privatra.bmob.data;

import com.privatra.access.AccessManager;
import com.privatra.config.bean.config.Script;

public class BmobAccessManager implements AccessManager {
    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isCanEnter(String pwd) {
        return false;
    }

    @Override
    public boolean isCanUseScript(Script script) {
        return false;
    }
}
