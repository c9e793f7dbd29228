package com.privatra.ui.base;

/**
 * The same page base class as {@link com.privatra.ui.BaseActivity}, under the package some
 * screens import it from.
 */
public abstract class BaseActivity extends com.privatra.ui.BaseActivity {
}
