package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Iterator;

/**
 * Stand-in for the navigation library's graph: its destinations by id and its start destination,
 * read from a graph resource in the library's XML form.
 */
public class NavGraph extends NavDestination implements Iterable<NavDestination> {
    public int startDestinationId;
    final SparseArray<NavDestination> nodes = new SparseArray<>();

    public NavDestination findNode(int id) {
        return nodes.get(id);
    }

    @Override
    public Iterator<NavDestination> iterator() {
        return new Iterator<NavDestination>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < nodes.size();
            }

            @Override
            public NavDestination next() {
                return nodes.valueAt(index++);
            }
        };
    }

    /** Reads a graph: a navigation element holding fragment destinations. */
    public static NavGraph inflate(Context context, int graphResId) {
        NavGraph graph = null;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Every start tag after the first becomes a plain destination directly under the
                // root, so nested navigation, action, argument and deepLink elements are not
                // handled as the library's inflater handles them: it builds nested graphs and
                // attaches the others to their destination.
                NavDestination destination = graph == null ? new NavGraph() : new NavDestination();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    switch (parser.getAttributeName(i)) {
                        case "id":
                            destination.id = parser.getAttributeResourceValue(i, 0);
                            break;
                        case "name":
                            destination.className = parser.getAttributeValue(i);
                            break;
                        case "startDestination":
                            ((NavGraph) destination).startDestinationId = parser.getAttributeResourceValue(i, 0);
                            break;
                    }
                }
                if (graph == null) {
                    graph = (NavGraph) destination;
                } else {
                    destination.parent = graph;
                    graph.nodes.put(destination.id, destination);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read the navigation graph " + getDisplayName(context, graphResId), e);
        }
        return graph;
    }
}
