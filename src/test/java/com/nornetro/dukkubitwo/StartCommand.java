package com.nornetro.dukkubitwo;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.nornetro.backend.BackendServer;
import com.nornetro.dukkubitwo.chat.MediaProvider;
import com.nornetro.dukkubitwo.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): runs the app as Android would, with Robolectric as the host. It
 * starts the backend replacement, lets Robolectric create the manifest's Application, starts the
 * launcher activity (or -Dactivity=CLASS with -Dextras=k=v,k=v), follows each activity the app
 * starts and hands a finished one's result to the one that started it, takes the steps of -Dsteps
 * (separated by ';', listed in the README) and after each prints the screen and writes
 * target/start/NN.png. -Dgrant=PERMISSION,... grants permissions before the start; -Ddata=URI
 * starts the activity that takes a tapped link. A code texted to a phone prints as an sms line;
 * the step sms:ID types the last one where the screen asks for it. The device holds a few pictures
 * in its media store and a gallery that answers picks (file:N), a messaging app that takes shared
 * text, takes location fixes (gps:), pushes (push:), taps on its notifications (notification:N) and
 * calls (phone:). Another app that the app starts covers it until back (or the pick's answer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {StartCommand.DeviceActivity.class, StartCommand.DeviceWebView.class})
public class StartCommand {
    static {
        // as on a device, so that Retrofit calls back on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        // bindService of the app's own service creates it and hands its binder to the connection
        System.setProperty("robolectric.bindRealServices", "true");
        // a spinner tells its listener of a selection during its layout, with the row's view
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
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
    /** The device's pictures. */
    private final List<Uri> pictures = new ArrayList<>();
    /** The other app shown over the app (a chooser, the dialer, a browser, the gallery), the start that showed it and its screen. */
    private Intent away;
    private ShadowActivity.IntentForResult awayStart;
    private Activity awayCaller;

    @Test
    public void start() throws Exception {
        server = BackendServer.start();
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isBlank()) shadowOf(app).grantPermissions(permission.trim());
        }
        apps();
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
        open(extras(intent, System.getProperty("extras", "").split(",")), null);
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
        ActivityController<? extends Activity> old = stack.isEmpty() ? null : top();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        }
        callers.add(old == null ? null : old.get());
        started.add(forResult);
        // as Android does: the old screen pauses, the new one is set up, then the old one stops
        if (old != null) old.pause();
        stack.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        if (old != null) old.stop();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for the given time while the backend and worker threads answer; follows started and finished activities. */
    private void settle(long millis) throws Exception {
        settle(millis, 20);
    }

    /** Each 100 ms of the main looper's time takes sleep ms of the other threads' (real) time. */
    private void settle(long millis, long sleep) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(sleep);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // the instrumentation logs each start in both lists: this one carries the request code
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top().get()).getNextStartedActivityForResult();
                ComponentName c = next.getComponent();
                if (c == null || !c.getPackageName().equals(app.getPackageName())) leave(next, forResult);
                else open(next, forResult);
            }
            // as Android does: the finishing screen pauses, the one below comes back (with the
            // result it asked for), then the finishing one stops and is destroyed
            boolean topResumed = true;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity finished = stack.get(i).get();
                if (!finished.isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                boolean running = wasTop && topResumed && away == null;
                ActivityController<? extends Activity> gone = stack.remove(i);
                ShadowActivity.IntentForResult forResult = started.remove(i);
                Activity caller = callers.remove(i);
                if (running) gone.pause();
                boolean back = wasTop && away == null && !stack.isEmpty() && !top().get().isFinishing();
                if (back) top().restart();
                if (forResult != null && forResult.requestCode >= 0 && caller != null && !caller.isFinishing()) {
                    shadowOf(caller).receiveResult(forResult.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                if (back) top().resume();
                if (running) gone.stop();
                gone.destroy();
                if (wasTop) topResumed = back;
            }
        }
    }

    /** Another app comes over the app, which pauses and stops; the run prints what it was handed. */
    private void leave(Intent intent, ShadowActivity.IntentForResult forResult) {
        Intent shared = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String text = shared == null ? null : shared.getStringExtra(Intent.EXTRA_TEXT);
        System.out.println("  -> intent for another app: " + intent + (text != null ? " text=\"" + text + '"' : ""));
        if (stack.isEmpty() || away != null) return;
        away = intent;
        awayStart = forResult;
        awayCaller = top().get();
        top().pause().stop();
        // the dialer places the call
        if (Intent.ACTION_CALL.equals(intent.getAction())) app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, intent.getData().getSchemeSpecificPart()));
    }

    /** The other app closes: the app comes back, and the screen that started it for a result gets it. */
    private void comeBack(int result, Intent data) {
        away = null;
        if (stack.isEmpty()) return;
        top().restart();
        if (awayStart != null && awayStart.requestCode >= 0 && !awayCaller.isFinishing()) shadowOf(awayCaller).receiveResult(awayStart.intent, result, data);
        top().resume();
    }

    /** Puts each k=v given as a string extra, as the shell's am start does. */
    private static Intent extras(Intent intent, String[] pairs) {
        for (String extra : pairs) {
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        return intent;
    }

    /** The device's apps: a gallery with a few plain pictures in its media store, and the default messaging app, which takes shared text. */
    private void apps() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        int[] colours = {Color.rgb(200, 80, 60), Color.rgb(60, 140, 200), Color.rgb(90, 170, 90)};
        for (int colour : colours) {
            Uri picture = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (OutputStream out = app.getContentResolver().openOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pictures.add(picture);
        }
        ComponentName pick = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pick);
        for (String action : new String[]{Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("image/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(pick, filter);
        }
        ComponentName messaging = new ComponentName("com.android.messaging", "com.android.messaging.Share");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(messaging);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messaging, send);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(messaging.getPackageName());
        // the public folders (DCIM, ...) lie under the external storage, and a camera app takes pictures
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** The open dialog of the shown screen, the newest on top; a finished screen's windows went with it. */
    private Dialog dialog() {
        Dialog open = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && !stack.isEmpty() && c == top().get() && !top().get().isFinishing()) open = d;
        }
        return open;
    }

    private View find(String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        Dialog d = dialog();
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(res) : null;
        return v != null ? v : top().get().findViewById(res);
    }

    private void take(String step) throws Exception {
        if (stack.isEmpty() && !step.startsWith("push:") && !step.startsWith("notification:") && !step.startsWith("gps:") && !step.startsWith("phone:") && !step.startsWith("wait:")) {
            System.out.println("  the app is closed");
            return;
        }
        Dialog d = dialog();
        String[] p = step.split(":");
        if (step.startsWith("click:")) tap(find(step.substring(6)), step.substring(6));
        else if (step.startsWith("text:")) tap(byText(d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView(), step.substring(5)), step.substring(5));
        else if (step.startsWith("marker:")) {
            int n = Integer.parseInt(p[1]);
            boolean[] tapped = {false};
            for (Fragment f : top().get() instanceof FragmentActivity ? ((FragmentActivity) top().get()).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (f instanceof SupportMapFragment) ((SupportMapFragment) f).getMapAsync(map -> {
                    if (away == null && n < map.getMarkers().size()) {
                        map.clickMarker(map.getMarkers().get(n));
                        tapped[0] = true;
                    }
                });
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!tapped[0]) System.out.println("  not tapped: no marker " + n);
        } else if (step.startsWith("row:")) {
            View row = row(list(find(p[1])), Integer.parseInt(p[2]));
            if (row == null) System.out.println("  not tapped: " + p[1] + " has no row " + p[2]);
            else if (p.length > 3) tap(row.findViewById(app.getResources().getIdentifier(p[3], "id", app.getPackageName())), p[3]);
            else tap(row, "row " + p[2]);
        } else if (step.startsWith("page:")) {
            View pager = find(p[1]);
            if (pager instanceof ViewPager2) ((ViewPager2) pager).setCurrentItem(Integer.parseInt(p[2]));
            else if (pager instanceof ViewPager) ((ViewPager) pager).setCurrentItem(Integer.parseInt(p[2]));
            else System.out.println("  not tapped: no pager " + p[1]);
        } else if (step.startsWith("pick:")) {
            AbsSpinner spinner = (AbsSpinner) find(p[1]);
            if (spinner == null || spinner.getCount() <= Integer.parseInt(p[2])) System.out.println("  not picked: " + p[1] + " has no item " + p[2]);
            else spinner.setSelection(Integer.parseInt(p[2]));
        }
        else if (step.startsWith("background:")) {
            top().pause().stop();
            settle(Long.parseLong(p[1]), 100);
            top().restart().resume();
        }
        else if (step.startsWith("sms:")) type(p[1], lastCode);
        else if (step.startsWith("type:")) type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
        else if (step.startsWith("drag:")) {
            View v = find(p[1]);
            if (!tappable(v, p[1])) return;
            String[] from = p[2].split(","), to = p[3].split(",");
            int[] at = at(v);
            float x1 = at[0] + v.getWidth() * Float.parseFloat(from[0]), y1 = at[1] + v.getHeight() * Float.parseFloat(from[1]);
            float x2 = at[0] + v.getWidth() * Float.parseFloat(to[0]), y2 = at[1] + v.getHeight() * Float.parseFloat(to[1]);
            long down = SystemClock.uptimeMillis();
            touch(v.getRootView(), down, down, MotionEvent.ACTION_DOWN, x1, y1);
            for (int i = 1; i <= 10; i++) touch(v.getRootView(), down, down + 16L * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            touch(v.getRootView(), down, down + 176, MotionEvent.ACTION_UP, x2, y2);
        } else if (step.startsWith("time:")) {
            TimePicker picker = (TimePicker) byClass(d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView(), TimePicker.class);
            if (picker == null) System.out.println("  no time picker is shown");
            else {
                picker.setHour(Integer.parseInt(p[1]));
                picker.setMinute(Integer.parseInt(p[2]));
            }
        } else if (step.startsWith("date:")) {
            String[] ymd = p[1].split("-");
            DatePicker picker = (DatePicker) byClass(d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView(), DatePicker.class);
            if (picker == null) System.out.println("  no date picker is shown");
            else picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        } else if (step.startsWith("gps:")) {
            // the device's GPS gets a fix there
            LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(p[1].split(",")[0]));
            fix.setLongitude(Double.parseDouble(p[1].split(",")[1]));
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
        } else if (step.startsWith("push:")) {
            // Firebase hands the push to the app's messaging service, which Android creates
            Bundle push = new Bundle();
            for (String pair : step.substring(5).split("\\|")) push.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        } else if (step.startsWith("notification:")) {
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            shadowOf(notifications).getAllNotifications().get(Integer.parseInt(p[1])).contentIntent.send();
        } else if (step.startsWith("file:")) {
            // the gallery answers the screen's pick with the Nth picture; the camera writes it where it was asked to
            Uri picture = pictures.get(Integer.parseInt(p[1]));
            if (away == null || awayStart == null || awayStart.requestCode < 0) System.out.println("  no pick is waiting for a picture");
            else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(away.getAction())) {
                try (InputStream in = app.getContentResolver().openInputStream(picture); OutputStream out = app.getContentResolver().openOutputStream(away.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    in.transferTo(out);
                }
                comeBack(Activity.RESULT_OK, null);
            } else comeBack(Activity.RESULT_OK, new Intent().setData(picture));
        } else if (step.startsWith("web:")) {
            // a tap on a link inside the page: the app's client may take it, else the view loads it
            WebView web = (WebView) byClass(top().get().getWindow().getDecorView(), WebView.class);
            String url = step.substring(4);
            WebViewClient client = web == null ? null : shadowOf(web).getWebViewClient();
            if (web == null) System.out.println("  no web view is shown");
            else if (client == null || !client.shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
        } else if (step.startsWith("js:")) {
            // the page's script calls the object the app added under NAME
            WebView web = (WebView) byClass(top().get().getWindow().getDecorView(), WebView.class);
            String call = step.substring(3, step.indexOf(':', 3));
            String[] args = step.substring(step.indexOf(':', 3) + 1).split("\\|", -1);
            Object bridge = web == null ? null : shadowOf(web).getJavascriptInterface(call.substring(0, call.indexOf('.')));
            if (bridge == null) System.out.println("  the page has no " + call.substring(0, call.indexOf('.')));
            for (Method m : bridge == null ? new Method[0] : bridge.getClass().getDeclaredMethods()) {
                if (m.getName().equals(call.substring(call.indexOf('.') + 1)) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    Thread script = new Thread(() -> {
                        try {
                            m.invoke(bridge, (Object[]) args);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    });
                    script.start();
                    script.join();
                }
            }
        } else if (step.equals("back")) {
            // the back key goes to the shown window: another app, the open dialog or the screen
            if (away != null) comeBack(Activity.RESULT_CANCELED, null);
            else {
                View window = d != null ? d.getWindow().getDecorView() : top().get().getWindow().getDecorView();
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("dialog:")) {
            // an alert's buttons, where the open dialog has them
            int button = step.endsWith("positive") ? android.R.id.button1 : step.endsWith("negative") ? android.R.id.button2 : android.R.id.button3;
            View tapped = d == null ? null : d.getWindow().getDecorView().findViewById(button);
            if (tapped == null) System.out.println("  not tapped: " + (d == null ? "no dialog is open" : "the dialog has no " + p[1] + " button"));
            else tap(tapped, step);
        } else if (step.startsWith("activity:")) {
            // as the shell's am start: the screen starts over the current one
            Intent intent = new Intent().setClassName(app, p[1].startsWith(".") ? app.getPackageName() + p[1] : p[1]);
            open(extras(intent, p.length > 2 ? step.substring(step.indexOf(':', 9) + 1).split("\\|") : new String[0]), null);
        } else if (step.startsWith("phone:")) {
            // the call's state changes: the phone's listeners and its phone-state broadcast hear it
            int state = p[1].equals("offhook") ? TelephonyManager.CALL_STATE_OFFHOOK : p[1].equals("ringing") ? TelephonyManager.CALL_STATE_RINGING : TelephonyManager.CALL_STATE_IDLE;
            Set<TelephonyManager> phones = new HashSet<>();
            phones.add((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
            for (ActivityController<? extends Activity> c : stack) phones.add((TelephonyManager) c.get().getSystemService(Context.TELEPHONY_SERVICE));
            for (TelephonyManager phone : phones) shadowOf(phone).setCallState(state);
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE,
                    state == TelephonyManager.CALL_STATE_OFFHOOK ? TelephonyManager.EXTRA_STATE_OFFHOOK : state == TelephonyManager.CALL_STATE_RINGING ? TelephonyManager.EXTRA_STATE_RINGING : TelephonyManager.EXTRA_STATE_IDLE));
            // a call that ends closes the in-call screen
            if (state == TelephonyManager.CALL_STATE_IDLE && away != null && Intent.ACTION_CALL.equals(away.getAction())) comeBack(Activity.RESULT_CANCELED, null);
        } else if (step.startsWith("form:")) form(step.substring(5)); else if (!step.startsWith("wait:")) throw new IllegalArgumentException("unknown step " + step);
    }

    /** A finger's tap: a touch down and up at the centre of the view as shown, through its window. */
    private boolean tap(View v, String name) {
        if (!tappable(v, name)) return false;
        int[] at = at(v);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(v.getRootView(), down, down, MotionEvent.ACTION_DOWN, x, y);
        touch(v.getRootView(), down, down + 50, MotionEvent.ACTION_UP, x, y);
        return true;
    }

    /** A finger reaches only a view that is shown, has a size and is enabled; the run says why it can't. */
    private boolean tappable(View v, String name) {
        String why = v == null ? "is not on the screen" : away != null ? "is behind another app" : !v.isShown() ? "is not shown" : v.getWidth() == 0 || v.getHeight() == 0 ? "has no size"
                : !v.isEnabled() ? "is disabled" : null;
        Dialog d = dialog();
        if (why == null && d != null && d.getWindow() != null && v.getRootView() != d.getWindow().getDecorView()) why = "is behind the open dialog";
        if (why == null) {
            // scrolled into sight, as a user's swipe would
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int[] at = at(v);
            View root = v.getRootView();
            if (at[0] + v.getWidth() / 2 >= root.getWidth() || at[1] + v.getHeight() / 2 >= root.getHeight() || at[0] + v.getWidth() / 2 < 0 || at[1] + v.getHeight() / 2 < 0) {
                why = "is off the screen";
            }
        }
        if (why != null) System.out.println("  not tapped: " + name + " " + why);
        return why == null;
    }

    private static int[] at(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger on the field focuses it (the field it leaves loses its focus), then the keyboard types; a field the finger can't reach keeps its text. */
    private void type(String id, String text) {
        View v = find(id);
        if (tap(v, id)) ((EditText) v).setText(text);
    }

    private static View byClass(View v, Class<?> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byClass(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private View byText(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // the text as the view shows it (a PIN box shows its digits as dots)
        TextView t = v instanceof TextView ? (TextView) v : null;
        if (t != null && label.equals((t.getTransformationMethod() != null ? t.getTransformationMethod().getTransformation(t.getText(), t) : t.getText()).toString())) return v;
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
        if (!(list instanceof RecyclerView || list instanceof AdapterView)) return null;
        if (list instanceof RecyclerView && (((RecyclerView) list).getAdapter() == null || ((RecyclerView) list).getAdapter().getItemCount() <= position)
                || list instanceof AdapterView && (((AdapterView<?>) list).getAdapter() == null || ((AdapterView<?>) list).getAdapter().getCount() <= position)) return null;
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
        if (away != null) out.append("another app is shown over it: ").append(away.getAction()).append('\n');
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
            // the phone's notification shade
            List<android.app.Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            for (int i = 0; i < posted.size(); i++) {
                String line = "notification " + i + ": " + posted.get(i).extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + posted.get(i).extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\n";
                if (inbox.add(line)) out.append(line);
            }
            // what the Draveza collector replacement received: each session's open, and the screens of its close
            for (JsonObject session : server.store.table("draveza_sessions").values()) {
                StringBuilder screens = new StringBuilder();
                for (JsonObject event : server.store.table("draveza_events").values()) {
                    if (event.has("screen") && event.get("type").getAsInt() == 4353 && event.get("sessionId").equals(session.get("sessionId"))) {
                        screens.append(' ').append(event.get("screen").getAsString().replaceAll(".*\\.", ""));
                    }
                }
                String line = "collector: session " + session.get("sessionId").getAsString() + (session.has("closed") ? " closed, screens" + screens : " opened") + "\n";
                if (inbox.add(line)) out.append(line);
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

    /** The text of a page the backend replacement serves, as the web view would show it. */
    private static String page(WebView web) {
        String html = ((DeviceWebView) Shadow.extract(web)).html;
        if (html == null) return "";
        String text = html.replaceAll("(?s)<(script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        return " page=\"" + (text.length() > 300 ? text.substring(0, 300) + "…" : text) + '"';
    }

    /** A page of the backend replacement, fetched as the web view fetches it (with the app's headers, posted with the data, if there is any). */
    private static String fetch(String url, Map<String, String> headers, byte[] posted) {
        if (!url.startsWith(RuntimeEnvironment.getApplication().getString(R.string.server_address))) return null;
        try {
            URL u = new URL(url);
            // the web view sends the address percent-encoded
            u = new URL(new java.net.URI(u.getProtocol(), null, u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null).toASCIIString());
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            if (headers != null) headers.forEach(c::setRequestProperty);
            if (posted != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(posted);
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return "(" + e + ")";
        }
    }

    /** Submits the shown page's form as its button would: to its action, with its method, its fields' values and the given ones. */
    private void form(String given) throws Exception {
        WebView web = (WebView) byClass(top().get().getWindow().getDecorView(), WebView.class);
        String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
        String html = web == null ? null : ((DeviceWebView) Shadow.extract(web)).html;
        Matcher form = html == null ? null : Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(html);
        if (form == null || !form.find()) {
            System.out.println("  no form is shown");
            return;
        }
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        Matcher field = Pattern.compile("(?is)<(input|select|textarea)([^>]*)>(?:(.*?)</\\1>)?").matcher(form.group(2));
        while (field.find()) {
            String name = attribute(field.group(2), "name"), type = attribute(field.group(2), "type");
            if (name == null || type != null && type.matches("(?i)submit|button|image|reset|file")
                    || type != null && type.matches("(?i)checkbox|radio") && !field.group(2).matches("(?is).*\\bchecked\\b.*")) continue;
            String value = attribute(field.group(2), "value");
            if (field.group(1).equalsIgnoreCase("textarea")) value = field.group(3);
            if (field.group(1).equalsIgnoreCase("select")) {
                Matcher option = Pattern.compile("(?is)<option([^>]*)>([^<]*)").matcher(field.group(3) == null ? "" : field.group(3));
                while (option.find()) {
                    if (value == null || option.group(1).matches("(?is).*\\bselected\\b.*")) value = attribute(option.group(1), "value") != null ? attribute(option.group(1), "value") : option.group(2).trim();
                }
            }
            fields.put(name, value == null ? "" : value);
        }
        for (String pair : given.split("\\|")) {
            if (pair.contains("=")) fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            data.append(data.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
        }
        String action = attribute(form.group(1), "action");
        String target = new URL(new URL(url), action == null || action.isEmpty() ? url : action).toString();
        if ("post".equalsIgnoreCase(attribute(form.group(1), "method"))) web.postUrl(target, data.toString().getBytes(StandardCharsets.UTF_8));
        else {
            // a page's own navigation: the app's client may take it
            String get = target.replaceAll("\\?.*", "") + "?" + data;
            WebViewClient client = shadowOf(web).getWebViewClient();
            if (client == null || !client.shouldOverrideUrlLoading(web, get)) web.loadUrl(get);
        }
    }

    /** An attribute's value in a tag, its entities read. */
    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("(?is)\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(tag);
        if (!m.find()) return null;
        String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
        return value.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private void views(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000 || v instanceof WebView) {
            out.append("  ").append(v.getId() > 0x7f000000 ? app.getResources().getResourceEntryName(v.getId()) + " " : "").append(v.getClass().getSimpleName());
            if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof WebView) out.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl()).append(page((WebView) v));
            View list = list(v);
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) out.append(" items=").append(((RecyclerView) list).getAdapter().getItemCount());
            if (list instanceof AdapterView && ((AdapterView<?>) list).getAdapter() != null) out.append(" items=").append(((AdapterView<?>) list).getAdapter().getCount());
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The device's screens: a back press that nothing takes finishes the screen through its own finish(), as Android's does. */
    @Implements(Activity.class)
    public static class DeviceActivity extends ShadowActivity {
        @RealObject private Activity real;

        @Implementation
        @Override
        protected void onBackPressed() {
            real.finish();
        }
    }

    /**
     * The device's web view: each load (a post too) becomes its page, kept in its history, and the
     * app's clients hear it start and finish; a javascript: address runs in the page (which here
     * runs no scripts); back shows the page before from its cache.
     */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @RealObject private WebView real;
        /** The shown page as the backend replacement sent it (null for another server's), and each page loaded, as its cache keeps them. */
        String html;
        private final Map<String, String> cache = new java.util.HashMap<>();

        /** It takes the room its layout gives it (where that is open, a screen's height), and is laid out there. */
        @Implementation
        protected void onMeasure(int width, int height) {
            int screen = real.getResources().getDisplayMetrics().heightPixels;
            reflector(Frame.class, real).setMeasuredDimension(View.MeasureSpec.getSize(width),
                    View.MeasureSpec.getMode(height) == View.MeasureSpec.UNSPECIFIED ? screen : View.MeasureSpec.getSize(height));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(Frame.class, real).setFrame(left, top, right, bottom);
        }

        /** A view's own measure and frame, which the browser engine would set. */
        @ForType(View.class)
        interface Frame {
            void setMeasuredDimension(int width, int height);

            @Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            show(url, headers, null);
        }

        @Implementation
        protected void postUrl(String url, byte[] data) {
            show(url, null, data);
        }

        private void show(String url, Map<String, String> headers, byte[] data) {
            if (url.startsWith("javascript:")) return;
            html = fetch(url, headers, data);
            cache.put(url, html);
            pushEntryToHistory(url);
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url, headers);
        }

        @Implementation
        @Override
        protected void goBack() {
            if (!canGoBack()) return;
            super.goBack();
            html = cache.get(getUrl());
            super.loadUrl(getUrl(), null);
        }
    }
}
