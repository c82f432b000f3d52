/*
 * Maps this app's seven data-bound layouts to their binding classes. A static table turns each
 * layout resource id into a local code from 1 to 7; getDataBinder looks the code up, requires the
 * root view's tag to equal the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId goes the other way, from tag to layout id. collectDependencies names the data
 * binding library's base-adapters mapper as the one dependency.
 */
package com.live.weather.mumbai;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BottomMarkerBinding;
import app.ui.binding.ContactBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.StationSelectBinding;
import app.ui.binding.WeatherNowBinding;
import app.ui.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYHOME = 1;
    private static final int LAYOUT_ACTIVITYMAPS = 2;
    private static final int LAYOUT_BOTTOMMARKER = 3;
    private static final int LAYOUT_DIALOGSELECTSTATION = 4;
    private static final int LAYOUT_FRAGHOMEABOUT = 5;
    private static final int LAYOUT_FRAGHOMECONTACT = 6;
    private static final int LAYOUT_FRAGHOMENOW = 7;

    /**
     * Keys are layout resource ids and values the local codes; the initial capacity of 7 fits
     * exactly the seven entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_marker, LAYOUT_BOTTOMMARKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_station, LAYOUT_DIALOGSELECTSTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_about, LAYOUT_FRAGHOMEABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_contact, LAYOUT_FRAGHOMECONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_now, LAYOUT_FRAGHOMENOW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Exactly one dependency mapper is added, so the list is sized 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View
            view, int localizedLayoutId) {
        // SparseIntArray.get returns 0 for a missing key and the codes start at 1, so a layout not
        // in the table gives 0 and falls through to the null return.
        int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
        if (layoutId > 0) {
            // The tag check comes before the switch, so a known layout whose root has no tag
            // throws RuntimeException rather than IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, frag_home_now looks up code 7, and only a root tagged
            // "layout/frag_home_now_0" yields a WeatherNowBinding; any other tag throws with the
            // received tag in the message.
            switch (layoutId) {
                case LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAPS: {
                    if ("layout/activity_maps_0".equals(tag)) {
                        return new MapBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
                }
                case LAYOUT_BOTTOMMARKER: {
                    if ("layout/bottom_marker_0".equals(tag)) {
                        return new BottomMarkerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_marker is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSELECTSTATION: {
                    if ("layout/dialog_select_station_0".equals(tag)) {
                        return new StationSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_station is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGHOMEABOUT: {
                    if ("layout/frag_home_about_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_home_about is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGHOMECONTACT: {
                    if ("layout/frag_home_contact_0".equals(tag)) {
                        return new ContactBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_home_contact is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGHOMENOW: {
                    if ("layout/frag_home_now_0".equals(tag)) {
                        return new WeatherNowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_home_now is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts outside the table; the caller gets null, not an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a known layout: a missing tag throws,
        // otherwise the method ends by returning null.
        int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
        if (layoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Finds a layout by the tag its root carries; an unknown or null tag reads as 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            // Each tag returns the layout id that the table above maps to a code, so getLayoutId
            // and getDataBinder accept the same seven tags.
            case "layout/activity_home_0": return R.layout.activity_home;
            case "layout/activity_maps_0": return R.layout.activity_maps;
            case "layout/bottom_marker_0": return R.layout.bottom_marker;
            case "layout/dialog_select_station_0": return R.layout.dialog_select_station;
            case "layout/frag_home_about_0": return R.layout.frag_home_about;
            case "layout/frag_home_contact_0": return R.layout.frag_home_contact;
            case "layout/frag_home_now_0": return R.layout.frag_home_now;
            default: return 0;
        }
    }

    /**
     * The layouts declare no variables, so the only binding id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
