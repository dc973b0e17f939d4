/*
 * Shows the main layout and, on first creation only, adds a navigation host built from nav_graph
 * into the navHost container.
 */
package com.ralrano.aviator;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

public final class MainActivity extends FragmentActivity
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
      // On a recreation the fragment manager brings the host back with its back stack.
      if(savedInstanceState == null)
      {
         // commit is asynchronous, so the host is attached when the transaction runs later on the
         // main thread.
         getSupportFragmentManager().beginTransaction()
               .add(R.id.navHost, NavHostFragment.create(R.xml.nav_graph))
               .commit();
      }
   }
}
