package com.nornetro.dukkubitwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): runs the app as Android would, with Robolectric as the host. It
 * starts the backend replacement, lets Robolectric create the manifest's Application, starts the
 * launcher activity (or -Dactivity=CLASS with -Dextras=k=v,k=v), follows each activity the app
 * starts, takes the steps of -Dsteps (click:ID; type:ID=TEXT; back; dialog:positive|negative|neutral;
 * wait:MS, separated by ';') and after each prints the screen and writes target/start/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartCommand {
    static {
        // as on a device, so that Retrofit calls back on the main thread
        System.setProperty("java.vm.name", "Dalvik");
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;

    @Test
    public void start() throws Exception {
        BackendServer.start();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        open(intent);
        settle(3000);
        report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            take(step.trim());
            settle(step.startsWith("wait:") ? Long.parseLong(step.substring(5)) : 1000);
            report(step);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) top().pause().stop();
        stack.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for the given time while the backend and worker threads answer; follows started and finished activities. */
    private void settle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ComponentName c = next.getComponent();
                if (c == null) System.out.println("  -> intent for another app: " + next);
                else open(next);
            }
            boolean topGone = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    topGone |= i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                }
            }
            if (topGone && !stack.isEmpty()) top().restart().resume();
        }
    }

    private Dialog dialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return d;
        return null;
    }

    private View find(String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        Dialog d = dialog();
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(res) : null;
        return v != null ? v : top().get().findViewById(res);
    }

    private void take(String step) {
        Dialog d = dialog();
        if (step.startsWith("click:")) find(step.substring(6)).performClick();
        else if (step.startsWith("type:")) ((EditText) find(step.substring(5, step.indexOf('=')))).setText(step.substring(step.indexOf('=') + 1));
        else if (step.equals("back")) {
            if (d != null) d.onBackPressed();
            else top().get().onBackPressed();
        } else if (step.startsWith("dialog:")) {
            int which = step.endsWith("positive") ? AlertDialog.BUTTON_POSITIVE : step.endsWith("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
            if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
            else ((AlertDialog) d).getButton(which).performClick();
        } else if (!step.startsWith("wait:")) throw new IllegalArgumentException("unknown step " + step);
    }

    private void report(String step) throws Exception {
        StringBuilder out = new StringBuilder("== " + step + "\nactivity: " + (stack.isEmpty() ? "(none)" : top().get().getClass().getName()) + "\n");
        if (!stack.isEmpty()) views(top().get().getWindow().getDecorView(), out);
        Dialog d = dialog();
        if (d != null) {
            out.append("dialog: ").append(d.getClass().getName()).append('\n');
            views(d.getWindow().getDecorView(), out);
        }
        for (Toast toast : shadowOf(app).getShownToasts()) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : "");
            if (toast.getView() != null) views(toast.getView(), out.append('\n'));
            else out.append('\n');
        }
        ShadowToast.reset();
        System.out.print(out);

        if (stack.isEmpty()) return;
        View root = top().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File png = new File("target/start/" + String.format("%02d", shot++) + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screen: " + png);
    }

    private void views(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
            out.append("  ").append(app.getResources().getResourceEntryName(v.getId())).append(" ").append(v.getClass().getSimpleName());
            if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
