package app.home;

/**
 * Holds the MapFragment it was created for. No other state is kept.
 */
public final class FragmentRef implements c.a.a.b.a.a_2 {
    public final MapFragment fragment;

    public FragmentRef(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
