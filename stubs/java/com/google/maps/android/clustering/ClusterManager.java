/*
 * Stand-in of the Maps utility library's ClusterManager: keeps the items, groups those that lie
 * within 100 dp of each other on screen at the map's zoom (greedy, in the order added; a group
 * stands at its first item) and hands the groups to the renderer. Re-clusters when the camera
 * stops. A tap on a cluster's marker goes to the cluster click listener.
 */
package com.google.maps.android.clustering;

import android.content.Context;
import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private final Context context;
    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public ClusterManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    public void cluster() {
        Projection projection = map.getProjection();
        float reach = 100 * context.getResources().getDisplayMetrics().density;
        List<StaticCluster<T>> clusters = new ArrayList<>();
        List<Point> centres = new ArrayList<>();
        for (T item : items) {
            Point p = projection.toScreenLocation(item.getPosition());
            StaticCluster<T> joined = null;
            for (int i = 0; i < clusters.size() && joined == null; i++) {
                Point c = centres.get(i);
                if (Math.abs(c.x - p.x) <= reach && Math.abs(c.y - p.y) <= reach) joined = clusters.get(i);
            }
            if (joined == null) {
                joined = new StaticCluster<>(item.getPosition());
                clusters.add(joined);
                centres.add(p);
            }
            joined.items.add(item);
        }
        renderer.onClustersChanged(new LinkedHashSet<Cluster<T>>(clusters));
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        final Set<T> items = new LinkedHashSet<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
