package com.nornetro.dukkubitwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The start command (README): runs the app as Android would, with Robolectric as the host. It
 * starts the backend replacement, lets Robolectric create the manifest's Application, starts the
 * launcher activity (or -Dactivity=CLASS with -Dextras=k=v,k=v), follows each activity the app
 * starts and hands a finished one's result to the one that started it, takes the steps of -Dsteps
 * (separated by ';', listed in the README) and after each prints the screen and writes
 * target/start/NN.png. -Dgrant=PERMISSION,... grants permissions before the start; -Ddata=URI
 * starts the activity that takes a tapped link. A code texted to a phone prints as an sms line;
 * the step sms:ID types the last one where the screen asks for it.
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
    /** For each screen of the stack: the intent that started it, its request code and the screen that started it. */
    private final List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;
    private BackendServer server;
    private final Set<String> inbox = new HashSet<>();
    private String lastCode;

    @Test
    public void start() throws Exception {
        server = BackendServer.start();
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isBlank()) shadowOf(app).grantPermissions(permission.trim());
        }
        String name = System.getProperty("activity", "");
        String data = System.getProperty("data", "");
        Intent intent = !data.isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(data)).addCategory(Intent.CATEGORY_BROWSABLE)
                : name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        if (!data.isEmpty()) {
            // a tapped link goes to the activity whose intent filter takes it
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, target.activityInfo.name);
        }
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        open(intent, null);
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
    private void open(Intent intent, ShadowActivity.IntentForResult forResult) throws Exception {
        callers.add(stack.isEmpty() ? null : top().get());
        started.add(forResult);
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
                // the instrumentation logs each start in both lists: this one carries the request code
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top().get()).getNextStartedActivityForResult();
                ComponentName c = next.getComponent();
                if (c == null) System.out.println("  -> intent for another app: " + next);
                else open(next, forResult);
            }
            boolean topGone = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity finished = stack.get(i).get();
                if (finished.isFinishing()) {
                    topGone |= i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                    ShadowActivity.IntentForResult forResult = started.remove(i);
                    Activity caller = callers.remove(i);
                    if (forResult != null && forResult.requestCode >= 0 && caller != null && !caller.isFinishing()) {
                        shadowOf(caller).receiveResult(forResult.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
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

    private void take(String step) throws Exception {
        Dialog d = dialog();
        String[] p = step.split(":");
        if (step.startsWith("click:")) find(step.substring(6)).performClick();
        else if (step.startsWith("text:")) tap(byText(d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView(), step.substring(5)));
        else if (step.startsWith("marker:")) {
            for (Fragment f : ((FragmentActivity) top().get()).getSupportFragmentManager().getFragments()) {
                if (f instanceof SupportMapFragment) ((SupportMapFragment) f).getMapAsync(map -> map.clickMarker(map.getMarkers().get(Integer.parseInt(p[1]))));
            }
        } else if (step.startsWith("row:")) {
            View row = row(list(find(p[1])), Integer.parseInt(p[2]));
            if (p.length > 3) tap(row.findViewById(app.getResources().getIdentifier(p[3], "id", app.getPackageName())));
            else if (list(find(p[1])) instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) list(find(p[1]));
                list.performItemClick(row, Integer.parseInt(p[2]), list.getItemIdAtPosition(Integer.parseInt(p[2])));
            }
            else tap(row);
        } else if (step.startsWith("page:")) {
            View pager = find(p[1]);
            if (pager instanceof ViewPager2) ((ViewPager2) pager).setCurrentItem(Integer.parseInt(p[2]));
            else ((ViewPager) pager).setCurrentItem(Integer.parseInt(p[2]));
        } else if (step.startsWith("pick:")) ((AbsSpinner) find(p[1])).setSelection(Integer.parseInt(p[2]));
        else if (step.startsWith("background:")) {
            top().pause().stop();
            settle(Long.parseLong(p[1]));
            top().restart().resume();
        }
        else if (step.startsWith("sms:")) ((EditText) find(p[1])).setText(lastCode);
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

    /** A finger's tap lands on the view and goes to the nearest one that takes clicks. */
    private void tap(View v) {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : v).performClick();
    }

    private View byText(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** The list itself, or the one a frame (a sticky-header list) holds as its child. */
    private static View list(View v) {
        if (v instanceof RecyclerView || v instanceof AdapterView || !(v instanceof FrameLayout)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AdapterView) return child;
        }
        return v;
    }

    /** The list scrolls the row into sight, as a user's swipe would, and lays it out. */
    private View row(View list, int position) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
        }
        AdapterView<?> adapterView = (AdapterView<?>) list;
        adapterView.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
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
        // the phone's inbox: the codes that the message service (not rebuilt) would text to a phone
        synchronized (server.store) {
            for (String[] kept : new String[][]{{"auth_numbers", "auth_number"}, {"sms_sent", "key"}}) {
                for (Map.Entry<String, JsonObject> sms : server.store.table(kept[0]).entrySet()) {
                    String line = "sms to " + sms.getKey() + ": " + sms.getValue().get(kept[1]).getAsString() + "\n";
                    if (inbox.add(line)) {
                        out.append(line);
                        lastCode = sms.getValue().get(kept[1]).getAsString();
                    }
                }
            }
        }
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
            if (v instanceof WebView) out.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
            View list = list(v);
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) out.append(" items=").append(((RecyclerView) list).getAdapter().getItemCount());
            if (list instanceof AdapterView && ((AdapterView<?>) list).getAdapter() != null) out.append(" items=").append(((AdapterView<?>) list).getAdapter().getCount());
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
