/*
 * Holds one map marker for the clustering library. The position is fixed at construction, and the
 * text fields are filled later by setInfo. The cluster manager reads getPosition to place and
 * group the item, and MarkerRenderer reads the price, title and level.
 */
package com.nornetro.dukkubitwo.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MarkerClass implements ClusterItem {
    private String title;
    private String addr;
    private String category;
    private String price;
    private String level;
    private String id;
    private LatLng position;

    public MarkerClass(double lat, double log) {
        position = new LatLng(lat, log);
    }

    public String getTitle() {
        return title;
    }

    public String getAddr() {
        return addr;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Until this is called, every text field is null. MarkerRenderer calls getLevel().equals on a
     * cluster's first item, so level must be set before items are clustered.
     */
    public void setInfo(String price, String level, String addr, String title,
                        String category, String id) {
        this.price = price;
        this.level = level;
        this.addr = addr;
        this.title = title;
        this.category = category;
        this.id = id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

}
