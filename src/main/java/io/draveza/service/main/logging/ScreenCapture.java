/*
 * Captures screenshots of the scrollable view that TouchTracker reports as the target, and saves
 * them as JPEG files on a background thread. startScreenShot on the singleton clears the running
 * flag of any earlier ScrollCaptureThread and starts a new one. The thread's run picks a capture
 * routine by the view's type. Each routine posts its drawing and scrolling work to the view's UI
 * thread with View.post, and the worker sleeps three seconds between steps, so the two threads
 * interleave by timing rather than by handshakes. The collected file paths go to the
 * ScreenShotCallback, which is then dispatched through DravezaSdk.
 */
package io.draveza.service.main.logging;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.draveza.service.main.Core;
import io.draveza.service.main.DravezaSdk;
import io.draveza.service.main.callback.ScreenShotCallback;
import io.draveza.service.main.screen.ScreenManager;
import io.draveza.service.main.screen.TouchTracker;
import io.draveza.service.main.util.HabitUtils;
import io.draveza.service.main.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ScreenCapture {

    /**
     * Current capture thread, replaced on every startScreenShot. The previous thread is only
     * signalled through its running flag and is never joined.
     */
    private ScrollCaptureThread scrollThread;

    private ScreenCapture() {
    }

    /**
     * Returns the dialog window's decor view. A missing window or a failed cast makes this return
     * null, and the exception is reported rather than thrown.
     */
    public static ViewGroup getDialogRootView(Dialog dialog) {
        ViewGroup viewGroup = null;
        try {
            Window window = dialog.getWindow();
            viewGroup = (ViewGroup) window.getDecorView();
        } catch (Exception e) {
            ErrorReporter.reportError("setViewGroup", e);
        }
        return viewGroup;
    }

    /**
     * Returns the decor view only when the context is an Activity whose decor view already exists.
     * peekDecorView is checked first because getDecorView would create the decor if it were
     * missing. A non-Activity context, a missing decor or any exception gives null.
     */
    public static ViewGroup getActivityRootView(Context context) {
        ViewGroup viewGroup = null;
        try {
            if (context instanceof Activity) {
                if (((Activity) context).getWindow().peekDecorView() != null) {
                    viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                    if (viewGroup == null) {
                        // The content view's root is used only if getDecorView returned null after
                        // peekDecorView did not.
                        viewGroup = (ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView();
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getViewGroup", e);
        }

        return viewGroup;
    }

    /**
     * Renders the Picture into a new ARGB_8888 bitmap of the picture's own size. Returns null if
     * allocation or drawing throws, for example when a width or height is zero.
     */
    private static Bitmap createBitmapFromPicture(Picture picture) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            picture.draw(canvas);
        } catch (Exception e) {
            ErrorReporter.reportError("getBitmapFromView", e);
        }

        return b;
    }

    /**
     * Draws the view into a bitmap of its current size. The background drawable is painted first
     * or, when the view has none, the bitmap is filled white, so the saved JPEG, which has no
     * alpha, gets an opaque background. Returns null on failure, such as a zero size before
     * layout.
     */
    private static Bitmap createBitmapFromView(View v) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(c);
            } else {
                c.drawColor(Color.WHITE);
            }
            v.draw(c);
        } catch (Exception e) {
            ErrorReporter.reportError("getBitmapFromView", e);
        }

        return b;
    }

    /**
     * Same steps as createBitmapFromView, but the caller chooses the bitmap height. The
     * nested-scroll capture uses this to ask for a bitmap taller than the view.
     */
    private static Bitmap createBitmapFromViewHeight(View v, int height) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(c);
            } else {
                c.drawColor(Color.WHITE);
            }
            v.draw(c);
        } catch (Exception e) {
            ErrorReporter.reportError("getBitmapFromView", e);
        }

        return b;
    }

    /**
     * Holder-idiom singleton: ScreenCaptureHolder, and with it INSTANCE, is initialised only on
     * the first call, and class initialisation runs once even under concurrent calls.
     */
    public static ScreenCapture getInstance() {
        return ScreenCaptureHolder.INSTANCE;
    }


    private static class ScreenCaptureHolder {
        private static final ScreenCapture INSTANCE = new ScreenCapture();
    }

    /**
     * save screen image as JPG
     * @param bitmap image to save
     * @param filePath target directory
     * @param filename target file name
     * @param scale quality value for Bitmap.compress()
     * @return path of the written file
     */
    private static String saveBitmapAsJpeg(Bitmap bitmap, String filePath, String filename, int scale) {
        // The path is returned even if creating or writing the file failed, because errors are
        // only printed; callers add it to their lists without checking.
        File file = new File(filePath, filename);
        OutputStream out = null;
        try {
            // createNewFile returns false when the file already exists; the stream then truncates
            // it and overwrites it.
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, scale, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getPath();
    }

    /**
     * The old thread sees running false only at its next loop check, so it may still finish one
     * more step after the new thread starts.
     */
    public void startScreenShot() {
        if (scrollThread != null) {
            scrollThread.running = false;
        }
        scrollThread = new ScrollCaptureThread();
        scrollThread.start();
    }

    /**
     * Worker for one capture. scrollCount and running are shared between the worker loop and the
     * runnables it posts to the UI thread, and either side may end the capture by clearing
     * running.
     */
    private static class ScrollCaptureThread extends Thread {

        /**
         * Number of capture steps taken so far. Every loop stops when it reaches 10.
         */
        private int scrollCount = 0;
        /**
         * Loop flag. Each capture routine resets it to true. It is cleared by the step limit, by a
         * posted step that reaches the end of the content, or by startScreenShot.
         */
        private boolean running = true;

        /**
         * Scrolls the WebView to the top, waits, then records the whole page with capturePicture
         * into one JPEG at quality 30. After a second three-second wait, the list is handed to the
         * callback; it holds that one path only if the posted step has run by then.
         */
        public void captureWebView(final ScreenShotCallback screenShotCallback, final WebView webView) {
            try {
                final ArrayList<String> imagePathList = new ArrayList<String>();
                final int webviewPadding = webView.getPaddingTop();
                final int WINDOW_HEIGHT = Core.getInstance().windowHeight;
                int webviewInset[] = new int[2];
                webView.getLocationOnScreen(webviewInset);

                final int webviewTop = webviewInset[1];
                scrollCount = 0;
                running = true;

                // The screen key is read before any scrolling, while the view is still in its
                // starting state.
                screenShotCallback.setScreenKey(ScreenManager.getInstance().getCurrentScreenKey());
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.scrollTo(0, 0);
                    }
                });
                // Gives the posted scroll time to take effect before the page is recorded.
                Thread.sleep(3000);
                webView.post(new Runnable() {

                    @Override
                    public void run() {
                        Bitmap bitmap = createBitmapFromPicture(webView.capturePicture());
                        String imagePath = saveBitmapAsJpeg(bitmap, ViewUtils.getStoragePath(), HabitUtils.generateSessionId() + ".JPG", 30);
                        imagePathList.add(imagePath);
                        Core.getInstance().postMessage(Core.STATUS_MESSAGE, "수집 완료!");
                    }
                });

                Thread.sleep(3000);
                screenShotCallback.setImagePaths(imagePathList);
            } catch (Exception e) {
                ErrorReporter.reportError("takeWebviewScreenShot", e);
            }
        }

        /**
         * Pages through the ListView. Each iteration posts one UI-thread step that draws the
         * visible area, starts a one-second smooth scroll by the view height minus its top
         * padding, and saves the shot at quality 100. The worker then sleeps three seconds. On the
         * last page only the new strip is kept. The loop makes at most 10 passes.
         */
        public void captureListView(final ScreenShotCallback screenShotCallback, final ListView listView) {
            try {
                Core.getInstance().postMessage("SCROLL_SCREEN","START");
                final ArrayList<String> imagePathList = new ArrayList<String>();
                final int listViewPadding = listView.getPaddingTop();
                final int WINDOW_HEIGHT = Core.getInstance().windowHeight;
                int listViewInset[] = new int[2];
                listView.getLocationOnScreen(listViewInset);

                // location buffer of the last visible child
                final int tempVel[] = new int[2];
                // position and hidden offset of the last visible item
                final int firstVisibleItem[] = new int[2];
                scrollCount = 0;
                running = true;

                screenShotCallback.setScreenKey(ScreenManager.getInstance().getCurrentScreenKey());

                final File saveFilePath = TouchTracker.getInstance().getScreenshotDirectory();

                // smoothScrollToPositionFromTop exists only from API 11, so older devices start
                // from their current position.
                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    listView.smoothScrollToPositionFromTop(0, 0);
                    Thread.sleep(3000);
                }

                while (running) {
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = createBitmapFromView(listView);
                                listView.smoothScrollBy(listView.getHeight() - listViewPadding, 1000);//1000밀리세컨 동안 스크롤

                                // End test: the step limit, or the adapter's last item is visible.
                                if (10 == scrollCount || listView.getAdapter().getCount() - 1 == listView.getLastVisiblePosition()) {
                                    // Height of the strip not yet saved. Take the window bottom,
                                    // then subtract the list's screen top, the current top of the
                                    // item remembered in the previous step and that item's
                                    // recorded offset. For example, with a window of 2000, a list
                                    // top of 200, the item's top at 900 and an offset of 100, the
                                    // strip is 2000 - 200 - 900 - 100 = 700 px.
                                    int lastItemHeight = WINDOW_HEIGHT - listViewInset[1] - HabitUtils.getListItemView(firstVisibleItem[0], listView).getTop() - firstVisibleItem[1];

                                    if (listView.getHeight() - lastItemHeight > 0) {
                                        // Keeps only the bottom lastItemHeight rows, so rows
                                        // already saved in the previous image are not repeated.
                                        // The crop happens only when that strip is shorter than
                                        // the list.
                                        bitmap = Bitmap.createBitmap(bitmap, 0, listView.getHeight() - lastItemHeight, listView.getWidth(), lastItemHeight);
                                        running = false;
                                    } else if (10 == scrollCount) {
                                        running = false;
                                    }
                                }

                                // While more pages follow, remember the last visible child for the
                                // next crop: its adapter position, and how many of its pixels lie
                                // above the list's bottom edge (list top + height - child top).
                                // The count is reset to 0 when the whole child shows.
                                if (running) {
                                    View lastView = listView.getChildAt(listView.getChildCount() - 1);

                                    lastView.getLocationOnScreen(tempVel);

                                    firstVisibleItem[1] = listViewInset[1] + listView.getHeight() - tempVel[1];
                                    if (firstVisibleItem[1] == lastView.getHeight()) {
                                        firstVisibleItem[1] = 0;
                                    }
                                    firstVisibleItem[0] = listView.getPositionForView(lastView);
                                }

                                String imagePath = saveBitmapAsJpeg(bitmap, saveFilePath.getPath(), HabitUtils.generateSessionId() + ".JPG", 100);
                                imagePathList.add(imagePath);

                                // Status message with the 1-based number of the image just saved.
                                Core.getInstance().postMessage(Core.STATUS_MESSAGE, (scrollCount + 1) + "장 수집 완료!");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorReporter.reportError("getListViewScreenShot in", e);
                            }
                        }
                    });
                    // Three seconds covers the one-second smooth scroll plus layout before the
                    // next step is posted.
                    Thread.sleep(3000);

                    scrollCount++;
                    if (scrollCount == 10) {
                        running = false;
                    }

                    // The same list reference is passed on every iteration, so it grows as the
                    // steps complete.
                    screenShotCallback.setImagePaths(imagePathList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.reportError("getListViewScreenShot", e);
            }
        }

        /**
         * Scrolls to the top, then on each step jumps to the bottom with fullScroll. Once the
         * scroll offset equals the one recorded in the previous step, or the limit test holds, it
         * draws one tall bitmap, saves it at quality 50 and stops. At most one image is produced.
         */
        public void captureNestedScrollView(final ScreenShotCallback screenShotCallback, final NestedScrollView scrollView) {
            try {
                final ArrayList<String> imagePathList = new ArrayList<>();
                final int scrollViewPadding = scrollView.getPaddingTop();
                final int WINDOW_HEIGHT = Core.getInstance().windowHeight;
                int scrollViewInset[] = new int[2];
                scrollView.getLocationOnScreen(scrollViewInset);
                int beforeScrollHeight[] = new int[1];

                // Visible content height from the view's padding edge to the window bottom. For
                // example, a window of 2000, a view top of 300 and padding of 20 give 1680.
                final int captureHeight = WINDOW_HEIGHT - scrollViewInset[1] - scrollViewPadding;
                final File saveFilePath = TouchTracker.getInstance().getScreenshotDirectory();

                screenShotCallback.setScreenKey(ScreenManager.getInstance().getCurrentScreenKey());
                scrollCount = 0;
                running = true;

                // -1 means no offset has been recorded yet, so the first step can never count as
                // unchanged.
                beforeScrollHeight[0] = -1;

                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, 0);
                    }
                });
                Thread.sleep(3000);
                while (running) {
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                                // capture once the scroll position stops changing or the limit is reached
                                if (10 == scrollCount || (beforeScrollHeight[0] != -1 && beforeScrollHeight[0] == scrollView.getScrollY())) {
                                    int scrollViewHeight = scrollView.getScrollY();
                                    // The height covers everything scrolled past plus one visible
                                    // screen; for example, an offset of 3000 plus 1680 gives 4680.
                                    int tempHeight = scrollViewHeight + captureHeight;

                                    // If the offset exceeds ten window heights, the height becomes
                                    // exactly ten window heights, which bounds the bitmap's
                                    // memory.
                                    if (scrollView.getScrollY() > WINDOW_HEIGHT * 10) {
                                        tempHeight = WINDOW_HEIGHT * 10;
                                    }

                                    Bitmap bitmap = createBitmapFromViewHeight(scrollView, tempHeight);
                                    String imagePath = saveBitmapAsJpeg(bitmap, saveFilePath.getPath(), HabitUtils.generateSessionId() + ".JPG", 50);
                                    imagePathList.add(imagePath);
                                    Core.getInstance().postMessage(Core.STATUS_MESSAGE, "수집 완료!");
                                    running = false;
                                }

                                // Recorded after the check, so the next step compares against this
                                // step's offset.
                                beforeScrollHeight[0] = scrollView.getScrollY();

                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorReporter.reportError("getNestedScrollViewScreenShot in", e);
                            }
                        }
                    });

                    Thread.sleep(3000);

                    scrollCount++;
                    if (scrollCount == 10) {
                        running = false;
                    }

                    screenShotCallback.setImagePaths(imagePathList);
                }
            } catch (Exception e) {
                ErrorReporter.reportError("getNestedScrollViewScreenShot", e);
            }
        }

        /**
         * Pages through the RecyclerView the same way captureListView does, using smoothScrollBy
         * and layout-manager positions. The end test casts to LinearLayoutManager; with another
         * manager each step throws, the error is reported, nothing is saved and the loop runs
         * until the limit.
         */
        public void captureRecyclerView(final ScreenShotCallback screenShotCallback, final RecyclerView recyclerView) {
            try {
                final ArrayList<String> imagePathList = new ArrayList<String>();
                final int listViewPadding = recyclerView.getPaddingTop();
                final int WINDOW_HEIGHT = Core.getInstance().windowHeight;
                int recyclerViewInset[] = new int[2];
                recyclerView.getLocationOnScreen(recyclerViewInset);

                // location buffer of the last visible child
                final int tempVel[] = new int[2];
                // position and hidden offset of the last visible item
                final int firstVisibleItem[] = new int[2];

                final File saveFilePath = TouchTracker.getInstance().getScreenshotDirectory();

                screenShotCallback.setScreenKey(ScreenManager.getInstance().getCurrentScreenKey());
                scrollCount = 0;
                running = true;

                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                });

                Thread.sleep(3000);

                while (running) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bitmap = createBitmapFromView(recyclerView);
                                recyclerView.smoothScrollBy(0, recyclerView.getHeight() - listViewPadding);

                                if (10 == scrollCount || (recyclerView.getAdapter().getItemCount() - 1) == ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                                        // findViewByPosition returns null when the remembered item
                                        // is no longer laid out. The resulting exception is caught
                                        // below, and that step saves nothing.
                                        View view = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItem[0]);
                                        int lastItemHeight = WINDOW_HEIGHT - recyclerViewInset[1] - view.getTop() - firstVisibleItem[1];

                                        if (recyclerView.getHeight() - lastItemHeight > 0) {
                                            bitmap = Bitmap.createBitmap(bitmap, 0, recyclerView.getHeight() - lastItemHeight, recyclerView.getWidth(), lastItemHeight);
                                            running = false;
                                        } else if (10 == scrollCount) {
                                            running = false;
                                        }
                                }

                                // Remembers the last child's adapter position and how many of its
                                // pixels show above the bottom edge, reset to 0 when it is fully
                                // visible. The next crop uses these values.
                                if (running) {
                                    ViewGroup vg = recyclerView;
                                    View lastView = vg.getChildAt(vg.getChildCount() - 1);

                                    lastView.getLocationOnScreen(tempVel);

                                    firstVisibleItem[1] = recyclerViewInset[1] + recyclerView.getHeight() - tempVel[1];
                                    if (firstVisibleItem[1] == lastView.getHeight()) {
                                        firstVisibleItem[1] = 0;
                                    }
                                    firstVisibleItem[0] = recyclerView.getLayoutManager().getPosition(lastView);
                                }

                                String imagePath = saveBitmapAsJpeg(bitmap, saveFilePath.getPath(), HabitUtils.generateSessionId() + ".JPG", 100);
                                imagePathList.add(imagePath);
                                Core.getInstance().postMessage(Core.STATUS_MESSAGE, (scrollCount + 1) + "장 수집 완료!");
                            } catch (Exception e) {
                                e.printStackTrace();
                                ErrorReporter.reportError("getRecyclerViewScreenShot in", e);
                            }
                        }
                    });
                    Thread.sleep(3000);

                    scrollCount++;
                    if (scrollCount == 10) {
                        running = false;
                    }

                    screenShotCallback.setImagePaths(imagePathList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.reportError("getRecyclerViewScreenShot", e);
            }
        }

        /**
         * Looks up the target view, and its callback keyed by the view's identity hash, from
         * TouchTracker. It returns without dispatching if either is missing. Otherwise it runs the
         * routine for the view's type, trying ListView first. For other types it captures nothing
         * but still dispatches the callback with 129.
         */
        @Override
        public void run() {
            super.run();

            try {
                View view = TouchTracker.getInstance().getTargetView();
                int viewHash = System.identityHashCode(view);
                ScreenShotCallback screenShotCallback = TouchTracker.getInstance().getCallback(viewHash);
                if (screenShotCallback == null || view == null) {
                    return;
                }

                if (view instanceof ListView) {
                    captureListView(screenShotCallback, (ListView) view);
                } else if (view instanceof RecyclerView) {
                    captureRecyclerView(screenShotCallback, (RecyclerView) view);
                } else if (view instanceof NestedScrollView) {
                    captureNestedScrollView(screenShotCallback, (NestedScrollView) view);
                } else if (view instanceof WebView) {
                    captureWebView(screenShotCallback, (WebView) view);
                }
                DravezaSdk.getInstance().dispatch(129, screenShotCallback);
            } catch (Exception e) {
                ErrorReporter.reportError("getScrollScreenShot", e);
            }
        }
    }
}
