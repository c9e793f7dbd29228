// Stand-in for XPopup (com.lxj.xpopup), which no Maven registry serves (JitPack only): the options a
// popup is shown with, set by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public View atView;
    public boolean enableShowWhenAppBackground = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
}
