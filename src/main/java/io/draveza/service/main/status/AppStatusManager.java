/*
 * Keeps one process-wide AppStatus and answers from it whether the app is active and whether an
 * update is due. The status JSON itself is persisted through Preferences rather than held here.
 * Set a status with setStatus before calling isActive or shouldUpdate, since both read it without
 * a null check; hasStatus reports whether one is present.
 */
package io.draveza.service.main.status;

import org.json.JSONObject;

import io.draveza.service.main.Core;
import io.draveza.service.main.util.ViewUtils;

public class AppStatusManager {
    private AppStatus status;
    private static AppStatusManager instance;
    public static synchronized AppStatusManager getInstance(){
        if(instance == null){
            instance = new AppStatusManager();
        }
        return instance;
    }
    /**
     * Resets both the in-memory status and the shared Preferences store, not only the saved status
     * JSON.
     */
    public void clear(){
        status = null;
        ViewUtils.getPreferences().clear();
    }
    public void setStatus(AppStatus status) {
        this.status = status;
    }
    public void saveJson(JSONObject json) {
        ViewUtils.getPreferences().saveStatusJson(json.toString());
    }
    public boolean hasStatus() {
        return status != null;
    }

    public boolean isActive() {
        return status.getStatus() == 1;
    }

    // Status 0 asks for an update while its timestamp lies ahead, or once it has passed
    // when this SDK version or the app's version is listed.
    public boolean shouldUpdate() {
        if (status.getStatus() != 0) {
            return false;
        }
        // The timestamp is compared in seconds. A status dated now or earlier goes through the
        // version lists, while a future one falls to the unconditional true below. Example:
        // timestamp 100 with the clock at 99 s returns true without checking any list.
        if (status.getTimestamp() <= System.currentTimeMillis() / 1000) {
            boolean updated = false;
            if(status.getAllowedVersions().size() > 0) {
                for(String version : status.getAllowedVersions()) {
                    if(version.equalsIgnoreCase("1.3.0")) {
                        status.setUpdated(true);
                        updated = true;
                        break;
                    }
                }
            }
            if(status.getBlockedVersions().size() > 0){
                for(String version : status.getBlockedVersions()) {
                    if(version.equalsIgnoreCase(Core.getInstance().appVersion)) {
                        status.setUpdated(true);
                        return true;
                    }
                }
            }
            return updated;
        }
        status.setUpdated(true);
        return true;
    }



}
