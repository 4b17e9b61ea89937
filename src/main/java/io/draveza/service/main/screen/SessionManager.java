package io.draveza.service.main.screen;

import android.content.Context;

import io.draveza.service.main.RecorderHook;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.TrackingManager;
import io.draveza.service.main.service.buffer.ActionBuffer;
import io.draveza.service.main.util.HabitUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Singleton listing the sessions stored under cacheDir/s_l, one directory per integer index.
 * init() must run first: until then sessions is null.
 */
public class SessionManager implements RecorderHook {

    private ArrayList<Session> sessions;
    private int lastIndex;
    private File cacheDir;
    private File sessionListDir;
    private Context context;
    private int cachedIndex = -1;

    private SessionManager() {

    }

    public static SessionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Directories whose session can't be loaded are deleted. Non-numeric names are reported and
     * skipped. A loaded session is kept only if its event file exists.
     */
    private void loadSessions() {
        try {
            File[] files = sessionListDir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    try {
                        try {
                            int index = Integer.parseInt(file.getName());
                            Session session = Session.loadSession(sessionListDir, index);

                            if (session == null) {

                                deleteSessionDir(sessionListDir, index);
                            } else {

                                if (session.isActive()) {
                                    removeSession(session);
                                } else {
                                    File dataFile = session.getDataFile().getFile();
                                    if (dataFile != null) {
                                        if (dataFile.exists()) {
                                            session.setActive(false);
                                            sessions.add(session);
                                        }
                                    }
                                }
                            }

                        } catch (NumberFormatException e) {
                            ErrorReporter.reportError("getSessionList", e);

                        } catch (Exception e) {
                            ErrorReporter.reportError("getSessionList2", e);
                        }
                    } catch (Throwable t) {

                    }
                }

            }

        } catch (Exception e) {
            ErrorReporter.reportError("getSessionList3", e);
        }
    }

    public Session createSession() {
        Session currentSession = null;
        try {
            // The new index is one past both the stored counter and the highest index in memory.
            // Example: lastIndex 4, sessions 3 and 7: 5 is raised to 8.
            lastIndex = lastIndex + 1;

            if (!sessions.isEmpty()) {
                int max = 0;
                for (int i = 0; i < sessions.size(); i++) {
                    if (max < sessions.get(i).getSessionIndex())
                        max = sessions.get(i).getSessionIndex();
                }
                if (max >= lastIndex)
                    lastIndex = max + 1;
            }
            cachedIndex = lastIndex;
            currentSession = Session.create(context, sessionListDir, lastIndex);

            if (currentSession != null) {
                sessions.add(currentSession);
                currentSession.setActive(true);
                // Stored in TrackingManager so init() resumes numbering from here after a restart.
                TrackingManager.getInstance().setSessionIndex(cachedIndex);
                // Caps the list at five entries by deleting the first entry's directory.
                if (sessions.size() > 5) {
                    removeSession(sessions.get(0));
                    sessions.remove(0);
                }
            }
        } catch (Exception e) {

        }
        return currentSession;
    }

    public Session findSession(int sessionIndex) {
        for (Session session : sessions) {
            if (session.getSessionIndex() == sessionIndex) {
                return session;
            }
        }
        return null;
    }

    /**
     * Builds cacheDir/io.draveza.cache/v13000/s_l, resumes the index counter, then loads the
     * sessions from disk. Any exception is swallowed.
     */
    public void init(final Context context) {
        try {
            this.context = context;
            //cache directory
            cacheDir = new File(context.getCacheDir(), "/io.draveza.cache/v13000");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            //session directory
            sessionListDir = new File(cacheDir, "/s_l");
            if (!sessionListDir.exists())
                sessionListDir.mkdirs();
            sessions = new ArrayList<>(6);
            lastIndex = TrackingManager.getInstance().getSessionIndex();
            loadSessions();

        } catch (Exception e) {

        }
    }

    /**
     * Deletes the directory and drops the entry from the list. A null session is ignored.
     */
    public void removeSession(Session session) {

        if (session != null) {
            try {

                File dir = session.getDir();

                HabitUtils.deleteRecursively(dir);
                sessions.remove(session);

            } catch (Exception e) {
                ErrorReporter.reportError("deleteSession", e);
            }
        }
    }

    /**
     * Deletes the directory of the session with the given index.
     *
     * @param sessionListDir directory holding the session directories
     * @param sesIndex       index of the session
     */
    public void deleteSessionDir(File sessionListDir, int sesIndex) {

        try {

            File dir = new File(sessionListDir, String.valueOf(sesIndex));
            if (dir.exists())
                HabitUtils.deleteRecursively(dir);

        } catch (Exception e) {
            ErrorReporter.reportError("deleteSession", e);
        }
    }

    /**
     * Hands the latest session to ActionBuffer.flushFile. Returns null when none is found.
     */
    @Override
    public Session activateCurrent() {
        Session session = getLatestSession();
        if (session != null) {
            ActionBuffer.getInstance().flushFile(session);
            return session;
        }
        return null;
    }

    /**
     * With nothing cached, looks up lastIndex, reloading from disk once on a miss, and caches the
     * index it finds. After that, lookups use only the cached index.
     */
    public Session getCurrentSession() {

        Session session = null;
        if (cachedIndex == -1) {
            session = findSession(lastIndex);

            // not in memory yet: reload the sessions from disk
            if (session == null) {
                loadSessions();
                session = findSession(lastIndex);
            }

            if (session != null) {
                session.setActive(true);
                cachedIndex = session.getSessionIndex();
            }
        } else {
            session = findSession(cachedIndex);
        }

        return session;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Null when no session in memory has lastIndex.
     */
    public Session getLatestSession() {

        return findSession(lastIndex);
    }

    /**
     * Every session except the current one.
     */
    public ArrayList<Session> getSessionList() {
        ArrayList<Session> others = new ArrayList<>();
        int currentIndex = getCurrentIndex();
        if (currentIndex != -1) {
            for (Session session : sessions) {
                if (session.getSessionIndex() != currentIndex) others.add(session);
            }
        }

        return others;
    }

    public int getCurrentIndex() {
        return getCurrentSession().getSessionIndex();
    }

    public boolean hasCurrentSession() {
        // cachedIndex is checked first so that getCurrentSession() doesn't reload from disk when
        // nothing is cached.
        return this.cachedIndex != -1 && this.getCurrentSession() != null;
    }

    private static class InstanceHolder {
        private static final SessionManager INSTANCE = new SessionManager();
    }

}
