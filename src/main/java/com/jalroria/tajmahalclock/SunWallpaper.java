/*
 * Runs a live wallpaper that fills a color, draws a background bitmap and, unless the shape
 * setting is "Enable", an analog clock made of face and hand bitmaps, redrawn about eight times a
 * second while visible. Each engine reads its settings from a private preferences store, maps
 * stored names to bundled clock and background drawables, and re-reads them whenever any
 * preference changes. drawFrame locks the surface and calls animateCube, which fills the color,
 * runs drawContent once under a centered translation, rotates the 3D points loaded by loadShape
 * and advances several frame counters. drawFrame then calls drawContent again and posts the
 * canvas. Surface, visibility, offset and touch callbacks update the size, center, scroll-offset
 * and touch fields that drawing reads, and the handler schedule stops when the engine is hidden or
 * destroyed.
 */
package com.jalroria.tajmahalclock;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Date;

/**
 * Builds a new WallpaperEngine for each onCreateEngine call; all drawing state lives in the
 * engine, not in the service.
 */
public class SunWallpaper extends WallpaperService {

    /**
     * Mutable coordinate triple used for the model points read by loadShape and for their
     * projected positions, where posZ is always written as zero.
     */
    public static class Point3D {
        public float posX, posY, posZ;
    }

    /**
     * Pair of indexes into the points array, parsed from the shape's lines array.
     */
    public static class LineSegment {
        public int startIndex, endIndex;
    }


    /**
     * Owns all drawing state for one wallpaper instance and listens for preference changes, so
     * settings take effect while it runs.
     */
    public class WallpaperEngine extends Engine
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * A Handler built without a Looper binds to the looper of the constructing thread; it
         * carries the delayed frameRunnable that keeps the animation going.
         */
        public final Handler handler = new Handler();
        /**
         * A single shared instance, so that removeCallbacks can cancel exactly the pending frame.
         */
        public final Runnable frameRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        /**
         * Configured as a white round-capped stroke in the constructor; drawContent also passes it
         * to each of its drawBitmap calls.
         */
        public final Paint linePaint = new Paint();
        /**
         * Model coordinates from loadShape; projected is always allocated with the same length,
         * because animateCube writes projected[i] in step with each point.
         */
        public Point3D[] points;
        public Point3D[] projected;
        public LineSegment[] lines;
        /**
         * elapsedRealtime at construction; animateCube uses the seconds since then as a rotation
         * angle.
         */
        public long startTime;
        /**
         * Horizontal scroll offset from onOffsetsChanged; animateCube turns it into the Y-axis
         * rotation angle.
         */
        public float offset;
        public boolean visible;
        public float centerX, centerY;
        /**
         * -1 means no drag is in progress; onTouchEvent stores real coordinates only for
         * ACTION_MOVE events.
         */
        public float touchX = -1, touchY = -1;
        /**
         * Advanced once per animateCube call and wrapped from 40 back to 1, so after the first
         * frame it stays within 1..39; in "Enable" mode the background is drawn only for frames
         * 1..30.
         */
        public int animFrame = 0;
        /**
         * The four sizes are all set in onSurfaceChanged and stay zero until then;
         * backgroundScaled is a 0/1 flag telling drawContent whether background already matches
         * the surface size.
         */
        public int surfaceWidth, surfaceHeight, canvasWidth, canvasHeight,  backgroundScaled;
        public SharedPreferences prefs;
        /**
         * After their first increment these counters cycle through 0..2, 1..8, 1..10 and 0..2
         * respectively.
         */
        public int cycleThree = 0, cycleNine = 0, cycleEleven = 0, cycleThreeB = 0;
        /**
         * All of these must be non-null before onSharedPreferenceChanged runs, because it calls
         * length() on backgroundColor, sound and shape.
         */
        public String clockSet, shape, backgroundColor, sound;
        public Bitmap background, clockFace, secondHand, minuteHand, hourHand;
        public Date now;
        /**
         * A null paint makes drawRotated draw the hands with the default bitmap paint.
         */
        public Paint bitmapPaint = null;
        /**
         * Shared scratch matrix; drawRotated expects it to be identity on entry and resets it
         * before returning.
         */
        public Matrix matrix;
        /**
         * Sets defaults, then applies the stored settings. The string fields get placeholder
         * values before the listener call at the end, which reads them.
         */
        public WallpaperEngine() {
            now = new Date();
            matrix = new Matrix();


            // Load up bitmaps
            try {
                // Clock set 1 is the starting clock; the catch ignores any exception from these
                // decodes, leaving the later fields as they were.
                secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
            }

            catch (Exception e) { }

             // The listener call below replaces each of backgroundColor, sound and shape only
             // while its current value is non-empty, so these placeholders must be non-empty.
             backgroundColor = "#FF0000";
             clockSet = "hi";
             shape = "lips12";
             sound = "kiss";

            // Decoded at native size; drawContent scales it to the surface while backgroundScaled
            // is 0.
            background = BitmapFactory.decodeResource(getResources(), R.drawable.n1);


            // Set up the paint brush
            linePaint.setColor(Color.WHITE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(2);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setStyle(Paint.Style.STROKE);

            // Record the time
            startTime = SystemClock.elapsedRealtime();

            // Load settings
            prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
            // Registering first means any later edit to the store re-runs
            // onSharedPreferenceChanged on this engine.
            prefs.registerOnSharedPreferenceChangeListener(this);
            // A null key still takes the full path, because the listener ignores the key and
            // re-reads every setting, loads the bitmaps and loads the cube shape before the first
            // frame.
            onSharedPreferenceChanged(prefs, null);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, onTouchEvent receives no events and touchX and touchY stay -1.
            setTouchEventsEnabled(true);
            // Makes the next drawContent call scale the background to the surface size.
            backgroundScaled = 0;

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Cancels the pending frame so the handler cannot call drawFrame after the engine is
            // gone, then stops preference callbacks.
            handler.removeCallbacks(frameRunnable);
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }


        /**
         * Draws obj rotated by angle degrees about its own center, with that center placed at
         * (centerX, centerY). The post-calls compose: move the bitmap center to the origin,
         * rotate, then move to the target. Example: a 20x100 hand gets translate(-10,-50), rotate,
         * translate(cx,cy). The reset is needed because post-operations pile onto whatever the
         * matrix already holds.
         */
        public void drawRotated(Bitmap obj, Canvas c, float centerX, float centerY, int angle) {
            matrix.postTranslate(-obj.getWidth() / 2, -obj.getHeight() / 2);
            matrix.postRotate(angle);
            matrix.postTranslate(centerX, centerY);
            c.drawBitmap(obj, matrix, bitmapPaint);
            matrix.reset();
        }

        /**
         * Draws one frame and, while visible, schedules the next one.
         */
        public void drawFrame() {
            final SurfaceHolder holder = getSurfaceHolder();
            Canvas c = null;
            try {
                // lockCanvas can return null when the surface isn't ready; then nothing is drawn
                // but scheduling still happens below.
                c = holder.lockCanvas();
                if (c != null) {
                    // animateCube paints first, including its own drawContent pass under a
                    // centered translation; this second drawContent starts by refilling the whole
                    // canvas, so its output is what gets posted.
                    animateCube(c);
                    drawContent(c);
                }
            } finally {
                // The canvas is unlocked in finally so the surface is released even if drawing
                // throws.
                if (c != null) holder.unlockCanvasAndPost(c);
            }
            // drawFrame is called from several callbacks, so clearing first keeps at most one
            // frame pending; 125 ms gives about 8 frames a second, and the chain ends once visible
            // is false.
            handler.removeCallbacks(frameRunnable);
            if (visible) {
                handler.postDelayed(frameRunnable, 125);
            }



        }

        /**
         * Fills the background color, then either flashes the background bitmap by animFrame
         * ("Enable" mode) or draws the background plus a clock showing the current local time.
         */
        public void drawContent (Canvas canvas) {

            if (touchX > 0 && touchY > 0) {
            }



            try {
                // Color.parseColor throws for anything that is not a color string, such as the
                // stored background names; the fallback fill is then used instead.
                if (backgroundColor.length()>0){

                    canvas.drawColor(Color.parseColor(backgroundColor));
                }
            }
            catch (Exception e) {
                canvas.drawColor(Color.parseColor("#FDD017"));
            }
            // In this mode no clock is drawn, and the three blocks below draw the same centered
            // background.
            if (shape.equals("Enable")) {

                // Covers frames 1..30 of the 39-frame cycle; in frames 31..39 only the fill color
                // shows, so the image is off for 9 of every 39 frames, about 1.1 s at 125 ms each.
                if (animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 ||animFrame == 6 || animFrame == 7|| animFrame == 9 || animFrame == 8 || animFrame == 10){
                    // Scales on every drawn frame rather than once via backgroundScaled;
                    // surfaceWidth * 4 / 4 is just the surface width.
                    background = Bitmap.createScaledBitmap(background, surfaceWidth * 4 / 4, surfaceHeight * 4 / 4, true);
                    int bmHOffset = background.getHeight() / 2;
                    int bmWOffset = background.getWidth() / 2;
                    // Once scaled to the surface size the offsets work out to (0,0); they keep the
                    // image centered if the sizes differ.
                    canvas.drawBitmap(background, surfaceWidth/2 - bmWOffset, surfaceHeight/2 - bmHOffset, linePaint);
                }
                if (animFrame == 11 || animFrame == 12 || animFrame == 13 || animFrame == 14 || animFrame == 15 ||animFrame == 16 || animFrame == 17|| animFrame == 19 || animFrame == 18 || animFrame == 20){
                    background = Bitmap.createScaledBitmap(background, surfaceWidth * 4 / 4, surfaceHeight * 4 / 4, true);
                    int bmHOffset = background.getHeight() / 2;
                    int bmWOffset = background.getWidth() / 2;
                    canvas.drawBitmap(background, surfaceWidth/2 - bmWOffset, surfaceHeight/2 - bmHOffset, linePaint);
                }
                if (animFrame == 21 || animFrame == 22 || animFrame == 23 || animFrame == 24 || animFrame == 25 ||animFrame == 26 || animFrame == 27|| animFrame == 29 || animFrame == 28|| animFrame == 30){
                    background = Bitmap.createScaledBitmap(background, surfaceWidth * 4 / 4, surfaceHeight * 4 / 4, true);
                    int bmHOffset = background.getHeight() / 2;
                    int bmWOffset = background.getWidth() / 2;
                    canvas.drawBitmap(background, surfaceWidth/2 - bmWOffset, surfaceHeight/2 - bmHOffset, linePaint);
                }

            }  else {
                // Scales only once after each reset of the flag (surface change, visibility,
                // settings), so this mode avoids rescaling every frame.
                if (backgroundScaled == 0) {
                    background = Bitmap.createScaledBitmap(background, surfaceWidth * 4 / 4, surfaceHeight * 4 / 4, true);
                    backgroundScaled = 1;
                }
                int bmHOffset = background.getHeight() / 2;
                int bmWOffset = background.getWidth() / 2;
                canvas.drawBitmap(background, surfaceWidth/2 - bmWOffset, surfaceHeight/2 - bmHOffset, linePaint);
                int hours, minutes, seconds;
                if (touchX > 0 && touchY > 0) {
                }
                // A fresh Date each frame; getHours returns the local hour in 0..23.
                now = new Date();

                hours = now.getHours();
                minutes = now.getMinutes();
                seconds = now.getSeconds();
                // The face is centered at its native size, unscaled, at the same point the hands
                // rotate about.
                canvas.drawBitmap(clockFace, canvasWidth * 1/2 - clockFace.getWidth() / 2, canvasHeight/2 - clockFace.getHeight() / 2, linePaint);
                // 30 degrees per hour plus half a degree per whole minute, in integer math.
                // Example: 15:30 gives 450 + 15 = 465 degrees, the same direction as 105.
                drawRotated(hourHand, canvas, canvasWidth * 1/2, canvasHeight/2, (hours * 30) + (minutes / 2));
                // 6 degrees per minute or per second, so 360 degrees in 60.
                drawRotated(minuteHand, canvas, canvasWidth * 1/2, canvasHeight/2, (minutes * 6));
                drawRotated(secondHand, canvas, canvasWidth * 1/2, canvasHeight/2, (seconds * 6));

                try {
                    if (touchX > 0 && touchY > 0) {
                    }


                    if (touchX > 0 && touchY > 0) {

                        if (sound.equals("kiss1")) {

                        }
                    }
                }

                catch (Exception e) { }


            }

        }



        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format,
                                     int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            // The canvas translation in animateCube uses these, so that drawing there is relative
            // to the surface center.
            centerX = width / 2.0f;
            centerY = height / 2.0f;
            surfaceWidth = width;
            surfaceHeight = height;
            // Forces drawContent to rescale the background to the new size.
            backgroundScaled = 0;
            canvasWidth = width;
            canvasHeight = height;
            // Redraws at once; if the engine is visible, this also restarts the 125 ms schedule.
            drawFrame();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // With visible cleared, a frame that is already running does not post another.
            visible = false;
            handler.removeCallbacks(frameRunnable);

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Rescales on return, then the drawFrame call restarts the frame chain.
                backgroundScaled = 0;
                drawFrame();
            } else {
                // Stops the chain while hidden; the next visibility change to true starts it
                // again.
                handler.removeCallbacks(frameRunnable);
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            // Only the horizontal offset is kept; the immediate redraw shows the new angle without
            // waiting for the next tick.
            this.offset = xOffset;
            drawFrame();
        }


            /**
             * Fills black, then the setting color, under a translation to the surface center, then
             * runs drawContent. It rotates every point into projected and advances the frame
             * counters. save/restore confine the translation to this call.
             */
            public void animateCube(Canvas canvas) {

            canvas.save();
            canvas.translate(centerX, centerY);
            canvas.drawColor(Color.BLACK);

            // Seconds since construction, used directly as radians, so the X-axis rotation
            // completes a turn about every 6.28 s.
            float elapsedSeconds = (SystemClock.elapsedRealtime() - startTime) / 1000.0f;
            // Maps the scroll offset to radians around the Y axis: offset 0 gives 1, 0.5 gives 0,
            // and 1 gives -1.
            float angleX = (0.5f - offset) * 2;
            // Performs the fill once per entry in lines, and so not at all when lines is empty; a
            // parse failure is ignored and leaves the black fill.
            for (LineSegment ls : lines) {
                try {
                    if (backgroundColor.length()>0) {
                        canvas.drawColor(Color.parseColor(backgroundColor));
                    }
                }
                catch (Exception e) {}
            }


            // Runs under the centered translation; the later call from drawFrame paints over this
            // result.
            drawContent(canvas);
            int i = 0;
            for (Point3D p : points) {
                float newX = p.posX;
                float newY = p.posY;
                float newZ = p.posZ;

                // Rotate by the elapsed time, then by the scroll offset
                float tempY = (float) (newY * Math.cos(elapsedSeconds) + newZ * Math.sin(elapsedSeconds));
                float tempZ = (float) (newZ * Math.cos(elapsedSeconds) - newY * Math.sin(elapsedSeconds));
                newY = tempY;
                newZ = tempZ;
                // The second rotation is about the Y axis by angleX, applied to the z value that
                // the X-axis rotation has already changed.
                tempZ = (float) (newZ * Math.cos(angleX) - newX * Math.sin(angleX));
                float tempX = (float) (newZ * Math.sin(angleX) + newX * Math.cos(angleX));
                newZ = tempZ;
                newX = tempX;

                // Project to 2D with a perspective divide; the Z coordinate is dropped.
                float perspective = 4.0f - newZ / 400.0f;
                // Example: at time 0 with offset 0.5, point (100, 200, 0) keeps its coordinates,
                // perspective is 4, and the projection is (25, 50); positive z shrinks the divisor
                // and enlarges the point.
                projected[i].posX = newX / perspective;
                projected[i].posY = newY / perspective;
                projected[i].posZ = 0.0f;
                i++;
            }
            int animCount = 40;
            // Pre-increment then wrap: the values run 1..39, then 40 is replaced by 1, giving a
            // 39-frame cycle of about 4.9 s.
            if (++animFrame == animCount) {
                animFrame = 1;
            }


                // Two counters reset to 0 and two to 1, which gives the ranges 0..2 and 1..8 and
                // 1..10.
                if (++cycleThree == 3) {
                    cycleThree = 0;
                }
                if (++cycleThreeB == 3) {
                    cycleThreeB = 0;
                }
                if (++cycleNine == 9) {
                    cycleNine = 1;
                }
                if (++cycleEleven == 11) {
                    cycleEleven = 1;
                }




            // Pairs with save above, so the second drawContent in drawFrame runs without the
            // centered translation.
            canvas.restore();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only drag movement keeps a position; down, up and cancel all reset both coordinates
            // to -1.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {


                    touchX = event.getX();
                    touchY = event.getY();


            } else touchY = touchX = -1;
            super.onTouchEvent(event);
        }

        /**
         * The key is ignored: every call re-reads all settings and reloads bitmaps and the cube
         * shape, which is why the constructor can pass null.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // These defaults apply when a key is absent; "back31" matches none of the background
            // names below, so the background decoded in the constructor stays.
            String shapeName = prefs.getString("cube2_shape", "lipsch1");

            String backgroundName = prefs.getString("set_background", "back31");
            String clockWorkingSet = prefs.getString("set_clock", "clock31");
            String soundSet = prefs.getString("set_sound", "Mute");
            String ownKiss = prefs.getString("ownkiss", "cube");
            String name = prefs.getString("name", "Darling");

            // Each of these three fields is replaced only while its current value is non-empty, so
            // once an empty string is stored it stays for the engine's lifetime; clockSet is
            // replaced without that check.
            if (backgroundColor.length()>0){
                backgroundColor = backgroundName;
            }
            clockSet = clockWorkingSet;
            if (sound.length()>0) {
                sound = soundSet;
            }
            if (shape.length()>0) {
                shape = shapeName;
            }
            ownKiss.length();
            name.length();

            // Any new or kept background is then rescaled by drawContent on its next call.
            backgroundScaled = 0;
            try {
                // Names clock31..clock37 select drawable sets 1..7; an unknown name leaves the
                // current clock bitmaps unchanged.
                if (clockSet.equals("clock31")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }

                if (clockSet.equals("clock32")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c2);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h2);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
                }

                if (clockSet.equals("clock33")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c3);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h3);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
                }

                if (clockSet.equals("clock34")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c4);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m4);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h4);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
                }

                if (clockSet.equals("clock35")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c5);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m5);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h5);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
                }

                if (clockSet.equals("clock36")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c6);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
                }

                if (clockSet.equals("clock37")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c7);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m7);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h7);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s7);
                }

                // clock310..clock370 reuse drawable sets 1..7 in the same order as
                // clock31..clock37.
                if (clockSet.equals("clock310")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c1);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m1);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h1);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s1);
                }

                if (clockSet.equals("clock320")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c2);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m2);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h2);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s2);
                }

                if (clockSet.equals("clock330")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c3);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m3);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h3);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s3);
                }

                if (clockSet.equals("clock340")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c4);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m4);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h4);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s4);
                }

                if (clockSet.equals("clock350")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c5);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m5);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h5);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s5);
                }
                if (clockSet.equals("clock360")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c6);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m6);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h6);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s6);
                }
                if (clockSet.equals("clock370")) {
                    clockFace = BitmapFactory.decodeResource(getResources(), R.drawable.c7);
                    minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.m7);
                    hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.h7);
                    secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.s7);
                }

            }
            catch (Exception e) { }
            // bg31..bg37 select backgrounds 1..7, bg38 and bg39 reuse 1 and 2, and bg310..bg316
            // reuse 1..7; other names keep the current bitmap.
            try {
                if (backgroundColor.length()>0){


                    if (backgroundColor.equals("bg31")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n1);
                        // Before onSurfaceChanged the sizes are 0, so createScaledBitmap throws
                        // and the catch leaves background as the unscaled decode; drawContent then
                        // scales it because backgroundScaled is 0.
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg32")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg33")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n3);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg34")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg35")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n5);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg36")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n6);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg37")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg38")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n1);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg39")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg310")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n1);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg311")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n2);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg312")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n3);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg313")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n4);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg314")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n5);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }

                    if (backgroundColor.equals("bg315")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n6);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    if (backgroundColor.equals("bg316")) {
                        background = BitmapFactory.decodeResource(getResources(), R.drawable.n7);
                        background  = Bitmap.createScaledBitmap(background, surfaceWidth * 4/4, surfaceHeight * 4/4, true);
                    }
                    // Matches the name but changes nothing, so the current bitmap stays.
                    if (backgroundColor.equals("random")) {

                    }

                }
            }
            catch (Exception e){ }
            // Always loads the arrays named cube, whatever the shape setting; it sits outside the
            // try blocks, so a resource or parse failure in loadShape reaches the caller.
            loadShape("cube");
            }

        /**
         * Reads the string arrays shapeName+"points" and shapeName+"lines" from resources and
         * replaces points, projected and lines together.
         */
        public final void loadShape(String shapeName) {
            // getIdentifier returns 0 for a missing name, and getStringArray then throws
            // Resources.NotFoundException.
            final int pointsResId = getResources().getIdentifier(
                shapeName + "points", "array", getPackageName());
            final int linesResId = getResources().getIdentifier(
                shapeName + "lines", "array", getPackageName());

            // Load the points
            int scount;
            // Each point string must hold at least three space-separated numbers, for example
            // "-100 100 50". Fewer tokens make indexing throw, and a non-number makes
            // Float.valueOf throw.
            String[] p = getResources().getStringArray(pointsResId);
            int count = p.length;
            points = new Point3D[count];
            projected = new Point3D[count];

            for (scount=0;scount<count;scount++) {
                points[scount] = new Point3D();
                projected[scount] = new Point3D();
                String pointDef = p[scount];
                String[] coordDef = pointDef.split(" ");
                points[scount].posX = Float.valueOf(coordDef[0]);
                points[scount].posY = Float.valueOf(coordDef[1]);
                points[scount].posZ = Float.valueOf(coordDef[2]);
            }

            // Load the lines
            p = getResources().getStringArray(linesResId);
            count = p.length;
            // Each line string holds two integer indexes into points, for example "0 1"; the
            // indexes are not checked against the number of points.
            lines = new LineSegment[count];
            for (scount=0;scount<count;scount++) {
                lines[scount] = new LineSegment();
                String pointDef = p[scount];
                String[] coordDef = pointDef.split(" ");
                lines[scount].startIndex = Integer.valueOf(coordDef[0]);
                lines[scount].endIndex = Integer.valueOf(coordDef[1]);
            }
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Each call yields an independent engine with its own handler, preference registration and
     * bitmaps.
     */
    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }
}
