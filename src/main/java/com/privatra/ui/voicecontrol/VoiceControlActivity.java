/*
 * Chat-style voice control screen. Pressing record starts the recognition service, and final
 * recognition results arrive over EventBus and appear as text messages in the chat. sendword hands
 * a non-empty word to the action manager on a CPU thread pool. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.privatra.ui.voicecontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.aip.asrwakeup3.core.wakeup.WakeUpResult;
import com.baidu.speech.utils.LogUtil;
import com.blankj.utilcode.util.ThreadUtils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.entity.ChatContent;
import com.privatra.autotools.core.voicecontrol.VoiceControlManager;
import com.privatra.autotools.core.voicecontrol.recog.RecogEvent;
import com.privatra.event.AppActionRunner;
import com.privatra.taskbinder.ActionManager;
import com.privatra.ui.BaseActivity;
import com.privatra.widget.TitleBarLayout;
import com.privatra.widget.chat.ChatLayout;
import com.privatra.widget.chat.base.ChatInfo;
import com.privatra.widget.input.InputLayout;
import com.privatra.widget.message.MessageInfo;
import com.privatra.widget.message.MessageInfoUtil;
import com.privatra.widget.message.MessageLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceControlActivity extends BaseActivity{
    private TitleBarLayout mTitleBar;
    ChatLayout mChatLayout;

    public List<ChatContent> contents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any recording can start, so recognition events reach the subscribers
        // below; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mChatLayout = new ChatLayout(this);
        setContentView(mChatLayout);
        mChatLayout.initDefault();
        ChatInfo info = new ChatInfo();
        info.setChatName("语音控制");
        info.setId("voicecontrol");
        info.setType(2);
        mChatLayout.setChatInfo(info);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setRightIcon(com.privatra.autotools.R.drawable.ic_settings_applications_black_48dp);
        // The settings icon on the right opens the voice control configuration popup, and the left
        // button closes the screen.
        mTitleBar.setOnRightClickListener((v)->{
            AppActionRunner.showVoiceControlConfigPopup(this);
        });
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceControlActivity.this.finish();
            }
        });
        //设置长按事件
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1,messageInfo,view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onUserNameLongClick(View view, int position, MessageInfo messageInfo) {

            }
        });
        mChatLayout.getInputLayout().setAudioRecordListener(new InputLayout.AudioRecordListener() {
            @Override
            public void startRecord() {
                // Starting a recording starts recognition; releasing it does nothing here.
                speak();
            }

            @Override
            public void stopRecord() {
            }
        });
    }

    private void runWordCommand(String word) {
        // Runs the command off the main thread; the callbacks are empty, so neither the result nor
        // a failure is reported back to the screen.
        ThreadUtils.executeByCpu(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                ActionManager.Companion.getActionmanager().runCommandWord(word);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    public void speak() {
        VoiceControlManager.startRecognservice(this);
    }

    public void sendword(String word) {
        // Null or empty words are skipped before any background task is started.
        if (TextUtils.isEmpty(word))
            return;
        runWordCommand(word);
    }

    @Subscribe
    public void receiveRecognEvent(RecogEvent recogEvent) {
        // Only final results reach the chat; NLU and partial results are received and ignored.
        if (recogEvent.isFinalResult()) {
            input(recogEvent);
        } else if (recogEvent.isNluResult()) {
        } else if (recogEvent.isPartialResult()) {
        }
    }

    private void input(RecogEvent recogEvent) {
        // bestResult becomes the text of a new message added to the chat layout.
        MessageInfo info = MessageInfoUtil.buildTextMessage(recogEvent.bestResult);
        mChatLayout.sendMessage(info, false);
    }

    @Subscribe
    public void recviveRecognEvent(WakeUpResult result) {
        LogUtil.d("voice receivewakeupevent");
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
