/*
 * Maps the one data-bound layout, fragment_game, to its generated binding class. getDataBinder
 * turns a layout resource id into a local index through layoutIds, checks the root view's tag and
 * builds FragmentGameBindingImpl. getLayoutId maps the tag back to the resource id.
 * collectDependencies chains in the library's base-adapter mapper.
 */
package com.ralrano.aviator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrano.aviator.databinding.FragmentGameBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
   /**
    * Resource id to local index; index 1 is fragment_game.
    */
   public final static SparseIntArray layoutIds = new SparseIntArray(1);

   static
   {
      layoutIds.put(R.layout.fragment_game, 1);
   }

   @Override
   public List<DataBinderMapper> collectDependencies()
   {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
   {
      // SparseIntArray.get returns 0 for an id it does not hold, so unknown layouts fail the > 0
      // test and the method returns null.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0)
      {
         final Object tag = view.getTag();
         if(tag == null)
         {
            throw new RuntimeException("view must have a tag");
         }
         switch(localizedLayoutId)
         {
            case 1:
            {
               // Only the exact tag layout/fragment_game_0 is accepted; any other non-null tag
               // throws rather than returning null.
               if("layout/fragment_game_0".equals(tag))
               {
                  return new FragmentGameBindingImpl(component, view);
               }
               throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
            }
         }
      }
      return null;
   }

   /**
    * Only merge layouts bind several root views, and the app has none.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
   {
      return null;
   }

   @Override
   public int getLayoutId(String tag)
   {
      // Any tag other than fragment_game's yields 0.
      return "layout/fragment_game_0".equals(tag) ? R.layout.fragment_game : 0;
   }

   /**
    * No variable ids (BR) are generated for the app's layouts.
    */
   @Override
   public String convertBrIdToString(int localId)
   {
      return null;
   }
}
