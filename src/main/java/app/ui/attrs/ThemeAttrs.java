/*
 * Holds five constant arrays of attribute ids, which the static initializer fills once, when the
 * class is first loaded.
 */
package app.ui.attrs;

// Styleable attribute id arrays.
public final class ThemeAttrs {
    public static final int[] attrIdsFifth;
    public static final int[] attrIdsFirst;
    public static final int[] attrIdsFourth;
    public static final int[] attrIdsSecond;
    public static final int[] attrIdsThird;

    static {
        // Positions within each array serve as indices in styled-attribute lookups, so inserting
        // or reordering entries shifts every later index.
        attrIdsFirst = new int[]{16843173, 16843551, 16844359, 2130903086, 2130903540};
        attrIdsSecond = new int[]{2130903447, 2130903448, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453};
        attrIdsThird = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903445, 2130903454, 2130903455, 2130903456, 2130904045};
        attrIdsFourth = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        // attrIdsFifth begins with the same id as attrIdsFirst but is a separate array object.
        attrIdsFifth = new int[]{16843173, 16844052};
    }
}
