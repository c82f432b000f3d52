// Stand-in for the Google Maps SDK, written for this app's callers.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A flat map: markers are ImageViews placed by a linear projection around the camera target,
 * with the marker's bottom centre on its position.
 */
public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapLayout view;
    private final float density;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    private OnMarkerClickListener clickListener;

    GoogleMap(Context context) {
        view = new MapLayout(context);
        view.setBackgroundColor(0xFFE9EEF2);
        density = context.getResources().getDisplayMetrics().density;
    }

    View getView() {
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        Marker marker = new Marker(options);
        ImageView icon = new ImageView(view.getContext());
        icon.setImageBitmap(options.getIcon().getBitmap());
        icon.setContentDescription(options.getTitle());
        icon.setTag(marker);
        icon.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMarkerClick(marker);
            }
        });
        view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void clear() {
        view.removeAllViews();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        placeMarkers();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        clickListener = listener;
    }

    private void placeMarkers() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        double pixelsPerDegree = 256 * density * Math.pow(2, camera.zoom) / 360;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            LatLng position = ((Marker) child.getTag()).getPosition();
            double dx = (position.longitude - camera.target.longitude) * pixelsPerDegree;
            double dy = (position.latitude - camera.target.latitude) * pixelsPerDegree;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = (int) Math.round(width / 2.0 + dx) - w / 2;
            int bottom = (int) Math.round(height / 2.0 - dy);
            child.layout(left, bottom - h, left + w, bottom);
        }
    }

    private final class MapLayout extends FrameLayout {
        MapLayout(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            placeMarkers();
        }
    }
}
