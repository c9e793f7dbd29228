// Stand-in for the unpublished DLNA screen-cast module lib_screen (com.yanbo.lib_screen), which no
// registry serves: the app only declares fields of this type and never calls it.
package com.yanbo.lib_screen.manager;

public class ControlManager {
}
