package androidx.navigation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

/**
 * Stand-in for the navigation library's host fragment: it shows the destinations of the graph
 * given to create(int) in its child fragment manager, and keeps their back stack across a
 * recreation.
 */
public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH_ID = "graphId";
    private static final String KEY_BACK_STACK_IDS = "backStackIds";

    private NavController navController;

    public static NavHostFragment create(int graphResId) {
        Bundle args = new Bundle();
        args.putInt(KEY_GRAPH_ID, graphResId);
        NavHostFragment fragment = new NavHostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NavController findNavController(Fragment fragment) {
        // Only the parent fragments are searched here. Before throwing, the library's version also
        // looks at the fragment's view, and for a dialog fragment at its dialog's view.
        for (Fragment parent = fragment; parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof NavHostFragment) {
                return ((NavHostFragment) parent).navController;
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(requireContext(), getChildFragmentManager(), getId());
        navController.setGraph(requireArguments().getInt(KEY_GRAPH_ID),
                savedInstanceState == null ? null : savedInstanceState.getIntArray(KEY_BACK_STACK_IDS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The destinations go into this view, which takes the host's own container id.
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        return frame;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(KEY_BACK_STACK_IDS, navController.backStackIds());
    }
}
