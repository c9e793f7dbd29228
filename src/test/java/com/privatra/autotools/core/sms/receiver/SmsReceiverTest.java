package com.privatra.autotools.core.sms.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.SmsCodeRegex;
import com.privatra.autotools.core.sms.service.SmsReceiveService;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** An incoming SMS with a verification code has the code copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    @Test
    public void codeIsCopiedByKeywordOrUserRuleAndPlainSmsDoesNothing() throws Exception {
        assertEquals("123456", receive("【银行】您的验证码 123456，5分钟内有效。"));

        SmsCodeRegex rule = new SmsCodeRegex();
        rule.regex = "口令([A-Z0-9]{6})";
        Thread insert = new Thread(() -> AppDatabase.getInstance().smsCodeRegexDao().insert(rule));
        insert.start();
        insert.join();
        assertEquals("AB12CD", receive("您的登录口令AB12CD，请勿告诉他人。"));

        assertEquals("AB12CD", receive("今晚一起吃饭吗？7点见"));
    }

    /** the system broadcasts the SMS; the receiver hands it to the service; returns the clipboard after */
    private String receive(String body) throws Exception {
        Intent sms = new Intent(SmsReceiver.SMS_RECEIVED)
                .putExtra("pdus", new Object[]{Screens.smsPdu("10086", body)})
                .putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the SMS receiver started no service", start);
        assertEquals(SmsReceiveService.class.getName(), start.getComponent().getClassName());
        CharSequence before = text(clipboard.getPrimaryClip());
        Robolectric.buildService(SmsReceiveService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            CharSequence now = text(clipboard.getPrimaryClip());
            if (now != null && !now.equals(before)) return now.toString();
        }
        return before == null ? null : before.toString();
    }

    private static CharSequence text(ClipData clip) {
        return clip == null ? null : clip.getItemAt(0).getText();
    }
}
