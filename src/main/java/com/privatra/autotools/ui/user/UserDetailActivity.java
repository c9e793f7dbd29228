package com.privatra.autotools.ui.user;

/**
 * @description 用户详情页
 */
public class UserDetailActivity extends WebActivity {

}
