/*
 * Holds a mutable list of definition parameter values and renders them through a debug string in
 * toString.
 */
package app.params;

import app.util.CollectionUtils;
import app.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DefinitionParameters {
    public final List<Object> values;

    public DefinitionParameters() {
        this.values = new ArrayList<>();
    }

    public DefinitionParameters(List list, int i) {
        // Bit 0 of i chooses a fresh empty list over the argument, so i=1 ignores list and i=0
        // keeps it; the null check then applies to the chosen list.
        List _values = (i & 1) != 0 ? new ArrayList() : list;
        Utils.checkNotNullParameter(_values, "_values");
        this.values = _values;
    }

    @Override
    public String toString() {
        return Utils.concat("DefinitionParameters", CollectionUtils.toDebugString(this.values));
    }
}
