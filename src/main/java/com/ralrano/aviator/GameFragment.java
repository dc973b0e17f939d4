/*
 * Game screen fragment that inflates fragment_game through data binding and wires the exit and six
 * action buttons to NavigationClickListener instances, each built with its own index. After layout
 * it posts a GameViewStarter onto the GameView's queue. As a GameState listener, render pushes
 * each Overlay into the binding. onDestroyView sends message -1 to the view's handler.
 */
package com.ralrano.aviator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.game.GameState;
import app.ui.navigation.NavigationClickListener;
import app.ui.overlay.Overlay;
import app.util.Utils;

import com.ralrano.aviator.databinding.FragmentGameBinding;
import com.ralrano.aviator.view.GameView;

public final class GameFragment extends Fragment implements GameState.Listener
{

   public final static int DEFAULT_STATE = 0;

   public GameState presenter;

   public FragmentGameBinding binding;

   /**
    * Null when the layout has no R.id.gameView; the starter post and the -1 message are then both
    * skipped.
    */
   public GameView gameView;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      Utils.checkNotNullParameter(inflater, "inflater");

      // Inflates without a parent and binds. The binding's root becomes this fragment's
      // view.
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, null, false);
      return binding.getRoot();
   }

   @SuppressLint("ClickableViewAccessibility")
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      Utils.checkNotNullParameter(view, "view");
      gameView = view.findViewById(R.id.gameView);
      Button buttonExit = view.findViewById(R.id.buttonExit);
      buttonExit.setOnClickListener(new NavigationClickListener(this, 0));
      if(gameView != null)
      {
         // View.post runs the starter later on the UI thread, not inside onViewCreated.
         gameView.post(new GameViewStarter(this));
      }

      // The action buttons take indices 1 through 6, after index 0 for the exit button.
      getBinding().firstActionButton.setOnClickListener(new NavigationClickListener(this, 1));
      getBinding().secondActionButton.setOnClickListener(new NavigationClickListener(this, 2));
      getBinding().thirdActionButton.setOnClickListener(new NavigationClickListener(this, 3));
      getBinding().fourthActionButton.setOnClickListener(new NavigationClickListener(this, 4));
      getBinding().fifthActionButton.setOnClickListener(new NavigationClickListener(this, 5));
      getBinding().sixthActionButton.setOnClickListener(new NavigationClickListener(this, 6));
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      // The game loop stops when the game screen goes away.
      if(gameView != null && gameView.handler != null)
      {
         gameView.handler.sendEmptyMessage(-1);
      }
   }

   public final FragmentGameBinding getBinding()
   {
      return binding;
   }

   @Override
   public void render(Overlay uiState)
   {
      Utils.checkNotNullParameter(uiState, "uiState");
      // Setting uiState on the binding lets the layout's bound expressions refresh from the new
      // overlay.
      getBinding().setUiState(uiState);
   }
}
