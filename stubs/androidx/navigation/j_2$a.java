package androidx.navigation;

import java.util.Iterator;

/**
 * Stand-in for the navigation library's iterator over a graph's destinations, under the name the
 * app calls.
 */
public final class j_2$a implements Iterator<NavDestination> {
    private final NavGraph graph;
    private int index;

    public j_2$a(NavGraph graph) {
        this.graph = graph;
    }

    @Override
    public boolean hasNext() {
        return index < graph.nodes.size();
    }

    @Override
    public NavDestination next() {
        return graph.nodes.valueAt(index++);
    }
}
