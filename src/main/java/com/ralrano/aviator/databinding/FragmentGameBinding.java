/*
 * Declares the view references that the game layout's binding exposes, plus an abstract setter for
 * its overlay; FragmentGameBindingImpl finds the views and does the binding. The fields are final
 * and set once in the constructor, so a binding points at the same views for its whole life.
 */
package com.ralrano.aviator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.overlay.Overlay;

/**
 * The binding of fragment_game, as the data-binding compiler makes it: the views that the
 * fragment and the overlay use, and the overlay (uiState) that the layout shows.
 */
public abstract class FragmentGameBinding extends ViewDataBinding
{
   public final TextView balanceText;
   public final ProgressBar countdownBar;
   public final Button fifthActionButton;
   public final Button firstActionButton;
   public final TextView firstBetText;
   public final Button fourthActionButton;
   public final Button secondActionButton;
   public final TextView secondBetText;
   public final Button sixthActionButton;
   public final TextView statusText;
   public final Button thirdActionButton;

   /**
    * The subclass reads this when bindings run. It is null until setUiState is called, and while
    * it is null nothing is bound.
    */
   protected Overlay mUiState;

   /**
    * The view arguments come in alphabetical order of their id names, the same order as the
    * subclass's indexes 1 to 11.
    */
   protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView balanceText, ProgressBar countdownBar, Button fifthActionButton, Button firstActionButton,
         TextView firstBetText, Button fourthActionButton, Button secondActionButton, TextView secondBetText,
         Button sixthActionButton, TextView statusText, Button thirdActionButton)
   {
      // The subclass passes 0 for _localFieldCount, so no observable fields are watched.
      super(_bindingComponent, _root, _localFieldCount);
      this.balanceText = balanceText;
      this.countdownBar = countdownBar;
      this.fifthActionButton = fifthActionButton;
      this.firstActionButton = firstActionButton;
      this.firstBetText = firstBetText;
      this.fourthActionButton = fourthActionButton;
      this.secondActionButton = secondActionButton;
      this.secondBetText = secondBetText;
      this.sixthActionButton = sixthActionButton;
      this.statusText = statusText;
      this.thirdActionButton = thirdActionButton;
   }

   /**
    * Implementations store the overlay and schedule a rebind; the views change only when bindings
    * execute.
    */
   public abstract void setUiState(Overlay uiState);
}
