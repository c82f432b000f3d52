package app.attrs;

/**
 * Attribute resource ids, in styleable order.
 */
public final class ThemeAttributes {

    /**
     * Entries are matched by position, so reordering one shifts every attribute.
     */
    public static final int[] attributeIds = {16842901, 2130903079, 2130903080, 2130903310, 2130903495,
            2130903496, 2130903821, 2130903961, 2130903962, 2130903963, 2130904001};

}
