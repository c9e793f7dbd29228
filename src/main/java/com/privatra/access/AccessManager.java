/*
 * Declares checks for entering by gid, VIP status and Script use.
 */
package com.privatra.access;

import com.privatra.config.bean.config.Script;

public interface AccessManager {

    boolean isCanEnter(String gid);

    boolean isVip();

    boolean isCanUseScript(Script script);

}
