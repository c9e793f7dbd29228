/*
 * Handles the actions offered on a script item: showing banner and native ads, checking and
 * launching a script run, collecting the script as a task, opening timer settings and the "more"
 * hint. payScriptWithRun checks the script level, the login state and the local coin balance on a
 * new thread and emits a status code (-1, 0, 1, 7 or 100). Its observer maps each code either to a
 * message plus a dialog, or to running the script on a cached thread pool. Outcomes go to the
 * optional ResultListener, and dialogs are built on the weakly held Context given at construction.
 * Several actions read the logged-in user's "level" value through User.getObjectByKey.
 */
package com.privatra.autotools.core.script;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.advice.AdviceManager;
import com.privatra.autotools.core.execution.ScriptExecution;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.autotools.core.task.TaskManager;
import com.privatra.autotools.ui.tasksetting.TaskWakupSettingActivity;
import com.privatra.bmob.UserManager;
import com.privatra.bmob.data.usermake.User;
import com.privatra.config.bean.config.Pay;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.BasePref;
import com.privatra.event.EventMessage;
import com.privatra.network.download.DownloadManager;
import com.privatra.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class UserAdviceCoinScriptItemListener implements ScriptItemListener {
    private int userlevel;
    /**
     * Optional receiver of (flag, message) outcomes. It is null when the one-argument constructor
     * is used, so every call site checks it first.
     */
    private ResultListener resultListener;

    /**
     * 出现提示的上下文
     */
    private WeakReference<Context> mcontext;

    public UserAdviceCoinScriptItemListener(Context context) {
        // Held weakly so this listener does not keep the context from being garbage-collected;
        // dialogs call get() at the moment they are shown.
        this.mcontext = new WeakReference<>(context);
        this.userlevel = 0;
        this.resultListener=null;
    }

    public UserAdviceCoinScriptItemListener(Context context,  ResultListener resultListener) {
        this.mcontext = new WeakReference<>(context);
        this.userlevel = 0;
        this.resultListener=resultListener;
    }

    public UserAdviceCoinScriptItemListener(Context context, int userlevel,  ResultListener resultListener) {
        this.mcontext = new WeakReference<>(context);
        this.userlevel = 0;
        this.resultListener=resultListener;
    }

    @Override
    public void showBanner(ViewGroup viewGroup) {
        // Uses the container's own context rather than the stored one, so ads work even if the
        // stored context is gone.
        AdviceManager.getInstance().showBanner(viewGroup.getContext(), viewGroup, null);
    }

    @Override
    public void showNative(ViewGroup viewGroup) {
        AdviceManager.getInstance().showNative(viewGroup.getContext(), viewGroup, null);
    }

    @Override
    public void payScript(Object object) {

    }

    /**
     * 确保所有必须程序 如金币检验 等级检验无误后再执行脚本操作
     */
    @Override
    public void payScriptWithRun(Object object) {
        // Cast up front so the run branch below can reuse the same Script. A non-Script argument
        // throws ClassCastException here, before anything is subscribed.
        Script runScript = (Script) object;
        // The checks run on a fresh thread through subscribeOn. With no observeOn, onNext and the
        // dialogs it shows also run on that thread.
        Observable
                .create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        Script script = (Script) object;
                        //脚本付费类型为公开
                        if (script.getLevel() <= 0) {
                            // Level 0 or below means no level gate, so only the coin price decides
                            // whether the script may run.
                            Pay pay = script.getPay();
                            // 如果脚本为金币公开无需付费 直接执行
                            if (pay.getCoin() <= 0 && pay.getDaymoney() <= 0) {
                                // A free script has both coin and daymoney at 0 or below, for
                                // example 0 and 0. It reports success and emits 100 without
                                // touching the balance.
                                if (resultListener != null)
                                    resultListener.onAction(true,"\u516c\u5f00\u811a\u672c\u65e0\u987b\u4ed8\u8d39");
                                emitter.onNext(100);
                                emitter.onComplete();
                                return;
                            }
                            //判断当前的金币数量是否能够购买
                            if (BasePref.getLocalUserCoin() >= script.getPay().getCoin()) {
                                //金币充足 直接进行执行
                                BasePref.addLocalUserCoin(-script.getPay().getCoin());
                                // Equality counts as enough. For example, a balance of 50 and a
                                // price of 30 leave 20 stored locally before 100 is emitted, so
                                // the coins are spent before the run starts. A shortfall emits 7
                                // instead.
                                emitter.onNext(100);
                                emitter.onComplete();
                            } else {
                                //金币不足
                                emitter.onNext(7);
                            }
                        } else {
                            //脚本有等级要求
                            if (User.isLogin()) {
                                //判断等级是否满足脚本运行所需等级
                                if ((int) User.getObjectByKey("level") >= script.getLevel()) {
                                    //判断金币是否充足可进行购买
                                    if (BasePref.getLocalUserCoin() >= script.getPay().getCoin()) {
                                        //金币充足 直接进行执行
                                        BasePref.addLocalUserCoin(-script.getPay().getCoin());
                                        // A level-gated script needs a user level at least the
                                        // script's level plus enough coins, charged the same way
                                        // as above. Too few coins emits 0 here, not the 7 used for
                                        // ungated scripts.
                                        emitter.onNext(100);
                                    } else {
                                        //金币不足 提示获取金币
                                        emitter.onNext(0);
                                    }
                                } else {
                                    //等级不足
                                    emitter.onNext(1);
                                }

                            } else {
                                // Sticky, so an EventBus subscriber that registers later still
                                // receives this code-8 message. It is posted before the -1 status
                                // that shows the login dialog.
                                EventBus.getDefault().postSticky(new EventMessage(8, null));
                                emitter.onNext(-1);
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer o) {

                        // Each status code becomes a callback message and a dialog, or a script
                        // run. Code 7 passes false to the callback and every other handled code
                        // passes true. Code 200 is treated like 100, although the checks above
                        // never emit it.
                        switch (o) {
                            //未登录
                            case -1:
                                if (resultListener != null)
                                    resultListener.onAction(true,"\u5f53\u524d\u7528\u6237\u672a\u767b\u5f55,\u8bf7\u5148\u767b\u5f55\u540e\u518d\u8fd0\u884c");
                                // The dialog is built on the weakly held context.
                                // canceledOnTouchOutside(false) keeps it open until a button is
                                // pressed, and both button callbacks are empty.
                                DialogUtils.show(new MaterialDialog.Builder(mcontext.get())
                                        .title("\u811a\u672c\u63d0\u9192")
                                        .content("\u5f53\u524d\u7528\u6237\u672a\u767b\u5f55,\u8bf7\u5148\u767b\u5f55\u540e\u518d\u8fd0\u884c")
                                        .positiveText("\u53bb\u767b\u5f55")
                                        .canceledOnTouchOutside(false)
                                        .negativeText("\u53d6\u6d88")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                            }
                                        }).build());

                                break;
                            //金币不足
                            case 0:
                                // Reached only from the level-gated branch, when the user's level
                                // is high enough but the coins are not.
                                if (resultListener != null)
                                    resultListener.onAction(true,"\u5f53\u524d\u7528\u6237\u91d1\u5e01\u6570\u5c0f\u4e8e\u8be5\u6b21\u811a\u672c\u8fd0\u884c\u6570\u91cf\u8bf7\u5148\u83b7\u53d6\u91d1\u5e01");
                                DialogUtils.show(new MaterialDialog.Builder(mcontext.get())
                                        .title("\u811a\u672c\u63d0\u9192")
                                        .content("\u5f53\u524d\u7528\u6237\u91d1\u5e01\u6570\u5c0f\u4e8e\u8be5\u6b21\u811a\u672c\u8fd0\u884c\u6570\u91cf\u8bf7\u5148\u83b7\u53d6\u91d1\u5e01")
                                        .positiveText("\u83b7\u53d6\u91d1\u5e01")
                                        .canceledOnTouchOutside(false)
                                        .negativeText("\u53d6\u6d88")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                            }
                                        }).build());
                                break;
                            //等级不足
                            case 1:
                                // Reached when a logged-in user's level is below the script's
                                // level. No coins have been deducted on this path.
                                if (resultListener != null)
                                    resultListener.onAction(true,"\u5f53\u524d\u7528\u6237\u7b49\u7ea7\u5c0f\u4e8e\u811a\u672c\u6307\u5b9a\u7684\u7528\u6237\u7b49\u7ea7,\u8bf7\u5347\u7ea7\u540e\u518d\u8fd0\u884c");
                                DialogUtils.show(new MaterialDialog.Builder(mcontext.get())
                                        .title("\u811a\u672c\u63d0\u9192")
                                        .content("\u5f53\u524d\u7528\u6237\u7b49\u7ea7\u5c0f\u4e8e\u811a\u672c\u6307\u5b9a\u7684\u7528\u6237\u7b49\u7ea7,\u8bf7\u5347\u7ea7\u540e\u518d\u8fd0\u884c")
                                        .positiveText("\u53bb\u5347\u7ea7")
                                        .canceledOnTouchOutside(false)
                                        .negativeText("\u53d6\u6d88")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                            }
                                        }).build());
                                break;
                            case 7:
                                // Reached when an ungated script costs more coins than the local
                                // balance holds. This is the only case that reports false to the
                                // callback.
                                if (resultListener != null)
                                    resultListener.onAction(false,"\u5f53\u524d\u7528\u6237\u7b49\u7ea7\u5c0f\u4e8e\u811a\u672c\u6307\u5b9a\u7684\u7528\u6237\u7b49\u7ea7,\u8bf7\u5b8c\u6210\u4efb\u52a1\u5347\u7ea7\u7528\u6237\u7b49\u7ea7\u540e\u518d\u8fd0\u884c");
                                // Unlike the other three dialogs, this one does not call
                                // canceledOnTouchOutside(false), so it keeps the builder's default
                                // for outside touches.
                                DialogUtils.show(new MaterialDialog.Builder(mcontext.get())
                                        .title("\u811a\u672c\u63d0\u9192")
                                        .content("\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u6709\u8bef,\u8bf7\u68c0\u6d4b\u7f51\u7edc\u5e76\u786e\u4fdd\u662f\u6b63\u7248\u5e94\u7528")
                                        .positiveText("wifi\u8bbe\u7f6e")
                                        .negativeText("\u53d6\u6d88")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                            }
                                        }).build());
                                break;
                            //符合执行条件
                            case 100:
                            case 200:
                                // Success is reported before the script has actually started,
                                // because the run is submitted asynchronously below.
                                if (resultListener != null)
                                    resultListener.onAction(true,"\u6210\u529f\u8fd0\u884c");
                                // Runs the script on a cached pool so the status thread is not
                                // blocked. The returned ScriptExecution reaches onSuccess, where
                                // it is ignored.
                                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<ScriptExecution>() {
                                    @Override
                                    public ScriptExecution doInBackground() throws Throwable {
                                        return Scripts.INSTANCE.runScript(runScript);
                                    }

                                    @Override
                                    public void onSuccess(ScriptExecution result) {
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }

                    // Exceptions thrown inside subscribe, such as a failed cast, arrive here and
                    // end without any callback or dialog.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 脚本下载
     */
    @Override
    public void dowonload(Object source) {
        UserManager.getInstance().isDeveloper();
    }

    private void showScriptDownLoadDialog(String filePath) {
        DownloadManager.parseFileNameLocally(filePath);
    }

    /**
     * 收藏脚本
     */
    @Override
    public void star(Object object) {
        // Collecting is allowed only for VIP users. Other users get a false callback and a dialog
        // instead.
        if (UserManager.getInstance().isVip()) {
            Script script = (Script) object;
            // The task is stored on the CPU pool, so the ResultListener is called from a
            // background thread, not the main thread.
            ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    // The collected task is built from the script's name, description summary,
                    // source and path. The description must therefore be non-null.
                    TaskManager.getInstance().addTask(
                            ScriptTask.CollectTask
                                    (script.getName(), script.getDesc().getSummary(), script.getSource(), script.getPath())
                    );
                    if (resultListener != null)
                        resultListener.onAction(false, "\u6210\u529f\u6536\u85cf");
                    return true;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });

        } else {
            if (resultListener != null)
                resultListener.onAction(false, "\u5f53\u524d\u6ca1\u6709\u767b\u5f55\u65e0\u6cd5\u6536\u85cf\u8be5\u811a\u672c");

            DialogUtils.show(new MaterialDialog.Builder(mcontext.get())
                    .title("\u811a\u672c\u63d0\u9192")
                    .content("\u5f53\u524d\u6ca1\u6709\u6536\u85cf\u6743\u9650m\u65e0\u6cd5\u6536\u85cf\u8be5\u811a\u672c")
                    .positiveText("\u83b7\u53d6\u6536\u85cf\u6743\u9650")
                    .negativeText("\u53d6\u6d88")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The positive button routes through ARouter to the "androidjs/charge"
                            // path.
                            ARouter.getInstance().build("androidjs/charge").navigation();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build());
        }
    }

    /**
     * 定时脚本 已登录且等级大于0时打开定时设置页面
     */
    @Override
    public void timer(Object object) {
        // Only a logged-in user with a level above 0 opens the settings page. In every other case
        // nothing happens and no callback is made.
        if (User.isLogin()) {
            //判断等级是否大于0
            if ((int) User.getObjectByKey("level") > 0) {
                Script script = (Script) object;

                // The intent is built and started on the current top activity rather than the
                // stored context. It passes the script's name, source and path under the keys
                // task_name, task_source and path.
                Intent intent = new Intent(ActivityUtils.getTopActivity(), TaskWakupSettingActivity.class);
                intent.putExtra("task_name", script.getName());
                intent.putExtra("task_source", script.getSource());
                intent.putExtra("path", script.getPath());
                ActivityUtils.getTopActivity().startActivity(intent);
                if (resultListener != null)
                    resultListener.onAction(true, "\u524d\u5f80\u4efb\u52a1\u5b9a\u65f6\u8bbe\u7f6e\u9875\u9762");
            }
        }
    }


    /**
     * 点击了更多图标
     *
     * @param object 脚本
     * @param view   更多图标
     */
    @Override
    public void showMore(Object object, View view) {
        Script script = (Script) object;
        // The toast appears when the user is not logged in or has a level no higher than the
        // script level plus 100. For a script of level 2, a user needs level 103 or more to avoid
        // it. Short-circuiting means the level is never read when the user is logged out.
        if (!User.isLogin() || ((int) User.getObjectByKey("level")) <= script.getLevel() + 100) {
            ToastUtils.showShort("\u767b\u5f55\u8d85\u7ea7Vip\u6743\u9650\u529f\u80fd\u8005\u53ef\u4f7f\u7528");
        }
    }

}
