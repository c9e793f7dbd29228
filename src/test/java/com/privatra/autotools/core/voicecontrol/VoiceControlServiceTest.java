package com.privatra.autotools.core.voicecontrol;

import com.privatra.launch.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.speech.StandInEventManager;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.constant.MyPermissionConstants;
import com.privatra.ui.voicecontrol.VoiceMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The voice switch starts the service; a wake word opens the voice screen; a command word bound to a task runs its script; an unknown word does nothing. */
@RunWith(RobolectricTestRunner.class)
public class VoiceControlServiceTest {

    @Test
    public void switchStartsServiceWakeWordOpensScreenCommandRunsScript() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        shadowOf(app).grantPermissions(MyPermissionConstants.GROUP_WAKEUP);
        File out = new File(app.getFilesDir(), "voice-" + System.nanoTime() + ".txt");
        ScriptTask task = new ScriptTask();
        task.setName("日记任务");
        task.setSource(ScriptTask.FROM_STRING);
        task.setPath("var w = new java.io.FileWriter('" + out.getPath() + "'); w.write('ran'); w.close();");
        task.setWakeupword("打开日记本");
        AppDatabase.getInstance().scriptTaskDao().insert(task);

        // the voice control switch row is turned on
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceControlSwitchView row = new VoiceControlSwitchView(host);
        host.setContentView(row);
        row.findViewById(R.id.sw_button).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(VoiceControlService.class.getName(), start.getComponent().getClassName());
        ServiceController<VoiceControlService> controller = Robolectric.buildService(VoiceControlService.class, start).create().startCommand(0, 1);
        assertTrue(VoiceControlService.running);
        assertEquals(1, StandInEventManager.started("wp").size());

        // the wake word is heard: the voice screen opens with it
        StandInEventManager.feed("wp.data", "{\"word\":\"叮当叮当\"}");
        Intent screen = null;
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            screen = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(screen);
        assertEquals(VoiceMessageActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("叮当叮当", screen.getStringExtra("wakeupword"));

        // recognition runs (the notification's "识别" button), and the command word is heard
        controller.withIntent(new Intent(app, VoiceControlService.class).setAction("startRecognService")).startCommand(0, 2);
        assertEquals(1, StandInEventManager.feed("asr.partial", "{\"result_type\":\"final_result\",\"best_result\":\"打开日记本。\"}"));
        for (int i = 0; i < 200 && !out.exists(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the bound script ran", out.exists());

        // an unknown two-character word is looked up as an app name; there is none, so nothing opens
        out.delete();
        StandInEventManager.feed("asr.partial", "{\"result_type\":\"final_result\",\"best_result\":\"天气\"}");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(out.exists());

        // a partial result runs nothing
        StandInEventManager.feed("asr.partial", "{\"result_type\":\"partial_result\",\"best_result\":\"打开日记本\"}");
        Thread.sleep(300);
        assertFalse(out.exists());

        controller.destroy();
        assertFalse(VoiceControlService.running);
        assertTrue(StandInEventManager.started("wp").isEmpty());
    }

    @Test
    public void withoutMicrophonePermissionNothingStartsAndCloseListedAppsStopWakeUp() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceControlSwitchView row = new VoiceControlSwitchView(host);
        host.setContentView(row);
        row.findViewById(R.id.sw_button).performClick();
        ShadowLooper.idleMainLooper();
        // the app first explains the permissions; the service is not started
        assertNull(shadowOf(app).getNextStartedService());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());

        // the service runs: an app of the close list stops listening, any other app starts it again
        ServiceController<VoiceControlService> controller = Robolectric.buildService(VoiceControlService.class,
                new Intent(app, VoiceControlService.class).setAction("startwakeupService")).create().startCommand(0, 1);
        assertEquals(1, StandInEventManager.started("wp").size());
        controller.get().onAppOpen("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        assertTrue(StandInEventManager.started("wp").isEmpty());
        controller.get().onAppOpen("com.example.notes", "com.example.notes.Main");
        assertEquals(1, StandInEventManager.started("wp").size());
        controller.destroy();
    }


    @Test
    public void phoneCommandsRunThroughTheAccessibilityService() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new android.content.ComponentName(app, com.privatra.autotools.core.accessibility.AccessibilityService.class).flattenToString());
        ServiceController<com.privatra.autotools.core.accessibility.AccessibilityService> a11y =
                Robolectric.buildService(com.privatra.autotools.core.accessibility.AccessibilityService.class).create();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(a11y.get(), "onServiceConnected");
        shadowOf(a11y.get()).setCanDispatchGestures(true);
        ServiceController<VoiceControlService> controller = Robolectric.buildService(VoiceControlService.class,
                new Intent(app, VoiceControlService.class).setAction("startRecognService")).create().startCommand(0, 1);

        StandInEventManager.feed("asr.partial", "{\"result_type\":\"final_result\",\"best_result\":\"返回。\"}");
        java.util.List<Integer> actions = shadowOf(a11y.get()).getGlobalActionsPerformed();
        for (int i = 0; i < 100 && actions.isEmpty(); i++) Thread.sleep(20);
        assertEquals(java.util.Collections.singletonList(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK), actions);

        StandInEventManager.feed("asr.partial", "{\"result_type\":\"final_result\",\"best_result\":\"上滑\"}");
        for (int i = 0; i < 100 && shadowOf(a11y.get()).getGesturesDispatched().isEmpty(); i++) Thread.sleep(20);
        assertEquals(1, shadowOf(a11y.get()).getGesturesDispatched().size());
        assertEquals(1, actions.size());

        controller.destroy();
        a11y.destroy();
    }
}
