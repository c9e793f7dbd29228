package com.privatra.autotools.ui.user;

import com.privatra.ui.webview.BaseWebActivity;

/**
 * @description 用户详情页
 */
public class UserDetailActivity extends BaseWebActivity {

}
