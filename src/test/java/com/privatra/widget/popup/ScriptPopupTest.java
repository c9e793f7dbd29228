package com.privatra.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ScriptPageView;
import com.privatra.autotools.core.widget.holder.ScriptViewHolder;
import com.privatra.autotools.core.widget.jsonedit.JsonEditView;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;
import com.privatra.event.AppActionRunner;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.market.ScriptMarketActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A market script shared as a QR code; the scanned text opens ScriptPopup with that script. */
@RunWith(RobolectricTestRunner.class)
public class ScriptPopupTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void sharedQrCodeOpensTheScriptOnTheOtherSide() throws Exception {
        Screens.waitForConfig();
        ScriptMarketActivity market = Robolectric.buildActivity(ScriptMarketActivity.class).setup().get();
        Pref.recordTime("lastrewardadvice");
        ScriptPageView[] page = new ScriptPageView[1];
        Screens.waitFor(() -> (page[0] = Screens.first(market.getWindow().getDecorView(), ScriptPageView.class)) != null
                && page[0].recyclerView.getAdapter().getItemCount() > 0);
        ScriptViewHolder hello = Screens.rowOf(page[0].recyclerView, (ScriptViewHolder h) -> h.tv_title, "你好世界");

        // "more" -> "二维码分享": a dialog with the QR code
        hello.it_more.performClick();
        ShadowLooper.idleMainLooper();
        Screens.firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码分享").performClick();
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = qrOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(text.startsWith("sharescript:"));

        // the other device scans it: ScriptPopup shows the script
        AppActionRunner.handlerscanresult(market, 0, text);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JsonEditView json = Screens.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), JsonEditView.class);
        Script received = JSON.parseObject(json.getJson(), Script.class);
        assertEquals("你好世界", received.getName());
        assertEquals("http://127.0.0.1:8765/script/s1/hello.js", received.getPath());

        // a bare id ("sharescript:<id>") is fetched from the server; run, save and download tapped
        // as the sheet opens, before the script arrives, do nothing
        AppActionRunner.handlerscanresult(market, 0, "sharescript:s1");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            for (int id : new int[] {R.id.run, R.id.save, R.id.download}) sheet.findViewById(id).performClick();
        }, 500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JsonEditView byId = Screens.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), JsonEditView.class);
        assertTrue(Screens.waitUntil(() -> byId.getJson().startsWith("{")));
        assertEquals("http://127.0.0.1:8765/script/s1/hello.js", JSON.parseObject(byId.getJson(), Script.class).getPath());
    }

    private static Bitmap qrOf(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Bitmap b = qrOf(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
