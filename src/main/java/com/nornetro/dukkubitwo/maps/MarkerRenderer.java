/*
 * Controls how the clustering library draws markers. A single item gets a DrawMarker bitmap built
 * from its price and title, and a cluster gets a bitmap showing its item count. Both are drawn at
 * z-index 100. shouldRenderAsCluster decides grouping from the level of the cluster's first item
 * only.
 */
package com.nornetro.dukkubitwo.maps;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MarkerRenderer extends DefaultClusterRenderer<MarkerClass> {
    private DrawMarker drawMarker;

    public MarkerRenderer(Activity activity, GoogleMap gMap, ClusterManager clusterManager) {
        // The base renderer gets the application context, while DrawMarker gets the activity
        // itself.
        super(activity.getApplicationContext(), gMap, clusterManager);
        drawMarker = new DrawMarker(activity);
    }

    @Override
    protected void onBeforeClusterItemRendered(MarkerClass markerClass, MarkerOptions markerOpt) {
        markerOpt
                .icon(BitmapDescriptorFactory.fromBitmap(drawMarker.drawClusterItem
                        (markerClass.getPrice(), markerClass.getTitle())))
                .zIndex(100f);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MarkerClass> cluster, MarkerOptions markerOpt) {
        markerOpt
                .icon(BitmapDescriptorFactory.fromBitmap(drawMarker.drawCluster(
                        Integer.toString(cluster.getSize()), "")))
                .zIndex(100f);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MarkerClass> cluster) {
        // Only the first item the iterator returns is checked. If its level is "house", the
        // cluster is drawn as one cluster marker whatever its size; any other level makes its
        // items draw one by one.
        return (cluster.getItems().iterator().next()).getLevel().equals("house");
    }
}
