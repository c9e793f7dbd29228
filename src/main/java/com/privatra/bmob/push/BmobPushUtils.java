/*
 * Wraps the Bmob SDK for push messages. The addchannel and removechannel overloads subscribe or
 * unsubscribe this device's installation from channels, and the pushmessage variants build a
 * BmobInstallation query and send a message to every installation it matches. After each
 * successful subscribe or unsubscribe, the channel list the server returns is written to
 * FastSPUtils under "bmobpushchannel", so that value tracks the latest successful change.
 * setbmobpushtags initializes the installation on a new thread; the instance methods keep no state
 * of their own.
 */
package com.privatra.bmob.push;

import cn.bmob.v3.BmobInstallation;
import cn.bmob.v3.BmobInstallationManager;
import cn.bmob.v3.BmobPushManager;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.InstallationListener;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.PushListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.privatra.R;
import com.privatra.event.EventMessage;
import com.privatra.utils.FastSPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class BmobPushUtils {
    private static BmobPushUtils bmobPushUtils;


    /**
     * Returns the shared instance and creates it on the first call; the whole check runs while
     * holding the class lock, so concurrent first calls still get one object.
     */
    public static BmobPushUtils getInstance() {

        synchronized (BmobPushUtils.class) {
            if (bmobPushUtils != null) {
                return bmobPushUtils;
            }
            synchronized (BmobPushUtils.class) {
                bmobPushUtils = new BmobPushUtils();
                return bmobPushUtils;
            }
        }

    }


    public void addchannel(List<String> list) {
        BmobInstallationManager.getInstance()
                .subscribe(list, new InstallationListener<BmobInstallation>() {

                    @Override
                    public void done(BmobInstallation bmobInstallation, BmobException e) {
                        if (e == null) {
                            // The channels are cast to a raw Set before storing; a failed
                            // subscription leaves the stored value unchanged.
                            FastSPUtils.getInstance().put("bmobpushchannel", (Set) bmobInstallation.getChannels());
                        }
                    }
                });
    }

    /**
     * Splits a comma-separated string into trimmed channel names, e.g. " news, sport ,tech"
     * becomes [news, sport, tech]; an empty string yields one empty name, and "a,,b" keeps an
     * empty name between the commas. A call with a single String, such as addchannel("a,b"),
     * resolves to this overload rather than the varargs one, because Java prefers a non-varargs
     * match.
     */
    public void addchannel(String string) {
        List<String> list = new ArrayList<>();
        String[] kks = string.split(",");
        for (String k : kks) {
            list.add(k.trim());
        }
        BmobInstallationManager.getInstance()
                .subscribe(list, new InstallationListener<BmobInstallation>() {

                    @Override
                    public void done(BmobInstallation bmobInstallation, BmobException e) {
                        if (e == null) {
                            FastSPUtils.getInstance().put("bmobpushchannel", (Set) bmobInstallation.getChannels());
                        }
                    }
                });
    }

    /**
     * Each argument is one channel name and is not split on commas; calling with no arguments
     * subscribes an empty list.
     */
    public void addchannel(String... datas) {

        BmobInstallationManager.getInstance()
                .subscribe(Arrays.asList(datas), new InstallationListener<BmobInstallation>() {

                    @Override
                    public void done(BmobInstallation bmobInstallation, BmobException e) {
                        if (e == null) {
                            FastSPUtils.getInstance().put("bmobpushchannel", (Set) bmobInstallation.getChannels());
                        }
                    }
                });
    }

    /**
     * Unlike the varargs overload below, a failed unsubscribe here is logged with the SDK's
     * message.
     */
    public void removechannel(List<String> list) {
        BmobInstallationManager.getInstance()
                .unsubscribe(list, new InstallationListener<BmobInstallation>() {

                    @Override
                    public void done(BmobInstallation bmobInstallation, BmobException e) {
                        if (e == null) {
                            FastSPUtils.getInstance().put("bmobpushchannel", (Set) bmobInstallation.getChannels());
                        } else {
                            LogUtils.e("bmob移除订阅失败:" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Failures are ignored here; only a success updates the stored channels.
     */
    public void removechannel(String... datas) {
        BmobInstallationManager.getInstance()
                .unsubscribe(Arrays.asList(datas), new InstallationListener<BmobInstallation>() {

                    @Override
                    public void done(BmobInstallation bmobInstallation, BmobException e) {
                        if (e == null) {
                            FastSPUtils.getInstance().put("bmobpushchannel", (Set) bmobInstallation.getChannels());
                        }
                    }
                });
    }

    /**
     * Targets installations whose channels column contains the single given channel; the send
     * result is discarded, so the caller gets no success or error signal.
     */
    public void pushmessage(String channel, String msg) {
        BmobPushManager<BmobInstallation> bmobPush = new BmobPushManager();
        BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
        List<String> mlist = new ArrayList<>();
        mlist.add(channel);
        query.addWhereContainedIn("channels", mlist);
        bmobPush.setQuery(query);
        bmobPush.pushMessage(msg, new PushListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }

    /**
     * A null message sends nothing; a null or empty channel list falls back to the "bmob" channel,
     * so pushmessage(null, "hi") reaches installations subscribed to "bmob".
     */
    public void pushmessage(List<String> mlist, String msg) {
        if (msg == null) {
            return;
        }
        BmobPushManager<BmobInstallation> bmobPush = new BmobPushManager();
        BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
        if (mlist != null && mlist.size() > 0) {
            query.addWhereContainedIn("channels", mlist);
        } else {
            query.addWhereContainedIn("channels", Arrays.asList("bmob"));
        }
        bmobPush.setQuery(query);
        bmobPush.pushMessage(msg, new PushListener() {
            @Override
            public void done(BmobException e) {
                if (e == null) {
                    // Success and failure both post an EventMessage with code 2100 and differ only
                    // in the text, so subscribers must read the text to tell them apart.
                    EventBus.getDefault().post(new EventMessage(2100, "推送成功"));
                } else {
                    EventBus.getDefault().post(new EventMessage(2100, "推送异常：" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Targets every installation whose deviceType is "android"; the send result is ignored.
     */
    public void pushmessageAll(String msg) {
        BmobPushManager<BmobInstallation> bmobPush = new BmobPushManager();
        BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
        // 查询条件
        query.addWhereEqualTo("deviceType", "android");
        bmobPush.setQuery(query);
        // 推送内容就直接设置为获取到的消息内容
        bmobPush.pushMessage(msg, new PushListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }

    /**
     * The DEVICE_TYPE argument is compared with the installationId field, so it must hold an
     * installation id to reach that device; the send result is ignored.
     */
    public void pushmessageDevice(String DEVICE_TYPE, String msg) {
        BmobPushManager<BmobInstallation> bmobPush = new BmobPushManager();
        BmobQuery<BmobInstallation> query = BmobInstallation.getQuery();
        // 查询条件
        query.addWhereEqualTo("installationId", DEVICE_TYPE);
        bmobPush.setQuery(query);
        // 推送内容就直接设置为获取到的消息内容
        bmobPush.pushMessage(msg, new PushListener() {
            @Override
            public void done(BmobException e) {

            }
        });
    }


    /**
     * Runs the Bmob installation initialization on a new thread through RxJava; an initialization
     * error is logged at debug level with its error code and message, while a success logs nothing
     * from this listener.
     */
    protected static void setbmobpushtags() {
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                        BmobInstallationManager.getInstance().initialize(new InstallationListener<BmobInstallation>() {
                            @Override
                            public void done(BmobInstallation bmobInstallation, BmobException ex) {
                                if (ex != null) {
                                    LogUtils.d("bmobinstall err" + ex.getErrorCode() + "--" + ex.getMessage());
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Logs the succeed or failed string resource for each Boolean emitted; onError
                    // and onComplete do nothing.
                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            LogUtils.d(StringUtils.getString(R.string.text_setting_set_pushtag_succeed));
                        } else {
                            LogUtils.d(StringUtils.getString(R.string.text_setting_pushtag_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
