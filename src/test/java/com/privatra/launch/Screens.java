package com.privatra.launch;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.config.AppConfigManager;

import static org.junit.Assert.assertTrue;

/** Test helpers shared by the test files: the texts and views a screen shows, list rows, bounded waits that run the main looper, an SMS PDU. */
public final class Screens {
    private Screens() {
    }

    /** The texts of the shown TextViews under v, one a line. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The visible TextView under v with exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Lays the view out on a 480x2000 screen (so lists make their rows). */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
    }

    /** Runs the main looper (its clock 100 ms a round, so frames are drawn) until the condition holds (at most 10 s). */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /** The first view of this type at or under v, shown or not (or null). */
    public static <T> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** The first TextView at or under v with exactly this text, shown or not (or null). */
    public static TextView firstText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = firstText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Binds each item of the list's adapter to a new holder; the first whose label shows this text (or null). */
    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> H row(RecyclerView list, Function<H, TextView> label, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (label.apply((H) holder).getText().toString().equals(text)) return (H) holder;
        }
        return null;
    }

    /** Like row(...), but a missing row fails the test. */
    public static <H extends RecyclerView.ViewHolder> H rowOf(RecyclerView list, Function<H, TextView> label, String text) {
        H holder = row(list, label, text);
        if (holder == null) throw new AssertionError("no row " + text);
        return holder;
    }

    /** Runs due main-looper tasks and sleeps 25 ms, up to this many rounds, until the condition holds; whether it holds. */
    public static boolean poll(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    /** poll(done, 200) (about 5 s), failing the test ("timed out") when the condition still does not hold. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", poll(done, 200));
    }

    /** waitFor the config of the start to be applied (the server's, or the saved or bundled one when it fails), as the splash does. */
    public static void waitForConfig() throws InterruptedException {
        waitFor(() -> AppConfigManager.INSTANCE.getConfigState() > 0);
    }

    /** Waits for a view with this text to show under root (laying it out meanwhile). */
    public static View waitFor(View root, String text) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> {
            layout(root);
            return (found[0] = find(root, text)) != null;
        });
        return found[0];
    }

    /** Waits for a showing dialog whose texts contain this text. */
    public static Dialog waitForDialog(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a toast with this text was shown in this test (the app's toasts carry their own view). */
    public static boolean toastShown(String text) {
        for (android.widget.Toast toast : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && text.equals(texts(toast.getView()).trim())) return true;
        }
        return false;
    }

    /**
     * ARouter keeps the application of its first init, and Robolectric makes a new application for each
     * test: routes opened in this test start from this test's application.
     */
    public static void routeFromThisApp() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** A GSM SMS-DELIVER PDU (no service centre, national number, UCS-2 body), as the "pdus" extra of SMS_RECEIVED carries it. */
    public static byte[] smsPdu(String from, String body) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        pdu.write(0x00); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol id
        pdu.write(0x08); // UCS-2
        pdu.writeBytes(new byte[]{0x52, 0x21, 0x61, 0x21, 0x00, 0x00, 0x00}); // time stamp
        byte[] text = body.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.writeBytes(text);
        return pdu.toByteArray();
    }
}
