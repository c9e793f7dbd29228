/*
 * Lists eight touch gestures, each paired with a Chinese display label held in the public name
 * field and returned by getName.
 */
package com.privatra.constant;

public enum  FloatAction {

  SINGLE_CLICK("单击"),
  DOUBLE_CLICK("双击"),
  LONG_PRESS("长按"),
  FLING_UP("上滑"),
  FLING_DOWN("下滑"),
  FLING_LEFT("左滑"),
  FLING_RIGHT("右滑"),
  MOVE("移动");

  public String name;
  FloatAction(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
