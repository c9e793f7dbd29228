package com.privatra.widget.chat.base;

/**
 * Result callback of an IM UI operation (login, logout); the local IM core finishes these at once.
 */
public interface IUIKitCallBack {
}
