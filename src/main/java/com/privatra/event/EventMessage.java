package com.privatra.event;

public class EventMessage {

    /**
     * Codes 0x0 through 0x9 are consecutive; the remaining user codes jump to 0x11 and above,
     * leaving 0xA–0x10 unused in this class.
     */
    public static final int ACTION_USER_INFO = 0x0;
    public static final int ACTION_USER_LEVEL = 0x1;
    public static final int ACTION_USER_ICON = 0x2;
    public static final int ACTION_USER_COIN = 0x03;
    public static final int ACTION_USER_MONEY = 0x04;
    public static final int ACTION_USER_EXPERIENCE = 0x05;
    public static final int ACTION_USER_DECLARE = 0x06;
    public static final int ACTION_USER_SIGN = 0x07;
    public static final int ACTION_USER_LOGIN = 0x08;
    public static final int ACTION_USER_LOGIN_SUCCEE = 0x09;
    /**
     * Declared out of numeric order: FIRSTLOGIN is 0x18 (24), SETTINGS 0x17 (23) and MESSAGE 0x16
     * (22), so the scan codes that follow fill 0x11–0x15 (17–21) below them.
     */
    public static final int ACTION_USER_FIRSTLOGIN = 0x18;
    public static final int ACTION_USER_SETTINGS = 0x17;
    public static final int ACTION_USER_MESSAGE = 0x16;
    public static final int ACTION_USER_SCAN = 0x11;
    public static final int ACTION_USER_SCAN_ACTIVECARD = 0x12;
    public static final int ACTION_USER_SCAN_JOINGROUND = 0x13;
    public static final int ACTION_USER_SCAN_IMPORTSCRIPT = 0x14;
    public static final int ACTION_USER_SCAN_URL = 0x15;
    /**
     * The leading zero in 0x046 has no effect on a hex literal: it equals 0x46, decimal 70, far
     * above the other user codes.
     */
    public static final int ACTION_USER_SCAN_RESUPT = 0x046;


    /**
     * 0x1C (28) and 0x1D (29) sit just above 0x1A (26) and 0x1B (27), declared further down,
     * completing the block 0x1A–0x1D.
     */
    public static final int ACTION_USER_ENDTIME = 0x1C;

    public static final int ACTION_USER_COUPON = 0x1D;



    //用户点击小图标 长按  没有登录  触发登录
    public static final int ACTION_USER_ICON_LONGCLICK = 0x1B;

    //发现 又界面发现 以后的 事件
    public static final int ACTION_MESSAGE_SEE = 0x1F;
    /**
     * 0x20 through 0x26 run consecutively across these lines and ACTION_SCRIPT_DOC below, 32 to 38
     * in decimal.
     */
    public static final int ACTION_START_PUSH_BMOB = 0x20;
    public static final int ACTION_START_PUSH_JPUSH = 0x21;
    public static final int ACTION_SHORTCUT_INIT = 0x22;
    public static final int ACTION_APP_SHOW_SCRIPT_PERMISSION_PREF = 0x23;
    public static final int ACTION_APP_SHOW_SCRIPT_RUN_PREF = 0x24;
    public static final int ACTION_INIT_WEIXIN = 0x25;

    public static final int ACTION_SCRIPT_DOC = 0x26;

    public static final int ACTION_REWARD_LOCAL_SIGN = 0x1A;



    /**
     * The only negative code in the class, -100, so it can never collide with the positive hex
     * ranges used elsewhere.
     */
    public static final int ACTION_USER_DISSABLE = -100;



    public static final int ACTION_CHANGE_VALUE_REWARD = 0x38;


    /**
     * 0x31–0x38 (49–56) form one block across these declarations and ACTION_CHANGE_VALUE_REWARD
     * above; 0x33 (51) is not assigned here.
     */
    public static final int ACTION_APP_FULL_EXTI = 0x35;
    public static final int ACTION_REFRESH_APPLIST_SUCCEE = 0x36;
    public static final int ACTION_REFRESH_APPLIST_FAIL = 0x37;

    public static final int ACTION_APP_CHECKSIGN = 0x31;
    public static final int ACTION_APP_CONFIG_UPDATE = 0x32;

    public static final int ACTION_APP_SETTINGS = 0x34;


    /**
     * 0xB48 and 0xB49 are 2888 and 2889 in decimal, well apart from every other range in the
     * class.
     */
    public static final int ACTION_REWARD_SCRIPT_START = 0xB48;
    public static final int ACTION_REWARD_SCRIPT_EXCEPTION = 0xB49;


    public static final int ACTION_REFRESH_USERINFO = 0x50;
    public static final int ACTION_REFRESH_USERCOIN = 0x51;



    //广告摇奖
    public static final int ACTION_ADVICE_REWARD = 0x064;

    /**
     * Mixed literal styles hide the order: 0x064 is 100, 0x65 is 101, 0x066 is 102 and 0x067 is
     * 103, so these three together with ACTION_ADVICE_REWARD above fill 100–103.
     */
    public static final int ACTION_INIT_USER = 0x066;
    public static final int ACTION_INIT_SPLASH = 0x067;
    public static final int ACTION_REWARD_COIN = 0x65;


    /**
     * Start of the 0xC8-based block: 0xC8 is 200 and the codes after it step by one up to 0xD4
     * (212).
     */
    public static final int ACTION_ACTIVITY  = 0xC8;

    /***
     * 视频奖励
     */
    public static final int ACTION_ACTIVITY_SEEREWARDVIDEO = 0xC9;
    /**
     * 运气大比拼
     */
    public static final int ACTION_ACTIVITY_LUCK = 0xCA;
    /***
     * 分享app
     */
    public static final int ACTION_ACTIVITY_SHAREAPP = 0xCB;

    /***
     * 支付宝红包
     */
    public static final int ACTION_ACTIVITY_ALIPAY_REWARD = 0xCC;

    /***
     * 加入qq群
     */
    public static final int ACTION_ACTIVITY_JOIN_GROUP_QQ = 0xCD;

    public static final int ACTION_ACTIVITY_FACKBACK = 0xCE;

    public static final int ACTION_ACTIVITY_SUGGEST = 0xCF;

    //用户协议
    public static final int ACTION_ACTIVITY_USER_AGREEMENT = 0xD0;

    /**
     * 隱私協議
     */

    public static final int ACTION_ACTIVITY_PRIVACY_AGREEMENT = 0xD1;


    /**
     * 应用权限
     */
    public static final int ACTION_ACTIVITY_APP_PERMISSION = 0xD2;


    //更新
    public static final int ACTION_ACTIVITY_APP_UPDATA_CHECK = 0xD3;

    //代理
    public static final int ACTION_ACTIVITY_APP_AGENT_JOIN = 0xD4;

    //邀請好友
    public static final int ACTION_ACTIVITY_REWARD_USER_INVITE = 0xEA;
    //应用市场评论
    public static final int ACTION_ACTIVITY_MARKET_COMMENT = 0xEB;


    //订单抖音
    public static final int ACTION_ACTIVITY_ORDER_DOUYIN = 0xE7;
    //订单快手
    public static final int ACTION_ACTIVITY_ORDER_KUAISHOU = 0xE9;

    /**
     * The code this instance carries; the constructors store any int unchanged, so a value outside
     * the constants here is accepted and left for the receiver to handle.
     */
    public int  action;

    /**
     * 用于广告奖励
     */
    public static final int ACTION_ADVICE_SHOW_REWARDVIDEO_DOUBLE_COIN = 0x96;
    /**
     * 用于广告奖励
     */
    public static final int ACTION_ADVICE_SHOW_REWARDVIDEO_LUCK = 0x97;
    /**
     * 用于广告奖励
     */
    public static final int ACTION_ADVICE_SHOW_REWARDVIDEO_WAITTIME = 0x98;


    /**
     * 用于广告奖励插屏
     */
    public static final int ACTION_ADVICE_SHOW_CHAPING = 0x7C;

    /**
     * 用于广告奖励插屏全屏视频
     */
    public static final int ACTION_ADVICE_SHOW_CHAPING_FULLVIDEO = 0x7D;

    /**
     * 百度AI
     */
    public static final int ACTION_ACTIVITY_BAIDU_CPU_URL = 0xDF;
    /**
     * 百度AI
     */
    public static final int ACTION_ACTIVITY_BAIDU_CPU_VIDEO = 0xDE;



    /**
     * 0x118–0x11E (280–286) are consecutive, one per ACTION_ACTIVITY_WEIXIN_* constant.
     */
    public static final int ACTION_ACTIVITY_WEIXIN_ORDER = 0x118;

    public static final int ACTION_ACTIVITY_WEIXIN_SHARE= 0x119;

    public static final int ACTION_ACTIVITY_WEIXIN_SCAN = 0x11A;

    public static final int ACTION_ACTIVITY_WEIXIN_PAY = 0x11B;

    public static final int ACTION_ACTIVITY_WEIXIN_RECEIVE_MONEY = 0x11C;

    public static final int ACTION_ACTIVITY_WEIXIN_SEARCH = 0x11D;

    public static final int ACTION_ACTIVITY_WEIXIN_JOIN_FRIEND = 0x11E;

    /**
     * 0x1F4 and 0x1F5 are decimal 500 and 501, separate from the ACTION_SCRIPT_RUN* codes at
     * 0x190–0x193 (400–403) declared next.
     */
    public static final int ACTION_SCRIPT_TAG_IMPORT = 0x1F4;


    public static final int ACTION_SCRIPT_IMPORT = 0x1F5;

    /***
     * 执行脚本相关的事
     */

    public static final int ACTION_SCRIPT_RUN = 0x190;


    /***
     * 运行悬浮窗 url js
     */
    public static final int ACTION_SCRIPT_RUN_URL = 0x193;


    /***
     * 运行悬浮窗js 公有云
     */
    public static final int ACTION_SCRIPT_RUN_UNICLOUD = 0x192;




    /**
     * 执行本地js
     */
    public static final int ACTION_SCRIPT_RUN_LOCAL = 0x191;
    /***
     * 按键事件
     */
    public static final int ACTION_SCRIPT_INPUT_ACTION = 0x3E8;
    /**
     * The editing codes 0x3E8–0x3F2 (1000–1010) are consecutive; the next input code,
     * EDITOR_ACTION, jumps to 0x3FD (1021).
     */
    public static final int ACTION_SCRIPT_INPUT_CONTEXT_MENU_ACTION = 0x3E9;
    public static final int ACTION_SCRIPT_INPUT_COMMIT = 0x3EA;
    public static final int ACTION_SCRIPT_INPUT_DELECT = 0x3EB;
    public static final int ACTION_SCRIPT_INPUT_CUT = 0x3EC;
    public static final int ACTION_SCRIPT_INPUT_COPY = 0x3ED;
    /**
     * COPYURL is 0x2743, decimal 10051, far outside the 1000–1021 span of the surrounding input
     * codes.
     */
    public static final int ACTION_SCRIPT_INPUT_COPYURL = 0x2743;
    public static final int ACTION_SCRIPT_INPUT_PASTE = 0x3EE;
    public static final int ACTION_SCRIPT_INPUT_STARTSELECTINGTEXT = 0x3EF;
    public static final int ACTION_SCRIPT_INPUT_SELECTAll = 0x3F0;
    public static final int ACTION_SCRIPT_INPUT_STOPSELECTTEXT = 0x3F1;
    public static final int ACTION_SCRIPT_INPUT_CANNEL = 0x3F2;

    public static final int ACTION_SCRIPT_INPUT_EDITOR_ACTION = 0x3FD;

    /***
     * 按鍵操作
     */

    public static final int ACTION_SCRIPT_KEY_DOWN = 0x41A;
    /**
     * Key codes are 0x41A (1050), 0x41B (1051) and 0x41D (1053); 0x41C (1052) is not assigned in
     * this class.
     */
    public static final int ACTION_SCRIPT_KEY_UP = 0x41B;
    public static final int ACTION_SCRIPT_KEY_PRESS = 0x41D;


    /***
     * 悬浮窗点击 下载或者安装app
     */

    public static final int ACTION_SCRIPT_AUTOINSTALL = 0x1C2;

    /**
     * Declared out of order: 0x19A (410) STOP, 0x19B SAVE, 0x19C STOPALL, 0x19D SAVE_PROJECT,
     * 0x19E RUN_PROJECT, then the debug and close codes continue to 0x1A2 (418).
     */
    public static final int ACTION_SCRIPT_SAVE = 0x19B;

    public static final int ACTION_SCRIPT_STOP = 0x19A;

    public static final int ACTION_SCRIPT_RUN_PROJECT = 0x19E;

    public static final int ACTION_SCRIPT_SAVE_PROJECT = 0x19D;

    public static final int ACTION_SCRIPT_STOPALL = 0x19C;


    public static final int ACTION_SCRIPT_DEBUG_LINETOIP = 0x19F;


    public static final int ACTION_SCRIPT_DEBUG_CLOSE = 0x1A0;

    public static final int ACTION_CLOSE_ALL_FLOATYWINDOW = 0x1A1;

    public static final int ACTION_SCRIPT_RUN_SCRIPT = 0x1A2;


    /***
     * 悬浮窗切换
     */
    public static final int ACTION_FLOATY_CIRCUL_SHORTCUT_APP = 0x12C;

    /**
     * 0x8FC is decimal 2300, the only code between the key codes and 0xB48.
     */
    public static final int ACTION_CHANGE_DEVICE_ADMIN = 0x8FC;


    /**
     * 0x320–0x325 (800–805) are consecutive; PROGRESS takes 0x325 and EXEC 0x324, declared in
     * reverse order.
     */
    public static final int ACTION_MEDIA_VIDEO_COMMAND_SET = 0x320;
    public static final int ACTION_MEDIA_VIDEO_COMMAND_GET = 0x321;
    public static final int ACTION_MEDIA_VIDEO_COMMAND_RUN = 0x322;
    public static final int ACTION_MEDIA_VIDEO_COMMAND_STOP = 0x323;
    public static final int ACTION_MEDIA_VIDEO_COMMAND_PROGRESS = 0x325;
    public static final int ACTION_MEDIA_VIDEO_COMMAND_EXEC = 0x324;

    /**
     * From 0x335 (821) to 0x34B (843) every value is used exactly once by the PLAY_*, PAGE_* and
     * SEEDTO constants, not in declaration order.
     */
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_SET = 0x335;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_GET = 0x336;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_PLAY = 0x337;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_STOP = 0x338;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_PAUSE = 0x339;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_RESUME = 0x33A;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_PROGRESS_SET = 0x33B;
    public static final int ACTION_MEDIA_VIDEO_PLAY_URL_PROGRESS_GET = 0x33C;

    public static final int ACTION_MEDIA_VIDEO_PLAY_SPEED_SET = 0x33D;
    public static final int ACTION_MEDIA_VIDEO_PLAY_SPEED_GET = 0x33E;
    public static final int ACTION_MEDIA_VIDEO_PLAY_RCORD_START = 0x33F;
    public static final int ACTION_MEDIA_VIDEO_PLAY_RCORD_PAUSE = 0x340;
    public static final int ACTION_MEDIA_VIDEO_PLAY_RCORD_STOP = 0x341;
    public static final int ACTION_MEDIA_VIDEO_PLAY_RCORD_SAVE = 0x342;
    public static final int ACTION_MEDIA_VIDEO_PLAY_TIME_GET = 0x343;
    public static final int ACTION_MEDIA_VIDEO_PLAY_TIME_SET = 0x344;
    public static final int ACTION_MEDIA_VIDEO_PLAY_VOLUME_SET = 0x345;

    public static final int ACTION_MEDIA_VIDEO_PLAY_VOLUME_GET = 0x346;
    public static final int ACTION_MEDIA_VIDEO_PLAY_MUTESOLO_SET = 0x347;
    public static final int ACTION_MEDIA_VIDEO_PLAY_MUTESOLO_GET = 0x348;
    public static final int ACTION_MEDIA_VIDEO_PAGE_CMD = 0x34A;

    public static final int ACTION_MEDIA_VIDEO_PLAY_SEEDTO = 0x349;
    public static final int ACTION_MEDIA_VIDEO_PAGE_PLAY = 0x34B;

    /**
     * 0x2BC–0x2C7 (700–711) are consecutive; later webview codes skip ahead to 0x2CA–0x2CC, 0x2D1,
     * 0x2DB–0x2DC and 0x2E5 (741).
     */
    public static final int ACTION_WEBVIEW_URL_LOAD = 0x2BC;
    public static final int ACTION_WEBVIEW_URL_RELOAD = 0x2BD;
    public static final int ACTION_WEBVIEW_GO_FORWARD = 0x2BE;
    public static final int ACTION_WEBVIEW_GO_BACK = 0x2BF;
    public static final int ACTION_WEBVIEW_LOAD_JS = 0x2C0;
    public static final int ACTION_WEBVIEW_URL_COPY = 0x2C1;
    public static final int ACTION_WEBVIEW_SCREENSHOT = 0x2C2;
    public static final int ACTION_WEBVIEW_SHARE_URL = 0x2C3;
    public static final int ACTION_WEBVIEW_URL_COLLECT = 0x2C4;
    public static final int ACTION_WEBVIEW_URL_UNCOLLECT = 0x2C5;
    public static final int ACTION_WEBVIEW_NO_IMG = 0x2C6;
    public static final int ACTION_WEBVIEW_DOC_GET = 0x2C7;
    public static final int ACTION_WEBVIEW_CHANGE_BACKGROUNDCOLOR = 0x2CB;
    public static final int ACTION_WEBVIEW_GO_PASUE = 0x2CA;
    public static final int ACTION_WEBVIEW_GO_STOP = 0x2CC;

    public static final int ACTION_WEBVIEW_TITLE_GET = 0x2D1;
    public static final int ACTION_WEBVIEW_SCROLL_UP = 0x2DB;
    public static final int ACTION_WEBVIEW_SCROLL_DOWN = 0x2DC;
    public static final int ACTION_WEBVIEW_FINISH = 0x2E5;



    /**
     * Untyped payload: the sender chooses its type per code, and a receiver must cast it to the
     * type its sender used or get a ClassCastException.
     */
    public Object message;
    public Object value;



    /**
     * value is set to 0, which autoboxes to Integer 0 rather than null, so a receiver cannot test
     * value == null to detect the two-argument form, and casting it to another type fails.
     */
    public EventMessage(int action, Object message) {
        this.action = action;
        this.message = message;
        this.value=0;
    }

    /**
     * Stores all three arguments unchanged, including a null value, which the two-argument
     * constructor never produces.
     */
    public EventMessage(int action, Object message,Object value) {
        this.action = action;
        this.message = message;
        this.value=value;
    }
}
