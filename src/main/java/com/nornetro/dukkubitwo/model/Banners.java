/*
 * Keeps one shared, in-memory map of banner entries keyed by name, built from a Gson JSON object
 * whose members each carry "path" and "link" strings. setBanner converts that object to org.json,
 * walks its keys and creates a BannerData for each one. Each BannerData's constructor starts a
 * Glide load of its path, so images are fetched while the map is being filled. getBanner returns
 * null until setBanner has run, or when the key is absent. Later calls add to or overwrite entries
 * in the same map rather than replacing it.
 */
package com.nornetro.dukkubitwo.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornetro.dukkubitwo.NornetroApplication;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Banners {
    private Map<String, BannerData> datas;
    private static Banners instance;

    /**
     * The second null check inside the lock means two threads that both pass the first check still
     * create only one instance.
     */
    public static Banners getInstance() {
        if(instance == null) {
            synchronized (Banners.class) {
                if(instance == null) {
                    instance = new Banners();
                }
            }
        }
        return instance;
    }

    public BannerData getBanner(String key) {
        // Null covers two cases: setBanner has never run, or the key was not in any payload.
        if(datas != null && datas.get(key) != null) {
            return datas.get(key);
        } else {
            return null;
        }
    }

    public void setBanner(JsonObject banners) {
        try {
            // The map is created on the first call and reused afterwards, so a repeated key
            // overwrites its earlier BannerData.
            if(datas == null){
                datas = new HashMap<>();
            }
            JSONObject bannerList = new JSONObject(banners.toString());
            Iterator<String> keys = bannerList.keys();
            while(keys.hasNext()){
                String key = keys.next();
                // A member missing "path" or "link" throws JSONException, which ends the loop;
                // entries already put stay in the map.
                String path = bannerList.getJSONObject(key).getString("path");
                String link = bannerList.getJSONObject(key).getString("link");

                datas.put(key, new BannerData(key, path, link));
            }
        } catch (JSONException e) {
        }
    }

    public class BannerData {
        private String bannerKey;
        private String path;
        private String link;

        public String getBannerKey() {
            // A null or empty field is returned as "", so callers can use the value without a null
            // check.
            if(TextUtils.isEmpty(bannerKey)){
                return "";
            } else {
                return bannerKey;
            }
        }

        public String getLink() {
            if(TextUtils.isEmpty(link)){
                return "";
            } else {
                return link;
            }
        }

        public String getPath() {
            if(TextUtils.isEmpty(path)){
                return "";
            } else {
                return path;
            }
        }

        private BannerData(String bannerKey, String path, String link) {
            this.bannerKey = bannerKey;
            this.path = path;
            this.link = link;

            // The image request starts as soon as the entry is built, which happens inside
            // setBanner's loop.
            loadFile();
        }

        // Preloads the banner image into Glide's cache
        private void loadFile() {
            // Because it uses the application context, the load follows the application's
            // lifecycle rather than any activity's.
            Glide.with(NornetroApplication.getGlobalApplicationContext()).load(path).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                }
            });
        }
    }
}
