/*
 * Stand-in of the Maps utility library's DefaultClusterRenderer: puts one marker on the map per
 * cluster that shouldRenderAsCluster accepts (4 items or more unless overridden), and one per item
 * of the others, letting the subclass dress each MarkerOptions first; keeps each marker's cluster.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final List<Marker> shown = new ArrayList<>();
    private final Map<Marker, Cluster<T>> clusterOf = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** The cluster that a cluster marker stands for; null for an item's marker. */
    public Cluster<T> getCluster(Marker marker) {
        return clusterOf.get(marker);
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= 4;
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : shown) marker.remove();
        shown.clear();
        clusterOf.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                Marker marker = map.addMarker(options);
                shown.add(marker);
                clusterOf.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    shown.add(map.addMarker(options));
                }
            }
        }
    }
}
