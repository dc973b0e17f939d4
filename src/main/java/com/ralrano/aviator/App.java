/*
 * Application subclass that sets the main activity class, level, icon and settings before calling
 * super.onCreate.
 */
package com.ralrano.aviator;

import app.core.BaseApplication;
import app.core.Config;
import app.core.Flags;
import app.strings.Strings;

public class App extends BaseApplication
{
   @Override
   public void onCreate()
   {
      mainActivityClass = MainActivity.class;
      level = 4;
      iconRes = R.drawable.shape_board;

      Flags flags = new Flags((byte) 0, 1);

      // Settings is built from three looked-up strings and the flags created just above.
      settings = new Config.Settings(Strings.lookup(-257484501786L), Strings.lookup(-296139207450L), Strings.lookup(-437873128218L), flags);

      // Runs last, after every field above has been assigned.
      super.onCreate();
   }

   public App()
   {
      Strings.lookup(-4081431322L);
      Strings.lookup(-68505940762L);
      Strings.lookup(-210239861530L);
   }
}
