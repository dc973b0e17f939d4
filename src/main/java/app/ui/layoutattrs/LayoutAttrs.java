package app.ui.layoutattrs;

// Styleable attribute ids for the layout.
public final class LayoutAttrs {
    /**
     * Kept ascending; position is the styled-attribute index.
     */
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903549, 2130903818, 2130903863, 2130903874};
}
