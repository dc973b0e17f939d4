/*
 * Handles menu and game-screen button clicks, and the action code fixed at construction selects
 * the behaviour in onClick. Action 0 navigates up: it pops the back stack or, when the stack holds
 * a single destination, relaunches the task at the parent graph through a built deep link. Actions
 * 1 and 2 move the first and second bet through the round's phases, and 3 to 6 raise or lower
 * those bets by one while they are unlocked. Any other code opens the game screen. Bet actions
 * read and change the Wager on the fragment's presenter and ignore clicks while that presenter is
 * null.
 */
package app.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.game.GameState;

import com.ralrano.aviator.GameFragment;
import com.ralrano.aviator.MenuFragment;
import com.ralrano.aviator.R;

import data.Round;
import game.RoundState;
import game.Wager;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which button this listener serves.
    public final int action;
    /**
     * Holds the MenuFragment for the menu action and a GameFragment for actions 0 to 6. onClick
     * casts it according to the action, so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    /**
     * Fixes the action at 7. That code matches no case in onClick, so it takes the default branch,
     * which navigates to the game screen.
     */
    public NavigationClickListener(MenuFragment menuFragment) {
        this.action = 7;
        this.target = menuFragment;
    }

    /**
     * Stores the caller's action code unchanged. The switch has only a default branch, so every
     * code keeps the GameFragment as target.
     */
    public NavigationClickListener(GameFragment gameFragment, int i) {
        this.action = i;
        switch (i) {
            default:
                this.target = gameFragment;
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavOptions navOptions;
        Bundle bundle;
        int i;
        NavDestination navDestination;
        // i3 is the task-stack index in action 0 and the phase-2 flag in actions 1 and 2. i4
        // starts at 1 and is cleared unless the phase is 4. d receives the multiplier once it is
        // read.
        int i3 = 0;
        NavDestination navDestination2 = null;
        int i4 = 1;
        Double d = null;
        switch (this.action) {
            case 0:
                GameFragment gameFragment = (GameFragment) this.target;
                NavController navController = NavHostFragment.findNavController(gameFragment);
                // With exactly one destination on the back stack there is nothing left to pop, so
                // Up relaunches the task at a parent graph instead. Otherwise Up simply pops one
                // entry.
                if (navController.getDestinationCountOnBackStack() == 1) {
                    NavDestination destination = navController.getCurrentDestination();
                    int childId;
                    NavGraph navGraph;
                    // Walk up to the first parent graph whose start destination is not the child we came from.
                    do {
                        childId = destination.id;
                        navGraph = destination.parent;
                        destination = navGraph;
                        // Running out of parents leaves Up with nowhere to go, so the click does
                        // nothing. For example, if the current destination is the start of graph
                        // G, and G is the start of root R, the loop climbs to G, then to R, then
                        // to R's null parent, and returns.
                        if (destination == null) {
                            return;
                        }
                    } while (navGraph.startDestinationId == childId);
                    bundle = new Bundle();
                    Activity activity = navController.activity;
                    // Only an activity intent that carries a data URI is forwarded. It travels
                    // with any arguments the root graph matches from it, plus the matched
                    // destination's default arguments.
                    if (activity != null && activity.getIntent() != null && navController.activity.getIntent().getData() != null) {
                        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", navController.activity.getIntent());
                        NavDestination.DeepLinkMatch deepLinkMatch = navController.graph.matchDeepLink(new NavDeepLinkRequest(navController.activity.getIntent()));
                        if (deepLinkMatch != null) {
                            bundle.putAll(deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs));
                        }
                    }
                    Context context = navController.context;
                    Intent intent;
                    // An Activity context relaunches its own class. Any other context uses the
                    // package's launch intent, or an empty Intent if the package has none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (launchIntentForPackage == null) {
                            launchIntentForPackage = new Intent();
                        }
                        intent = launchIntentForPackage;
                    }
                    // NEW_TASK together with CLEAR_TASK makes the started stack replace the
                    // existing task entirely.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph navGraph2 = navController.graph;
                    if (navGraph2 == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    // The search target is the parent graph found by the loop above, not the
                    // screen the click came from.
                    int destinationId = destination.id;
                    // This is a breadth-first search from the root graph, and the first match on id
                    // wins, so the shallowest of repeated ids is chosen. No match throws.
                    ArrayDeque<NavDestination> arrayDeque = new ArrayDeque<>();
                    arrayDeque.add(navGraph2);
                    while (!arrayDeque.isEmpty() && navDestination2 == null) {
                        NavDestination poll = arrayDeque.poll();
                        if (poll.id == destinationId) {
                            navDestination2 = poll;
                        } else if (poll instanceof NavGraph) {
                            Iterator<NavDestination> it = ((NavGraph) poll).iterator();
                            while (it.hasNext()) {
                                arrayDeque.add(it.next());
                            }
                        }
                    }
                    if (navDestination2 == null) {
                        throw new IllegalArgumentException("Navigation destination " + NavDestination.getDisplayName(context, destinationId) + " cannot be found in the navigation graph " + navGraph2);
                    }
                    // The ids form the path from the root graph down to the found graph, and the
                    // forwarded extras ride alongside them.
                    intent.putExtra("android-support-nav:controller:deepLinkIds", navDestination2.buildDeepLinkIds());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                    // The extra was put just above, so this check fails only if buildDeepLinkIds
                    // returned null.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                    // A copy of the intent is added, and the parent activities declared in the
                    // manifest are placed ahead of it.
                    taskStackBuilder.addNextIntentWithParentStack(new Intent(intent));
                    // Every intent in the built stack, parents included, receives the original
                    // intent under the deep-link key.
                    while (i3 < taskStackBuilder.getIntentCount()) {
                        taskStackBuilder.editIntentAt(i3).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                        i3++;
                    }
                    taskStackBuilder.startActivities();
                    Activity activity2 = navController.activity;
                    if (activity2 != null) {
                        activity2.finish();
                    }
                    return;
                }
                // Popping one entry returns to the previous destination within this controller.
                navController.popBackStack();
                return;
            case 1:
                GameFragment gameFragment2 = (GameFragment) this.target;
                // A null presenter makes the click a no-op.
                GameState gameState = gameFragment2.presenter;
                if (gameState != null) {
                    Round round = gameState.round;
                    RoundState roundState;
                    // In phase 1 the button toggles the bet. Unlocking refunds the stake, and
                    // locking deducts it; it locks only when the balance covers it.
                    if (round != null && (roundState = round.state) != null && roundState.phase == 1) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    // For example, with balance 100 and bet 10, a first click in phase 1 locks and
                    // leaves 90, and a second click unlocks and restores 100. With balance 5 the
                    // bet stays unlocked.
                    if (i != 0) {
                        Wager wager = gameState.wager;
                        if (wager.firstLocked) {
                            wager.balance += wager.firstBet;
                            wager.firstLocked = false;
                        } else {
                            double d2 = wager.firstBet;
                            double d3 = wager.balance;
                            if (d2 <= d3) {
                                wager.balance = d3 - d2;
                                wager.firstLocked = true;
                            }
                        }
                    }
                    RoundState roundState2;
                    // All three phase tests run on the same click, but phase 1, phases 2 and 3,
                    // and phase 4 exclude one another, so at most one block changes the wager.
                    if (round != null && (roundState2 = round.state) != null && roundState2.phase == 2) {
                        i3 = 1;
                    }
                    RoundState roundState3;
                    // In phase 2 or 3 a locked bet pays multiplier times stake. For example, stake
                    // 10 at multiplier 2.5 adds 25. The stake was already deducted on locking, so
                    // this is the full return.
                    if (i3 != 0 || (round != null && (roundState3 = round.state) != null && roundState3.phase == 3)) {
                        Wager wager2 = gameState.wager;
                        if (wager2.firstLocked) {
                            double d4 = wager2.balance;
                            double d5 = wager2.firstBet;
                            RoundState roundState4;
                            // Reaching this point already required a non-null state in phase 2 or
                            // 3, so d is always assigned here before it is used.
                            if (!(round == null || (roundState4 = round.state) == null)) {
                                d = roundState4.multiplier;
                            }
                            wager2.balance = (d.doubleValue() * d5) + d4;
                            gameState.wager.firstLocked = false;
                        }
                    }
                    Round round2 = gameState.round;
                    RoundState roundState5;
                    // In phase 4 a still-locked bet is unlocked with no payout and no refund. Its
                    // stake, deducted on locking, is therefore lost.
                    if (round2 == null || (roundState5 = round2.state) == null || roundState5.phase != 4) {
                        i4 = 0;
                    }
                    if (i4 != 0) {
                        Wager wager3 = gameState.wager;
                        if (wager3.firstLocked) {
                            wager3.firstLocked = false;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Same flow as action 1, applied to the second bet's stake and lock flag.
            case 2:
                GameFragment gameFragment3 = (GameFragment) this.target;
                GameState gameState2 = gameFragment3.presenter;
                if (gameState2 != null) {
                    Round round3 = gameState2.round;
                    RoundState roundState6;
                    if (round3 != null && (roundState6 = round3.state) != null && roundState6.phase == 1) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        Wager wager4 = gameState2.wager;
                        if (wager4.secondLocked) {
                            wager4.balance += wager4.secondBet;
                            wager4.secondLocked = false;
                        } else {
                            double d6 = wager4.secondBet;
                            double d7 = wager4.balance;
                            if (d6 <= d7) {
                                wager4.balance = d7 - d6;
                                wager4.secondLocked = true;
                            }
                        }
                    }
                    RoundState roundState7;
                    if (round3 != null && (roundState7 = round3.state) != null && roundState7.phase == 2) {
                        i3 = 1;
                    }
                    RoundState roundState8;
                    if (i3 != 0 || (round3 != null && (roundState8 = round3.state) != null && roundState8.phase == 3)) {
                        Wager wager5 = gameState2.wager;
                        if (wager5.secondLocked) {
                            double d8 = wager5.balance;
                            double d9 = wager5.secondBet;
                            RoundState roundState9;
                            if (!(round3 == null || (roundState9 = round3.state) == null)) {
                                d = roundState9.multiplier;
                            }
                            wager5.balance = (d.doubleValue() * d9) + d8;
                            gameState2.wager.secondLocked = false;
                        }
                    }
                    Round round4 = gameState2.round;
                    RoundState roundState10;
                    if (round4 == null || (roundState10 = round4.state) == null || roundState10.phase != 4) {
                        i4 = 0;
                    }
                    if (i4 != 0) {
                        Wager wager6 = gameState2.wager;
                        if (wager6.secondLocked) {
                            wager6.secondLocked = false;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                GameFragment gameFragment4 = (GameFragment) this.target;
                GameState gameState3 = gameFragment4.presenter;
                if (gameState3 != null) {
                    Wager wager7 = gameState3.wager;
                    // A locked bet cannot be resized, so the stake stays fixed until the bet
                    // unlocks or settles.
                    if (!wager7.firstLocked) {
                        // The bet is a whole number compared against the balance, and it rises by
                        // one only while strictly below it. For example, balance 10 and bet 9
                        // gives 10, after which further clicks change nothing.
                        int i11 = wager7.firstBet;
                        if (i11 < wager7.balance) {
                            wager7.firstBet = i11 + 1;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                GameFragment gameFragment5 = (GameFragment) this.target;
                GameState gameState4 = gameFragment5.presenter;
                if (gameState4 != null) {
                    Wager wager8 = gameState4.wager;
                    if (!wager8.firstLocked) {
                        int i13 = wager8.firstBet;
                        // The floor is 1, so a bet of 1 stays at 1.
                        if (i13 > 1) {
                            wager8.firstBet = i13 - 1;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Action 5 repeats action 3 for the second bet, with the same lock check and the same
            // upper bound.
            case 5:
                GameFragment gameFragment6 = (GameFragment) this.target;
                GameState gameState5 = gameFragment6.presenter;
                if (gameState5 != null) {
                    Wager wager9 = gameState5.wager;
                    if (!wager9.secondLocked) {
                        int i15 = wager9.secondBet;
                        if (i15 < wager9.balance) {
                            wager9.secondBet = i15 + 1;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Action 6 repeats action 4 for the second bet, with the same lock check and floor of
            // 1.
            case 6:
                GameFragment gameFragment7 = (GameFragment) this.target;
                GameState gameState6 = gameFragment7.presenter;
                if (gameState6 != null) {
                    Wager wager10 = gameState6.wager;
                    if (!wager10.secondLocked) {
                        int i17 = wager10.secondBet;
                        if (i17 > 1) {
                            wager10.secondBet = i17 - 1;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every code other than 0 to 6 lands here, so the target must be the MenuFragment.
                MenuFragment menuFragment = (MenuFragment) this.target;
                NavController navController2 = NavHostFragment.findNavController(menuFragment);
                // With an empty back stack, the root graph stands in as the current destination.
                if (navController2.backStack.isEmpty()) {
                    navDestination = navController2.graph;
                } else {
                    navDestination = navController2.backStack.getLast().destination;
                }
                if (navDestination != null) {
                    // The current destination's action with the game-screen id is tried first.
                    // When there is none, the same id is used directly as a destination id.
                    NavAction navAction = navDestination.getAction(R.id.gameFragment);
                    int destinationId;
                    if (navAction != null) {
                        navOptions = navAction.navOptions;
                        destinationId = navAction.destinationId;
                        Bundle bundle2 = navAction.defaultArguments;
                        if (bundle2 != null) {
                            // The default arguments are copied into a new Bundle, so the action's
                            // own bundle is not handed to navigate.
                            Bundle bundle3 = new Bundle();
                            bundle3.putAll(bundle2);
                            bundle = bundle3;
                        } else {
                            bundle = null;
                        }
                    } else {
                        navOptions = null;
                        bundle = null;
                        destinationId = R.id.gameFragment;
                    }
                    // Id 0 reaches the branch at the end only with options whose popUpTo is not -1.
                    // Id 0 without such options throws.
                    if (destinationId != 0 || navOptions == null || navOptions.popUpTo == -1) {
                        if (destinationId != 0) {
                            // A miss throws, and the message names the action when one was found.
                            NavDestination destination = navController2.findDestination(destinationId);
                            if (destination == null) {
                                throw new IllegalArgumentException((navAction != null ? "Navigation destination " + NavDestination.getDisplayName(navController2.context, destinationId) + " referenced from action " + NavDestination.getDisplayName(navController2.context, R.id.gameFragment) + " cannot be found from the current destination " + navDestination : "Navigation action/destination " + NavDestination.getDisplayName(navController2.context, destinationId) + " cannot be found from the current destination " + navDestination));
                            }
                            navController2.navigate(destination, bundle, navOptions, null);
                            return;
                        }
                        throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                    }
                    boolean popUpToInclusive = navOptions.popUpToInclusive;
                    int popUpTo = navOptions.popUpTo;
                    // Id 0 with a popUpTo only pops the back stack to that id, including it if
                    // requested. The destination change is dispatched only when something was
                    // actually popped.
                    if (navController2.popBackStackInternal(popUpTo, popUpToInclusive)) {
                        navController2.dispatchOnDestinationChanged();
                        return;
                    }
                    return;
                }
                // A null graph together with an empty back stack leaves no current destination to
                // navigate from.
                throw new IllegalStateException("no current navigation node");
        }
    }
}
