package com.privatra.widget.rewardactivity;

public class UserActivity {

    public String icon; //图标
    public String title;//标题
    public String summary;//描述
    public String finishname;//结束按钮上的文字
    public String nofinishname;//未完成时按钮文字
    public boolean open;//是否开启
    /**
     * Same meaning as the rewardtype values that ActivityAdapter.checkUserActivityState reads from
     * ActivityItem.
     */
    public int rewardtype;//奖励类型 0 为一次性奖励 1为累计奖励
    public int coin;//金币
    public float money;//美刀
    public  int eventid;//功能ID，可以调用系统自带的功能
    public String key;
    public String script;//javascript任务url地址
    public int interval; //奖励周期
    public int time;//奖励周期
    public int level;//等级

}
