/*
 * Buffers recorded actions in a map ordered by timestamp, merges touches that share a key into one
 * action, and writes actions to the current session's data file. touchAction and addScreen feed
 * addAction. addAction drops closely spaced type-8192 pairs and, once more than ten actions are
 * held, writes out the oldest before inserting. writeAllActions and flushAll drain the map in time
 * order and clear it. quitSession and endSession add a final type-4097 action, drain the map, then
 * compress the session. init must run first: until then addAction and the flush methods do
 * nothing.
 */
package io.draveza.service.main.service.buffer;

import android.os.Build;
import android.util.Log;

import io.draveza.service.main.Core;
import io.draveza.service.main.RecorderHook;
import io.draveza.service.main.touch.TouchEvent;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.model.ElementInfo;
import io.draveza.service.main.model.PageInfo;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.screen.Session;
import io.draveza.service.main.screen.SessionManager;
import io.draveza.service.main.util.HabitUtils;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class ActionBuffer implements RecorderHook {

  /**
   * Keyed by action time, so iteration and pollFirstEntry run oldest first, and a second action
   * with the same time replaces the first.
   */
  private TreeMap<Long, ActionEvent> actionMap;
  /**
   * Time of the last action passed to addAction, set even when that action is then dropped; the
   * closing action is stamped one past it.
   */
  private long lastActionTime;

  public static ActionBuffer getInstance() {
    return ActionBufferInstanceHolder.instance;
  }

  public void init() {
    actionMap = new TreeMap<>();
    // the returned synchronized view is discarded; the map itself stays unsynchronized
    Collections.synchronizedMap(actionMap);
    lastActionTime = 0;
  }

  /**
   * A touch whose key matches a buffered action is merged into that action, and a touch with an
   * unknown key starts a new action that goes through addAction.
   */
  public void touchAction(TouchEvent touchEvent, ElementInfo elementInfo) {
    try {
      ActionEvent action;
      if (actionMap.containsKey(touchEvent.getKey())) {
        ActionEvent preAction = actionMap.get(touchEvent.getKey());
        // Only a pending type-8193 action with a known element is split. The earlier action
        // becomes type 8192, and the touch starts a new type-8192 action.
        if (preAction.isPending() && elementInfo != null && preAction.getType() == 8193) {
          preAction.setType(8192);
          touchEvent.setType(8192);
          touchEvent.setKey(touchEvent.getTime());
          action = new ActionEvent(elementInfo, touchEvent);
        } else if (elementInfo != null) {
          // Returning here skips addAction, so a merged touch neither triggers eviction nor
          // inserts a second entry.
          actionMap.get(touchEvent.getKey()).addTouch(touchEvent, elementInfo);
          return;
        } else {
          actionMap.get(touchEvent.getKey()).addTouch(touchEvent);
          return;
        }
      } else {
        action = new ActionEvent(touchEvent);
      }
      addAction(action);
    } catch (Exception e) {
      ErrorReporter.reportError("touchAction", e);
    }
  }

  /**
   * Example: the latest buffered action is type 8192 at 1000 and a type-8192 action arrives at
   * 1100; 100 is less than 125, so the new action is dropped, though lastActionTime is already
   * 1100.
   */
  public void addAction(ActionEvent action) {
    try {
      lastActionTime = action.getTime();
      if (actionMap != null) {
        if (actionMap.size() > 0) {
          // lastEntry is the largest key, so this is the latest-timed action, which need not be
          // the one most recently added.
          ActionEvent preAction = actionMap.get(actionMap.lastEntry().getKey());
          if (preAction.getType() == 8192 && action.getType() == 8192
              && action.getTime() - preAction.getTime() < 125) {
            Log.d("DravezaLog", "can`t get event that event rate is less than 125ms");
            return;
          }
        }
        // The size is checked before put, so at 11 entries one is evicted and the new one brings
        // the count back to 11.
        if (actionMap.size() > 10) {
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            writeAction(actionMap.pollFirstEntry().getValue());
          } else {
            // This path removes by getTime, so it relies on the key being the action's time.
            ActionEvent firstActionEvent = actionMap.get(actionMap.firstKey());
            writeAction(firstActionEvent);
            actionMap.remove(firstActionEvent.getTime());
          }
        }
        actionMap.put(action.getTime(), action);
      }
    } catch (Exception e) {
      // Failures on type-61440 actions return without a report.
      if (action.getType() == 61440) {
        return;
      }
      ErrorReporter.reportError("addActionBuffer", e);
    }
  }

  /** The layout of a screen, recorded once it is laid out (type 4354). */
  public void addScreen(PageInfo screen, String layoutData) {
    // Stamped with Core's timestamp rather than a touch time, so it is ordered by when the layout
    // was recorded.
    ActionEvent layout = new ActionEvent(4354, Core.getInstance().getTimestamp(), layoutData);
    layout.setPageInfo(screen);
    addAction(layout);
  }

  /**
   * When there is no session or no data file, the action is not written.
   */
  public void writeAction(ActionEvent action) {
    try {
      Session session = SessionManager.getInstance().getCurrentSession();
      if (session != null && session.getDataFile() != null) {
        session.getDataFile().write(action);
      }
    } catch (Exception e) {
      ErrorReporter.reportError("writeActionToFile", e);
    }
  }

  /**
   * A null callback falls back to a plain write, so the callback only reaches writeWithCallback.
   */
  public void writeAction(ActionEvent action, SendCallback callback) {
    try {
      Session session = SessionManager.getInstance().getCurrentSession();
      if (session != null && session.getDataFile() != null) {
        if (callback != null) {
          session.getDataFile().writeWithCallback(action, callback);
        } else {
          session.getDataFile().write(action);
        }
      }
    } catch (Exception e) {
      ErrorReporter.reportError("writeActionToFile", e);
    }
  }

  /**
   * Hands the same callback to every buffered action, oldest first, and empties the buffer
   * afterwards; with an empty buffer the callback is never passed on.
   */
  public void writeAllActions(SendCallback callback) {
    try {
      if (actionMap != null) {
        for (Map.Entry entry : actionMap.entrySet()) {
          writeAction((ActionEvent) entry.getValue(), callback);
        }
        actionMap.clear();
      }
    } catch (Exception e) {
      ErrorReporter.reportError("addActionBufferAll", e);
    }
  }

  public void flushAll() {
    try {
      if (actionMap != null) {
        for (Map.Entry entry : actionMap.entrySet()) {
          writeAction((ActionEvent) entry.getValue());
        }
        actionMap.clear();
      }
    } catch (Exception e) {
      ErrorReporter.reportError("addActionBufferAll", e);
    }
  }

  // with lastTouch the key is a buffer key, otherwise it is matched against the source id
  public void deleteAction(long key, boolean lastTouch) {
    try {
      if (actionMap != null) {
        // Removes only the first match, and the break ends iteration right after the removal so
        // the loop does not continue over a changed map.
        if (!lastTouch) {
          for (ActionEvent action : actionMap.values()) {
            if (action.getSource() != null && action.getSource().getId() == key) {
              actionMap.remove(action.getTime());
              break;
            }
          }
        } else if (actionMap.containsKey(key)) {
          actionMap.remove(key);
        }
      }
    } catch (Exception e) {
      ErrorReporter.reportError("deleteActionBuffer", e);
    }
  }

  /**
   * Compresses only once; any failure is ignored.
   */
  public void flushFile(Session session) {
    try {
      if (!session.hasCompressedFile()) {
        session.compress();
      }
    } catch (Exception e) {
    }
  }

  /**
   * Dispatches on the runtime type: a TouchEvent is merged and a PageInfo is attached. Other
   * types, and keys that are not buffered, change nothing.
   */
  public void updateAction(Object event, long key) {
    try {
      if (actionMap != null) {
        if (actionMap.containsKey(key)) {
          if (event instanceof TouchEvent) {
            actionMap.get(key).addTouch((TouchEvent) event);
          } else if (event instanceof PageInfo) {
            actionMap.get(key).setPageInfo((PageInfo) event);
          }
        }
      }
    } catch (Exception e) {
      ErrorReporter.reportError("updateActionBuffer3", e);
    }
  }

  /**
   * Both onSuccess and onError compress the current session, so compression follows whatever the
   * write outcome; with a callback it is asynchronous.
   */
  public void quitSession(QuitCallback callback) {
    try {
      // Example: if lastActionTime is 5000, the closing action gets time 5001 and so follows the
      // last added action in the drain order.
      ActionEvent closePageEvent = new ActionEvent(4097, lastActionTime + 1);
      addAction(closePageEvent);
      writeAllActions(new SendCallback() {
        @Override
        public void onSuccess() {
          if (callback != null) {
            SessionManager.getInstance().getCurrentSession().compressAsync(callback);
          } else {
            SessionManager.getInstance().getCurrentSession().compress();
          }
        }

        @Override
        public void onError(Exception e) {
          if (callback != null) {
            SessionManager.getInstance().getCurrentSession().compressAsync(callback);
          } else {
            SessionManager.getInstance().getCurrentSession().compress();
          }
        }
      });
    } catch (Exception e) {
    }
  }

  /**
   * Synchronous form of quitSession: it flushes without callbacks and compresses on this thread.
   */
  public void endSession() {
    try {
      ActionEvent closePageEvent = new ActionEvent(4097, lastActionTime + 1);
      addAction(closePageEvent);
      flushAll();
      SessionManager.getInstance().getCurrentSession().compress();
    } catch (Exception e) {
      HabitUtils.debugLog("sessionQuit error : " + e.getMessage());
    }
  }

  /**
   * The holder class is initialized on the first getInstance call, and the JVM runs that
   * initialization once.
   */
  private static class ActionBufferInstanceHolder {

    private static final ActionBuffer instance = new ActionBuffer();
  }

}
