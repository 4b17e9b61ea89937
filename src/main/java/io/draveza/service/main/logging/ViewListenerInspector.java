/*
 * Reads private fields of Android framework views by reflection to learn which listeners an app
 * has set, and checks whether optional support-library classes can be loaded. View-level fields
 * are looked up on android.view.View itself, and nested objects such as mListenerInfo are read
 * through their runtime class. Any reflection failure becomes null, false or an empty string. An
 * EmptyTouchListener counts as no listener.
 */
package io.draveza.service.main.logging;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import io.draveza.service.main.custom.EmptyTouchListener;
import io.draveza.service.main.util.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewListenerInspector {

    /**
     * Fields of the ListenerInfo object that hasCustomListener checks, in this order.
     */
    private static String[] listenerFieldNames = {"mOnClickListener", "mOnTouchListener", "mOnLongClickListener"};
    private static String touchListenerName = "mOnTouchListener";
    private static String[] menuFieldNames = { "mItemData" };

    /**
     * Looks the field up on View rather than on view.getClass(), because getDeclaredField does not
     * search superclasses.
     */
    private static Object getViewField(View view, String fieldName) {
        Object fieldObject = null;

        try {
            Class viewClazz = Class.forName("android.view.View");
            Field field = viewClazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            fieldObject = field.get(view);
        } catch (Exception e) {
            ErrorReporter.reportError("getViewFieldObject", e);
        }
        return fieldObject;
    }

    /**
     * Uses the object's runtime class, so only fields declared directly on that class are found,
     * not inherited ones.
     */
    private static Object getObjectField(Object obj, String fieldName) {
        Object fieldObject = null;

        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            fieldObject = field.get(obj);
        } catch (Exception e) {
            ErrorReporter.reportError("getFieldObject", e);
        }
        return fieldObject;
    }

    /**
     * Returns the string form of the last non-null field named in menuFieldNames. It returns an
     * empty string when none is found, including when obj is null, since getObjectField reports
     * that exception itself.
     */
    public static String getMenuItemTitle(Object obj) {
        String title = "";
        try {
            for (int i = 0 ; i < menuFieldNames.length ; i++) {
                Object field = getObjectField(obj, menuFieldNames[i]);
                if ( field != null) {
                    title = field.toString();
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("getMenuItemTitle", e);
        }

        return title;
    }

    /**
     * Class.forName throws instead of returning null, so false comes from the exception path,
     * which also logs an error.
     */
    public static boolean hasManualScreenModeSupport() {
        boolean isOK = false;
        try {
            Class compatClass = Class.forName(ViewUtils.getViewCompatClassName());
            if (compatClass != null) {
                isOK = true;
            }
        } catch (Exception e) {

        }
        if (isOK == false) {
            Log.e("DravezaLog", "You need v4 support library or proGuard exception setting in order to use Draveza's getManualScreenMode function");
        }
        return isOK;
    }

    /**
     * True if any checked listener is set and is not an EmptyTouchListener. Returns false when
     * ListenerInfo is absent or unreadable.
     */
    public static boolean hasCustomListener(View view) {

        try {
            Object obj = getViewField(view, "mListenerInfo");
            if (obj != null) {
                for (int i = 0; i < listenerFieldNames.length; i++) {
                    Object field = getObjectField(obj, listenerFieldNames[i]);
                    if (field != null && !(field instanceof EmptyTouchListener)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("checkListener", e);
        }
        return false;
    }

    /**
     * Returns the touch listener, or null when it is missing, is not an OnTouchListener or is an
     * EmptyTouchListener.
     */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object obj = getViewField(view, "mListenerInfo");
            if (obj != null) {
                Object field = getObjectField(obj, touchListenerName);
                if (field instanceof View.OnTouchListener && !(field instanceof EmptyTouchListener)) {
                    return (View.OnTouchListener) field;
                }
            }
        } catch (Exception e) {
            ErrorReporter.reportError("checkListener", e);
        }
        return null;
    }

    /**
     * Reads AbsListView's scroll listener field. Passing an object that is not an AbsListView
     * makes field.get throw, and the generic catch reports it. Null is returned on any failure.
     */
    public static AbsListView.OnScrollListener getScrollChangeListener(Object view) {
        try {
            Field field = Class.forName("android.widget.AbsListView").getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            return (AbsListView.OnScrollListener) field.get(view);
        } catch (NoSuchFieldException e) {
            ErrorReporter.reportError("getScrollChangeListener no such", e);
        } catch (Exception e) {
            ErrorReporter.reportError("getScrollChangeListener", e);
        }
        return null;
    }

    /**
     * Checks only method names, looking for a public addOnPageChangeListener on the class named by
     * ViewUtils.getViewPagerClassName. Logs an error when the method is absent or the class cannot
     * be loaded.
     */
    public static boolean hasViewPagerSupport() {
        boolean has = false;
        try {
            Class cls = Class.forName(ViewUtils.getViewPagerClassName());
            Method m[] = cls.getMethods();
            for (int i = 0 ; i < m.length ; i++) {
                if(m[i].getName().equals("addOnPageChangeListener")) {
                    has = true;
                    break;
                }
            }
        } catch (Exception e) {
        }

        if (has == false) {
            Log.e("DravezaLog", "You need v4 support library or proGuard exception setting in order to use Draveza's ViewPager");
        }
        return has;
    }

    /**
     * True only if the class named by ViewUtils.getRecyclerViewClassName loads. Unlike the other
     * checks, nothing is logged on failure.
     */
    public static boolean hasSupportLibrary() {
        try {
            Class recyclerCls = Class.forName(ViewUtils.getRecyclerViewClassName());
            if (recyclerCls != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
