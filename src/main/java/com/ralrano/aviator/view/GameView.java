/*
 * Custom View that paints the current GameState on each onDraw: first the sprite's bitmap and
 * path, then two groups of circles, then one bitmap repeated at a list of positions. Each layer is
 * skipped when null, and the frame stays blank while gameState is null. Nothing in this class
 * calls invalidate or assigns gameState, handler or gameThread.
 */
package com.ralrano.aviator.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.game.GameState;
import app.game.geom.Position;
import app.game.layer.BitmapLayer;
import app.game.layer.CircleLayer;
import app.game.layer.PathSprite;

public class GameView
      extends View
{

   public GameState gameState = null;
   public Handler handler;
   public Thread gameThread;
   public int density = 2;

   @Override
   public void onDraw(Canvas canvas)
   {
      // The field is read once into a local, so the whole frame draws from one state object.
      GameState state = gameState;
      if(state != null)
      {
         // bitmap at its position, followed by its path as a white stroke
         PathSprite sprite = state.sprite;
         if(sprite != null)
         {
            if(sprite.bitmap != null)
            {
               // A fresh anti-aliased Paint is allocated on each frame that has a sprite bitmap.
               Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
               Bitmap bitmap = sprite.bitmap;
               if(bitmap != null)
               {
                  Position position = sprite.position;
                  canvas.drawBitmap(bitmap, position.x, position.y, paint);
               }
            }
            // The path is stroked even when the sprite has no bitmap.
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(15.0F);
            canvas.drawPath(sprite.path, paint);
         }

         // two groups of white circles, each with its own radius
         CircleLayer circles = state.circles;
         if(circles != null)
         {
            // The layer's shared paint is changed in place, so its color and width persist on the
            // paint after drawing.
            circles.paint.setColor(Color.WHITE);
            // Stroke width is set equal to the radius; whether the circles are filled or outlined
            // depends on the paint's style, which this method leaves as it is.
            circles.paint.setStrokeWidth(circles.firstRadius);
            for(Position point : circles.firstPoints)
            {
               canvas.drawCircle(point.x, point.y, circles.firstRadius, circles.paint);
            }
            circles.paint.setStrokeWidth(circles.secondRadius);
            for(Position point : circles.secondPoints)
            {
               canvas.drawCircle(point.x, point.y, circles.secondRadius, circles.paint);
            }
         }

         // one bitmap drawn at every position
         BitmapLayer bitmaps = state.bitmaps;
         if(bitmaps != null)
         {
            bitmaps.paint.setColor(Color.WHITE);
            bitmaps.paint.setStrokeWidth(bitmaps.strokeWidth);
            for(Position position : bitmaps.positions)
            {
               // The bitmap is read again for each position, and a null bitmap skips every
               // position.
               Bitmap bitmap = bitmaps.bitmap;
               if(bitmap == null)
               {
                  continue;
               }
               canvas.drawBitmap(bitmap, position.x, position.y, bitmaps.paint);
            }
         }
      }
   }

   public GameView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }
}
