/*
 * Menu screen fragment that inflates fragment_menu and hooks the play button to a
 * NavigationClickListener built from the fragment alone.
 */
package com.ralrano.aviator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.ui.navigation.NavigationClickListener;
import app.util.Utils;

public final class MenuFragment
        extends Fragment
{
   public final static int DEFAULT_STATE = 0;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      Utils.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_menu, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      Utils.checkNotNullParameter(view, "view");
      Button b = view.findViewById(R.id.buttonPlay);
      // Unlike the game screen's listeners, this one is built without an index argument.
      b.setOnClickListener(new NavigationClickListener(this));
   }
}
