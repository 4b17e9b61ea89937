package io.draveza.service.main.screen;

import android.content.Context;
import android.os.SystemClock;

import io.draveza.service.main.Core;
import io.draveza.service.main.event.EventStore;
import io.draveza.service.main.logging.ErrorReporter;
import io.draveza.service.main.logging.TrackingManager;
import io.draveza.service.main.key.IDravezaAPI;
import io.draveza.service.main.service.buffer.QuitCallback;
import io.draveza.service.main.util.HabitUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * Per-session record saved to "i.txt" in its own directory by Java serialization. dataFile is
 * transient, so load() rebuilds it from the directory.
 */
public class Session implements Serializable {

    private boolean active = false;
    private int sessionIndex;
    private File snapshotFile;

    transient LogFileWriter dataFile;
    private IDravezaAPI api;

    private File dir;
    private File eventFile;
    private File infoFile;
    private long startTime;
    private int state;
    private long lastModified;
    private int networkType;
    private String sessionId;
    private long elapsedStart;
    private String host;
    private String siteId;
    private int uploadPolicy = -1;

    private int versionCode = -1;
    private String versionName = "";
    private String appId;
    private String userId = "";

    /**
     * Creates a session in sessionSourceDir/<sesIndex>. Returns null only if the directory or
     * object can't be made. A later failure still returns the object, which may be only partly
     * filled and never saved.
     */
    public static Session create(final Context context, final File sessionSourceDir, int sesIndex) {
        try {
            String[] dirs = sessionSourceDir.list();
            StringBuilder message = new StringBuilder();
            for (String dir : dirs) {
                message.append("[").append(dir).append("]");
            }
        } catch (Exception e) {
            // If listing the parent directory fails, the error is only logged and creation goes
            // on. It returns null only when the logging itself throws.
            try {
                HabitUtils.debugLog("new Sessions error" + e.getMessage());
            } catch (Exception e2) {
                return null;
            }
        }

        final File dir;
        final Session s;
        try {

            // An existing directory with this index is deleted first, so the new session replaces
            // the old one's files.
            dir = new File(sessionSourceDir, String.valueOf(sesIndex));
            if (dir.exists())
                HabitUtils.deleteRecursively(dir);
            dir.mkdir();

            s = new Session();
        } catch (Exception e) {
            return null;
        }

        try {
            s.dir = dir;
            s.infoFile = new File(s.dir, "i.txt");

            // dir =>eventFile
            s.eventFile = new File(dir, HabitUtils.getFileName(".txt"));
            s.snapshotFile = new File(dir, "si.txt");
            s.dataFile = new LogFileWriter(s.eventFile);

            s.sessionIndex = sesIndex;
            s.state = 0;
            s.startTime = System.currentTimeMillis();
            // Monotonic clock, unaffected by wall-clock changes, unlike startTime.
            s.elapsedStart = SystemClock.elapsedRealtime();
            s.lastModified = System.currentTimeMillis();
            // 32 hex characters: the 36-character UUID string minus its four dashes.
            s.sessionId = UUID.randomUUID().toString().replace("-", "");
            // These Core values are read once here, so later reassignment of Core's fields doesn't
            // reach this session.
            s.api = Core.getInstance().api;
            s.uploadPolicy = Core.getInstance().uploadPolicy;
            s.userId = Core.getInstance().userId;
            s.versionCode = 13000;
            s.versionName = "1.3.0";
            s.appId = Core.getInstance().appId;
            s.host = Core.getInstance().host;
            s.siteId = Core.getInstance().siteId;
            s.networkType = HabitUtils.getNetworkType(context);

            // Saved at once so a restart can find the session through load().
            s.save();

            return s;
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Returns null on any read failure, or if i.txt holds another type. eventFile, dataFile and
     * snapshotFile are rebuilt from dir instead of kept from the stored object.
     */
    private static Session load(File dir) {
        Session session = null;
        FileInputStream fis = null;
        try {

            File infoFile = new File(dir, "i.txt");
            fis = new FileInputStream(infoFile);
            ObjectInputStream ois = new ObjectInputStream(fis);
            Object readObject = ois.readObject();
            if (readObject instanceof Session) {
                session = (Session) readObject;


                File file = new File(dir, HabitUtils.getFileName(".txt"));
                session.eventFile = file;
                session.dataFile = new LogFileWriter(file);

                File snapshotFile = new File(dir, "si.txt");
                session.snapshotFile = snapshotFile;
                ois.close();

                // On reload, state 1 becomes 2. State 0 becomes 4 for network types 2, 3 and 20,
                // else 3. Any other state becomes 3, so a reloaded session never keeps 0 or 1.
                if (session.state == 1) {
                    session.state = 2;
                } else if (session.state == 0) {
                    switch (session.networkType) {
                        case 2:
                        case 3:
                        case 20:
                            session.state = 4;
                            break;
                        default:
                            session.state = 3;
                            break;
                    }
                } else {
                    session.state = 3;
                }
            }
            fis.close();
            ois.close();
        } catch (Exception e) {

        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
            }
        }
        return session;
    }

    /**
     * Null when the index directory is absent or loading fails.
     */
    public static Session loadSession(File sessionSourceDir, int sesIndex) {
        try {
            File dir = new File(sessionSourceDir, String.valueOf(sesIndex));
            if (dir.exists())
                return load(dir);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Overwrites i.txt with the whole object. Errors are reported, not thrown, so callers can't
     * tell whether the file is current.
     */
    private void save() {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(infoFile);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(this);
            oos.close();
            fos.close();
        } catch (Exception e) {
            ErrorReporter.reportError("saveSessionData", e);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gzips the event file into a .gz in the session directory, in 4 KB chunks. Returns without
     * writing when the event file is null or absent.
     */
    public void compress() {
        InputStream zipIn = null;
        GZIPOutputStream gzipOS = null;
        FileOutputStream fos = null;
        try {
            File sourceCompressFile = getDataFile().getFile();
            if (sourceCompressFile == null || !sourceCompressFile.exists()) {
                return;
            }

            File destCompressFile = new File(dir, HabitUtils.getFileName(".gz"));
            zipIn = new FileInputStream(sourceCompressFile);
            fos = new FileOutputStream(destCompressFile);
            gzipOS = new GZIPOutputStream(fos);
            byte[] buffer = new byte[1024 * 4];
            StringBuilder total = new StringBuilder();
            int len;
            while ((len = zipIn.read(buffer)) != -1) {
                total.append(buffer);
                gzipOS.write(buffer, 0, len);
            }
            zipIn.close();
            gzipOS.finish();
            gzipOS.close();
        } catch (Exception e) {
            ErrorReporter.reportError("createGzipFile", e);
        } finally {
            try {
                if (zipIn != null)
                    zipIn.close();
                if (gzipOS != null)
                    gzipOS.close();
            } catch (Exception e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Also sets state 1 and saves, so the next load() turns it into state 2.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.state = 1;
        save();
    }

    /**
     * Same copy as compress(), but reports through cb. cb.onSuccess() sits in finally, so it runs
     * after the early return as well.
     */
    public void compressAsync(QuitCallback cb) {
        InputStream zipIn = null;
        GZIPOutputStream gzipOS = null;
        boolean failed = false;
        try {
            File sourceCompressFile = getDataFile().getFile();
            if (sourceCompressFile == null || !sourceCompressFile.exists()) {
                return;
            }

            File destCompressFile = new File(dir, HabitUtils.getFileName(".gz"));
            zipIn = new FileInputStream(sourceCompressFile);
            gzipOS = new GZIPOutputStream(new FileOutputStream(destCompressFile));
            byte[] buffer = new byte[1024 * 4];
            StringBuilder total = new StringBuilder();
            int len;
            while ((len = zipIn.read(buffer)) != -1) {
                total.append(buffer);
                gzipOS.write(buffer, 0, len);
            }
        } catch (Exception e) {
            ErrorReporter.reportError("createGzipFile", e);
            failed = true;
            cb.onError(e);
        } finally {
            try {
                if (zipIn != null)
                    zipIn.close();
                if (gzipOS != null) {
                    gzipOS.finish();
                    gzipOS.close();
                }
                if (!failed)
                    cb.onSuccess();
            } catch (Exception e) {
                cb.onError(e);
            }
        }
    }

    public void setActive(boolean active) {
    }

    public LogFileWriter getDataFile() {
        return dataFile;
    }

    public IDravezaAPI getApi() {
        return api;
    }

    public File getSnapshotFile() {
        return snapshotFile;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Reuses an existing non-empty .gz. Otherwise it compresses and returns the File even if
     * compress() failed, so the returned file may not exist.
     */
    public File getCompressedFile() {
        try {
            File destCompressFile = new File(dir, HabitUtils.getFileName(".gz"));
            if (destCompressFile.exists() & destCompressFile.length() > 0) {
                return destCompressFile;
            }
            compress();
            return new File(dir, HabitUtils.getFileName(".gz"));
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Also true for an empty .gz, which getCompressedFile() would rebuild.
     */
    public boolean hasCompressedFile() {
        return new File(dir, HabitUtils.getFileName(".gz")).exists();
    }

    public String getAppId() {
        return appId;
    }

    public int getNetworkType() {
        return networkType;
    }

    /**
     * The store comes from TrackingManager and is shared, not per session.
     */
    public EventStore getTracker() {
        return TrackingManager.getInstance().getEventStore();
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getSessionIndex() {
        return sessionIndex;
    }

    public File getDir() {
        return dir;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getElapsedStart() {
        return elapsedStart;
    }

    public String getHost() {
        return host;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getUploadPolicy() {
        return uploadPolicy;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActive() {
        return active;
    }


}
