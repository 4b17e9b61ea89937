/*
 * Static helpers used across the SDK for touch and view handling: scaling sizes by Core's scale,
 * locating views and list items, and deriving string identifiers for views, screens and stored
 * keys. They also hash device identifiers, read the network type and permissions, and do small
 * file and window tasks. Many methods catch exceptions and return a fallback (0, false, an empty
 * string or "sdk_no_id"), some of them reporting through ErrorReporter. Several read shared
 * singletons such as Core, Preferences and ScreenManager, so their results depend on Core's scale,
 * API key and screen width at call time.
 */
package io.draveza.service.main.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.draveza.service.main.Core;
import io.draveza.service.main.event.TouchEvent;
import io.draveza.service.main.key.IDravezaAPI;
import io.draveza.service.main.key.DravezaAPI;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.Preferences;
import io.draveza.service.main.logging.ViewListenerInspector;
import io.draveza.service.main.logging.ViewTreeWalker;
import io.draveza.service.main.screen.ScreenManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

public class HabitUtils {
    /**
     * Scratch result for findTouchPosition, made static so the anonymous visitor can assign it;
     * each call resets it to 0 before walking.
     */
    public static int touchPosition = 0;
    /**
     * When passed as the first argument of ViewUtils.createLayoutParams below API 26, this value
     * selects window type 2006 instead of 2003.
     */
    public static int UNSET_MARKER = -1;
    public static int UNSET_COORDINATE = -2;
    private static final String TAG = "d";
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * A Core scale of -1 is treated as unset and replaced by 1. Example: scale 2.5 turns 10 into
     * 25, and the cast truncates, so 1.5 at scale 1 gives 1.
     */
    public static int toScaledPixels(float pixelSize) {
        float scale = Core.getInstance().scale;
        float s = (scale == -1) ? 1 : scale;
        return (int) (pixelSize * s);
    }

    /**
     * Walks the current screen's view tree from its root, starting at level 0, and returns the
     * level the walker reports for targetView. It returns 0 when the view is not met, so a match
     * at the root also gives 0.
     */
    public static int findTouchPosition(View targetView, ScreenManager manager) {
        touchPosition = 0;
        ViewTreeWalker.create(new ViewTreeWalker.ViewVisitor() {
            @Override
            public void visit(View view, int level) {
                try {
                    if (targetView == view) {
                        touchPosition = level;
                    }
                } catch (Exception e) {
                    touchPosition = 0;
                }
            }
        }).walkViews(manager.getCurrentScreen().getRootLayout(), 0);
        return touchPosition;
    }

    public static Point getDisplaySize(Display display) {
        Point size = new Point();
        size.x = display.getWidth();
        size.y = display.getHeight();
        return size;
    }

    /**
     * Visible rows come from the list's children by offset from the first visible position; other
     * positions are built fresh by the adapter with no recycled view. Example: first visible 10
     * with 5 children covers 10..14, so position 12 returns child 2 while 20 asks the adapter. Any
     * failure is reported and gives null.
     */
    public static View getListItemView(int position, AbsListView view) {
        try {
            int first = view.getFirstVisiblePosition();
            int last = first + view.getChildCount() - 1;

            return position >= first && position <= last ? view.getChildAt(position - first) : view.getAdapter().getView(position, null, view);
        } catch (Exception e) {
            ErrorReporter.reportError("getViewByPosition", e);
            return null;
        }
    }

    /**
     * Formats a millisecond offset as sign, hours and minutes, dropping seconds. Example: 19800000
     * ms is 330 minutes, giving "+05:30"; -3600000 gives "-01:00".
     */
    public static String formatUtcOffset(int millis) {
        char sign;
        int minutes = millis / 1000 / 60;
        if (minutes < 0) {
            sign = '-';
            minutes = -minutes;
        } else {
            sign = '+';
        }
        return String.format("%c%02d:%02d", sign, minutes / 60, minutes % 60);
    }

    /**
     * Writes a JPEG at the given quality to root/name, replacing any existing file, since
     * FileOutputStream truncates. The path is returned even when the bitmap is null or writing
     * failed, so the result alone does not show whether a file exists.
     */
    public static String saveBitmap(Bitmap bitmap, String root, String name, int quality) {
        File file = new File(root, name);
        OutputStream stream = null;
        try {
            if (bitmap != null) {
                file.createNewFile();
                stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getPath();
    }

    /**
     * Tries, in order: the resource entry name, unless the id is one of the excluded values or the
     * parent is a ListView; then a navigation menu item's title; then the view's text; then
     * "ClassName (position)". Example: an unnamed Button with no text at position 3 gives "Button
     * (3)". An exception in the first stage returns whatever id holds, and one in the text stage
     * gives "sdk_no_id".
     */
    public static String getViewId(View view, int position) {
        String id;
        id = "";
        try {
            int viewId = view.getId();
            // getResourceName throws for an id with no resource entry; that lands in the catch
            // below, which returns the still-empty id.
            if (viewId != -1 && viewId != 0 && viewId != 1 && viewId != 2 && viewId != 5 && viewId != 7 && view.getResources() != null) {
                id = view.getResources().getResourceName(view.getId());
            } else {
                id = "";
            }

            // Views directly inside a ListView are never identified by resource name and fall
            // through to menu title, text or position.
            if (!TextUtils.isEmpty(id) && !(view.getParent() instanceof ListView)) {
                return id;
            } else if (isNavigationMenuItem(view)) {
                return ViewListenerInspector.getMenuItemTitle(view);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getIdForView", e);
            return id;
        }
        try {
            id = getTextContent(view);
            if (TextUtils.isEmpty(id) || id.equalsIgnoreCase("")) {
                id = view.getClass().getSimpleName() + " (" + position + ")";
            }
        } catch (Exception e) {
            id = "sdk_no_id";
        }
        return id;
    }

    /**
     * Asks for the "SHA" digest over the UTF-8 bytes and prints it as unsigned hex through
     * BigInteger, which drops leading zeros, so the result can be shorter than 40 characters.
     * Either checked exception is rethrown unchecked.
     */
    public static String sha1(String input) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA");
            byte[] result = mDigest.digest(input.getBytes("UTF-8"));
            return new BigInteger(1, result).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Orientation 1 means portrait and any other value landscape; virtual keys leave out the
     * screen key. Example: ("Home", "btn", 2, false) gives "Home::btn::$LANDSCAPE$", and an empty
     * objectKey gives "Home::$LANDSCAPE$".
     */
    public static String buildPageKey(String screenKey, String objectKey, int orientation, boolean virtual) {
        if (virtual) {
            return objectKey + "::" + (orientation == 1 ? "$PORTRAIT$" : "$LANDSCAPE$");
        } else if (!TextUtils.isEmpty(objectKey)) {
            return screenKey + "::" + objectKey + "::" + (orientation == 1 ? "$PORTRAIT$" : "$LANDSCAPE$");
        } else {
            return screenKey + "::" + (orientation == 1 ? "$PORTRAIT$" : "$LANDSCAPE$");
        }
    }

    public static void showToast(final Context context, final String message, final int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Only the start and click coordinates are set to -1; the end coordinates keep their values.
     */
    public static void resetCoordinates(TouchEvent touchEvent) {
        touchEvent.setStartY(-1);
        touchEvent.setClickY(-1);
        touchEvent.setClickX(-1);
        touchEvent.setStartX(-1);
    }

    /**
     * Children are deleted before their directory, because File.delete does not remove a non-empty
     * directory. When listFiles returns null the method stops without deleting that directory, and
     * the result of each delete call is not checked.
     */
    public static void deleteRecursively(File path) {
        try {
            if (path.isDirectory()) {
                if (path.listFiles() == null) {
                    return;
                }
                for (File child : path.listFiles()) {
                    deleteRecursively(child);
                }
            }
            path.delete();
        } catch (Exception e) {
            ErrorReporter.reportError("deleteDir", e);
        }
    }

    /**
     * Acts only when the ScreenManager context is an Activity, and applies the flags on its UI
     * thread. Turning on sets FLAG_NOT_TOUCHABLE as well as FLAG_KEEP_SCREEN_ON, so the window
     * also stops receiving touches; turning off clears both.
     */
    public static void setKeepScreenOn(final boolean keepOn) {
        try {
            final Context context = ScreenManager.getInstance().getContext();
            if (context != null && (context instanceof Activity)) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (keepOn) {
                            ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            ((Activity) context).getWindow().addFlags(
                                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            ((Activity) context).getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            ((Activity) context).getWindow().clearFlags(
                                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                });
            }
        } catch (Exception e) {
            ErrorReporter.reportError("setUserTouchControl", e);
        }
    }

    /**
     * True once the stored session count is above 1.
     */
    public static boolean isMultiSession() {
        return Preferences.getInstance().getSessionCount() > 1;
    }

    /**
     * Strict bounds test in screen coordinates, so a point exactly on an edge counts as outside.
     * Example: a view at (100, 200) sized 50x50 contains (120, 220) but not (100, 220). Any
     * exception gives false.
     */
    public static boolean isPointInView(float x, float y, View view) {
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int viewX = location[0];
            int viewY = location[1];

            if (x > viewX && x < viewX + view.getWidth() && y > viewY && y < viewY + view.getHeight()) {
                Rect rect = new Rect();
                view.getDrawingRect(rect);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * INTERNET is checked before ACCESS_NETWORK_STATE; the first permission missing is logged and
     * gives false, as does any exception.
     */
    public static boolean hasNetworkPermissions(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            int hasInternet = pm.checkPermission(Manifest.permission.INTERNET, context.getPackageName());
            int hasStatePermission = pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName());

            if (hasInternet != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Please insert <uses-permission android:name=\"android.permission.INTERNET\" /> into your AndroidManifest.xml.");
                return false;
            } else if (hasStatePermission != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Please insert <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> into your AndroidManifest.xml.");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A non-empty key passed in is used as is, without reading the manifest. On success the key in
     * use is written both to Core and to Preferences.
     */
    public static boolean setupApiKey(Context context, IDravezaAPI api_key) {
        try {
            if (api_key == null || TextUtils.isEmpty(api_key.getAPIKey())) {
                // The manifest meta-data "dravezaApiKey" is read only when no usable key was
                // passed in. An empty value or a failed lookup returns false before anything is
                // stored.
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle == null) return false;
                if (bundle != null) {
                    String jsonData = (String) bundle.get("dravezaApiKey");
                    if (!TextUtils.isEmpty(jsonData)) {
                        api_key = new DravezaAPI(jsonData);
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        ViewUtils.getMainInstance().api = api_key;
        ViewUtils.getPreferences().setApi(api_key);

        return true;
    }

    /**
     * True only when the view's left edge lies strictly between 0 and Core's screen width. A view
     * starting at x = 0 therefore counts as not horizontally visible.
     */
    public static boolean isVisibleHorizontally(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0] > 0 && location[0] < Core.getInstance().screenWidth;
    }

    /**
     * Returns 3 when there is no active network or on error, 2 for wifi, 4 for ethernet and 20 for
     * other type names. Mobile or cellular starts at 1 and is refined by subtype into 5, 6 or 7,
     * staying 1 for an unlisted subtype. Example: mobile with subtype "LTE" gives 7. Names are
     * compared lowercased in Locale.US.
     */
    public static int getNetworkType(Context context) {
        int networkType = 3;
        try {
            ConnectivityManager myConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = myConnManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                String toString = activeNetwork.getTypeName().toLowerCase(Locale.US);
                if (toString.equals("wifi")) {
                    networkType = 2;
                } else if (toString.toLowerCase().equals("ethernet")) {
                    networkType = 4;
                } else if (toString.equals("mobile") || toString.equals("cellular")) {
                    networkType = 1;
                    toString = activeNetwork.getSubtypeName().toLowerCase(Locale.US);
                    if (toString.equals("gsm") || toString.equals("gprs") || toString.equals("edge")) {
                        networkType = 5;
                    } else if (toString.startsWith("cdma") || toString.equals("umts") || toString.equals("1xrtt") || toString.equals("ehrpd") || toString.equals("hsupa") || toString.equals("hsdpa") || toString.equals("hspa")) {
                        networkType = 6;
                    } else if (toString.equals("lte") || toString.equals("umb") || toString.equals("hspa+")) {
                        networkType = 7;
                    }
                } else {
                    networkType = 20;
                }
            }
        } catch (Exception e) {
            // A missing ACCESS_NETWORK_STATE permission makes getActiveNetworkInfo throw a
            // SecurityException, which ends up here.
            Log.e(TAG, "Please insert <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> into your AndroidManifest.xml.");
            ErrorReporter.reportError("getNetworkStat", e);
        }

        return networkType;
    }

    // 0: too short to count, 1/2: vertical, 3/4: horizontal
    public static int getSwipeDirection(TouchEvent event) {
        try {
            float dx = Math.abs(event.getEndX() - event.getStartX());
            float dy = Math.abs(event.getEndY() - event.getStartY());

            // Movements shorter than 10 scaled pixels return 0, and a tie between dx and dy counts
            // as vertical. Example at scale 1: from (0, 0) to (30, -40), dx is 30 and dy is 40, so
            // the distance is 50; dy is larger and Y decreased, giving 2.
            int distance = (int) Math.sqrt(dx * dx + dy * dy);
            if (distance < HabitUtils.toScaledPixels(10)) {
                return 0;
            }

            if (dx > dy) {
                if (event.getEndX() > event.getStartX()) {
                    return 3;
                } else {
                    return 4;
                }
            } else if (event.getEndY() > event.getStartY()) {
                return 1;
            } else {
                return 2;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Below HONEYCOMB_MR2 the returned point stays at (0, 0).
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getDisplaySizeCompat(Display display) {
        Point size = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
        }
        return size;
    }

    /**
     * Joins milliseconds since boot with a random int that may be negative, with no separator,
     * e.g. "123456" and "-42" give "123456-42".
     */
    public static String generateSessionId() {
        Random rand = new Random();
        return String.valueOf(SystemClock.elapsedRealtime()) + String.valueOf(rand.nextInt());
    }

    /**
     * A child of a ListView or GridView takes the parent's resource name plus "::ITEM", so every
     * item of one list shares an id. An unnamed navigation menu item uses its title, and anything
     * still empty becomes "sdk_no_id". On an exception, whatever id held is returned after
     * reporting.
     */
    public static String getItemId(View view) {
        String id = "";
        try {
            View targetView = (view.getParent() instanceof ListView || view.getParent() instanceof GridView) ? (View) view.getParent() : view;

            int viewId = targetView.getId();
            if (viewId != -1 && viewId != 0 && viewId != 1 && viewId != 2 && viewId != 5 && viewId != 7 && targetView.getResources() != null) {
                id = targetView.getResources().getResourceName(targetView.getId());
            }

            if (targetView instanceof ListView) {
                if (!TextUtils.isEmpty(id)) {
                    id += "::" + "ITEM";
                }
            } else if (targetView instanceof GridView) {
                if (!TextUtils.isEmpty(id)) {
                    id += "::" + "ITEM";
                }
            } else if (view.getClass().getSimpleName().contains("NavigationMenuItemView") && TextUtils.isEmpty(id)) {
                id = ViewListenerInspector.getMenuItemTitle(view);
            }

            if (TextUtils.isEmpty(id)) {
                id = "sdk_no_id";
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getIdForView", e);
        }
        return id;
    }

    /**
     * Prefixes "af", and prepends "key-appId-" when either the API key or the app id is non-empty.
     * Example: key "K", app id "7" and base "x" give "K-7-afx"; an empty key gives "-7-afx", and
     * both empty give "afx".
     */
    public static String buildPrefixedKey(String baseKey) {
        String prefixedBase = "af" + baseKey;
        Core core = Core.getInstance();
        if (TextUtils.isEmpty(core.api.getAPIKey()) && TextUtils.isEmpty(core.getAppId())) {
            return prefixedBase;
        } else {
            return Core.getInstance().api.getAPIKey() + "-" + (Core.getInstance().getAppId() + "-" + prefixedBase);
        }
    }

    /**
     * Hashes the stored device id. When the id-saved flag is off and more than one session has
     * been counted, the model and OS release are appended before hashing. Only the plain branch
     * sets the flag, so a device that reaches the longer form keeps getting it on later calls.
     */
    public static String getDeviceId() {
        String deviceId = Preferences.getInstance().getDeviceId();
        boolean oldToken = Preferences.getInstance().isIdSaved();
        if (HabitUtils.isMultiSession() && !oldToken) {
            return HabitUtils.sha1(deviceId + Build.MODEL + Build.VERSION.RELEASE);
        } else {
            if (!oldToken) {
                Preferences.getInstance().setIdSaved(true);
            }
            return HabitUtils.sha1(deviceId);
        }
    }

    /**
     * A null ANDROID_ID, one shorter than 15 characters or one equal to the listed value is
     * replaced. The replacement is a 64-bit hex number from a Random seeded with "35" followed by
     * the length mod 10 of thirteen Build fields, so the same build properties give the same
     * replacement. An exception keeps whatever value was reached. The result is then hashed under
     * the same session rule as getDeviceId.
     */
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null || androidId.toLowerCase().equals("9774d56d682e549c") || androidId.length() < 15) {
                androidId = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                        (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() %
                        10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length()
                        % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length()
                        % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

                Random seededRandom = new Random(androidId.hashCode());
                androidId = new BigInteger(64, seededRandom).toString(16);
            }
        } catch (Exception e) {

        }
        boolean oldToken = ViewUtils.getPreferences().isIdSaved();
        if (HabitUtils.isMultiSession() && !oldToken) {
            return HabitUtils.sha1(androidId + Build.MODEL + Build.VERSION.RELEASE);
        } else {
            if (!oldToken) {
                ViewUtils.getPreferences().setIdSaved(true);
            }
            return HabitUtils.sha1(androidId);
        }
    }

    /**
     * Only TextView and its subclasses yield text; any other view, or a failure, gives an empty
     * string.
     */
    public static String getTextContent(View view) {
        String content = "";
        try {
            if (view instanceof TextView) {
                content = ((TextView) view).getText().toString();
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getObjectDetailInfo", e);
        }
        return content;
    }

    /**
     * Logs only while Core reports debug mode.
     */
    public static void debugLog(String msg) {
        if (Core.getInstance().isDebugMode()) {
            Log.d("sdkLog", "=> " + msg);
        }
    }

    /**
     * Backslashes are escaped first so the escapes added afterwards are not doubled, and CRLF is
     * handled before LF so a Windows line break becomes a single \n. Example: a'b becomes a\'b,
     * which can sit inside a quoted string literal.
     */
    public static String escapeForScript(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"").replace("\r\n", "\\n").replace("\n", "\\n");
    }

    /**
     * Matches any class whose simple name contains that text, so subclasses with such names count
     * too; a failure gives false.
     */
    public static boolean isNavigationMenuItem(View view) {
        try {
            return view.getClass().getSimpleName().contains("NavigationMenuItemView");
        } catch (Exception e) {

        }
        return false;
    }

    /** Name of a session's record file with the given extension (".txt", ".gz"). */
    public static String getFileName(String extension) {
        return "r" + extension;
    }

    /**
     * Requires VISIBLE and a non-empty on-screen rectangle; getGlobalVisibleRect returns false
     * when the view is fully clipped or off screen.
     */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    // a web view's children are its own workings, not the app's targets
    public static boolean isExcludedGroup(View view) {
        return view instanceof android.webkit.WebView;
    }

    /**
     * HorizontalScrollView is not a ScrollView subclass, so it is not counted here.
     */
    public static boolean isScrollable(View view) {
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof NestedScrollView) || (view instanceof RecyclerView);
    }

}
