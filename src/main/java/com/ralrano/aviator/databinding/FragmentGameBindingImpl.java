/*
 * Binds the game layout: views are found by id into a 12-slot array, setting the overlay raises a
 * dirty bit and schedules a rebind, and executeBindings copies the overlay's texts, progress and
 * colours into the views. Every read and write of the dirty flags happens under the object's
 * monitor, so a setter cannot interleave with the clear in executeBindings. The copy itself reads
 * the overlay fields without the lock.
 */
package com.ralrano.aviator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.overlay.Overlay;

import com.ralrano.aviator.R;

public class FragmentGameBindingImpl extends FragmentGameBinding
{
   /**
    * Maps each bound view's id to its index in the bindings array; the root is index 0.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static
   {
      sViewsWithIds.put(R.id.balanceText, 1);
      sViewsWithIds.put(R.id.countdownBar, 2);
      sViewsWithIds.put(R.id.fifthActionButton, 3);
      sViewsWithIds.put(R.id.firstActionButton, 4);
      sViewsWithIds.put(R.id.firstBetText, 5);
      sViewsWithIds.put(R.id.fourthActionButton, 6);
      sViewsWithIds.put(R.id.secondActionButton, 7);
      sViewsWithIds.put(R.id.secondBetText, 8);
      sViewsWithIds.put(R.id.sixthActionButton, 9);
      sViewsWithIds.put(R.id.statusText, 10);
      sViewsWithIds.put(R.id.thirdActionButton, 11);
   }

   // Bit 0: uiState changed. Bit 1: everything is to be bound.
   private long mDirtyFlags = -1;

   public FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root)
   {
      // 12 is the root at index 0 plus the eleven mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
   }

   private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
   {
      super(bindingComponent, root, 0, (TextView) bindings[1], (ProgressBar) bindings[2], (Button) bindings[3],
            (Button) bindings[4], (TextView) bindings[5], (Button) bindings[6], (Button) bindings[7],
            (TextView) bindings[8], (Button) bindings[9], (TextView) bindings[10], (Button) bindings[11]);
      // Clears the root's tag before setRootTag stores this binding on it.
      root.setTag(null);
      setRootTag(root);
      // Marks everything dirty, so the first rebind runs even before setUiState is called.
      invalidateAll();
   }

   @Override
   public void invalidateAll()
   {
      synchronized(this)
      {
         // This is an assignment, not an OR, so a pending uiState bit is dropped. That loses
         // nothing, because executeBindings does not look at which bits were set.
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings()
   {
      synchronized(this)
      {
         // This is true from construction until the first executeBindings clears the flags.
         return mDirtyFlags != 0;
      }
   }

   /**
    * No variable id (BR) is generated for this layout; uiState is set through setUiState.
    */
   @Override
   public boolean setVariable(int variableId, Object variable)
   {
      // Always false, so setting a variable by id never reaches mUiState.
      return false;
   }

   @Override
   public void setUiState(Overlay uiState)
   {
      mUiState = uiState;
      synchronized(this)
      {
         // Passing the same overlay again still raises the bit, so the views are refreshed from
         // its current field values.
         mDirtyFlags |= 0x1L;
      }
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
   {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
   }

   @Override
   protected void executeBindings()
   {
      synchronized(this)
      {
         // The flags are cleared before the copy, so a setUiState that arrives during the copy
         // raises them again and schedules another pass.
         mDirtyFlags = 0;
      }
      Overlay uiState = mUiState;
      // With no overlay set, the views keep their layout values.
      if(uiState != null)
      {
         statusText.setText(uiState.statusText);
         // countdown goes straight into progress, and ProgressBar clamps it to its range.
         countdownBar.setProgress(uiState.countdown);
         balanceText.setText(uiState.balanceText);
         firstBetText.setText(uiState.firstBetText);
         secondBetText.setText(uiState.secondBetText);
         firstActionButton.setText(uiState.firstButtonText);
         // setBackgroundColor replaces the background with a plain colour drawable, which the
         // tests read back as a ColorDrawable.
         firstActionButton.setBackgroundColor(uiState.firstButtonColor);
         secondActionButton.setText(uiState.secondButtonText);
         secondActionButton.setBackgroundColor(uiState.secondButtonColor);
      }
   }
}
