/*
 * Builds and immediately starts legacy view animations on a given View: short shakes, a repeating
 * bob and pulse, fades, and slides that move a view out of or into its place from the top, bottom,
 * left or right. Each method creates a fresh Animation, configures it and passes it to
 * startAnimation, which replaces any animation already running on that view. Distances are raw
 * pixel deltas given to TranslateAnimation, independent of screen density or view size. Methods
 * that take the project's AnimationListener wrap it in a platform listener that forwards the
 * start, end and repeat events, so callers can chain the next step in onAnimationEnd. Methods that
 * set fillAfter keep the last frame drawn, but the view's real layout position, visibility and
 * touch area do not change.
 */
package quateto.quateto.helpers;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class Animations {

    /**
     * Shakes the view horizontally: 0 to 5 px left over 50 ms, then 6 reversed repeats, so 7
     * passes take 350 ms. The odd pass count finishes at the left end, but because fillAfter is
     * not set the view is drawn back at its layout position once the animation ends.
     */
    public static void yanlisCevapAnimSol(View view){
        Animation tr = new TranslateAnimation(0f, -5f, 0, 0);
        tr.setDuration(50);
        tr.setRepeatCount(6);
        tr.setRepeatMode(Animation.REVERSE);
        view.startAnimation(tr);
    }

    /**
     * Waits 600 ms, slides the view 1000 px down over 300 ms, then the single reversed repeat
     * brings it back up, so it ends where it started.
     */
    public static void dogruCevapKlavyeAnim(View view) {
        Animation tr = new TranslateAnimation(0, 0f, 0f, 1000);
        tr.setStartOffset(600);
        tr.setDuration(300);
        tr.setRepeatCount(1);
        tr.setRepeatMode(Animation.REVERSE);
        view.startAnimation(tr);
    }

    /**
     * Same timing as the method above, but the negative toYDelta of -1111 moves the view up by
     * 1111 px and back.
     */
    public static void dogruCevapBolumAnim(View view){
        Animation tr = new TranslateAnimation(0, 0f, 0f, -1111);
        tr.setStartOffset(600);
        tr.setDuration(300);
        tr.setRepeatCount(1);
        tr.setRepeatMode(Animation.REVERSE);
        view.startAnimation(tr);
    }

    /**
     * A wider horizontal shake than the 5 px one: 20 px to the right and back, 50 ms per pass, 7
     * passes in 350 ms.
     */
    public static void yanlisCevapAnim(View v){
        Animation tr = new TranslateAnimation(0, 20f, 0f, 0);
        tr.setDuration(50);
        tr.setRepeatCount(6);
        tr.setRepeatMode(Animation.REVERSE);
        v.startAnimation(tr);
    }

    /**
     * Vertical form of the shake: 10 px down and back with the same 7 passes of 50 ms.
     */
    public static void yanlisCevapIpucuAnim(View v){
        Animation tr = new TranslateAnimation(0, 0f, 0, 10);
        tr.setDuration(50);
        tr.setRepeatCount(6);
        tr.setRepeatMode(Animation.REVERSE);
        v.startAnimation(tr);
    }

    /**
     * One nudge 10 px left over 100 ms and back over another 100 ms; the single reversed repeat
     * returns the view to its start.
     */
    public static void xEkseniSolaKaydirmaAnim(View v){
        Animation tr = new TranslateAnimation(0, -10f, 0f, 0);
        tr.setDuration(100);
        tr.setRepeatCount(1);
        tr.setRepeatMode(Animation.REVERSE);
        v.startAnimation(tr);
    }

    /**
     * Bobs the view between its place and 50 px lower, 2500 ms each way; with INFINITE repeats it
     * runs until the view's animation is cleared or replaced by another startAnimation call.
     */
    public static void upDownRepeat(View view) {
        Animation tr = new TranslateAnimation(0f, 0f, 0, 50);
        tr.setDuration(2500);
        tr.setRepeatCount(Animation.INFINITE);
        tr.setRepeatMode(Animation.REVERSE);
        view.startAnimation(tr);
    }

    /**
     * Pulses the view between 80% and full size around its own centre (pivot at half its width and
     * height, RELATIVE_TO_SELF), 1750 ms per direction, with no end.
     */
    public static void scaleRepeat(View view){
        ScaleAnimation  scale = new ScaleAnimation(0.8f, 1.f, 0.8f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(1750);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scale);
    }

    /**
     * Same pulse with a caller-chosen duration in milliseconds per direction; e.g. time 500 gives
     * a 500 ms grow followed by a 500 ms shrink, repeating.
     */
    public static void scaleRepeat(View view, int time){
        ScaleAnimation  scale = new ScaleAnimation(0.8f, 1.f, 0.8f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(time);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scale);
    }

    /**
     * One grow from 80% to full size over 1750 ms with no repeat; since the end scale is 1, the
     * view looks normal after it ends even without fillAfter.
     */
    public static void  scale(View view){
        ScaleAnimation  scale = new ScaleAnimation(0.8f, 1.f, 0.8f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(1750);
        view.startAnimation(scale);
    }

    /**
     * Fades from opaque to transparent after startOffset ms; AccelerateInterpolator keeps the fade
     * slow at first and fastest at the end. fillAfter keeps it drawn transparent after the end,
     * but the View's visibility is not changed, so it still takes space and receives touches.
     */
    public static void fadeOut(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(duration);
        fadeOut.setFillAfter(true);
        fadeOut.setStartOffset(startOffset);
        view.startAnimation(fadeOut);
        // The listener is attached after startAnimation yet still gets onAnimationStart, because
        // the animation only begins on the view's next draw pass; with a null listener no callback
        // is set at all.
        if (listener != null) {
            // The anonymous platform listener forwards each of the three events unchanged to the
            // caller's AnimationListener; this capture needs listener to stay effectively final.
            // Every later method that takes a listener repeats this wrapper.
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            listener.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            listener.onAnimationEnd(animation);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            listener.onAnimationRepeat(animation);
                        }
                    });

        }
    }

    /**
     * Mirror of fadeOut: transparent to opaque with DecelerateInterpolator, fast at first and
     * slowing at the end. fillAfter holds the final opaque frame; the call does not change the
     * view's visibility.
     */
    public static void fadeIn(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(duration);
        fadeIn.setStartOffset(startOffset);
        fadeIn.setFillAfter(true);
        view.startAnimation(fadeIn);
        if (listener != null) {
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Slides the view from its place 1500 px down at constant speed (LinearInterpolator) over
     * duration ms, starting on the next frame since the offset is 0. fillAfter leaves it drawn
     * there while its layout position and touch area stay put.
     */
    public static void bottomOut(View view, long duration, @Nullable AnimationListener listener) {
        Animation bottomOut = new TranslateAnimation(0, 0, 0, 1500);
        bottomOut.setInterpolator(new LinearInterpolator());
        bottomOut.setStartOffset(0);
        bottomOut.setDuration(duration);
        bottomOut.setFillAfter(true);
        view.startAnimation(bottomOut);
        if (listener != null) {
            bottomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Same slide with the distance chosen by the caller in pixels; a negative move slides it up
     * instead, e.g. move -300 ends 300 px above its place.
     */
    public static void bottomOut(View view, long duration, int move, @Nullable AnimationListener listener) {
        Animation bottomOut = new TranslateAnimation(0, 0, 0, move);
        bottomOut.setInterpolator(new LinearInterpolator());
        bottomOut.setStartOffset(0);
        bottomOut.setDuration(duration);
        bottomOut.setFillAfter(true);
        view.startAnimation(bottomOut);
        if (listener != null) {
            bottomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Adds a delay of startOffset ms before the slide of move pixels begins; otherwise identical
     * to the overload above.
     */
    public static void bottomOut(View view, long duration, int move, long startOffset, @Nullable AnimationListener listener) {
        Animation bottomOut = new TranslateAnimation(0, 0, 0, move);
        bottomOut.setInterpolator(new LinearInterpolator());
        bottomOut.setStartOffset(startOffset);
        bottomOut.setDuration(duration);
        bottomOut.setFillAfter(true);

        view.startAnimation(bottomOut);
        if (listener != null) {
            bottomOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Slides the view up into place from 1500 px below over duration ms at constant speed; the
     * last frame is its layout position, so drawing and real position agree after the end. It
     * covers the same distance as the 1500 px bottomOut.
     */
    public static void bottomIn(View view, long duration, @Nullable AnimationListener listener) {
        Animation bottomIn = new TranslateAnimation(0, 0, 1500, 0);
        bottomIn.setInterpolator(new LinearInterpolator());
        bottomIn.setStartOffset(0);
        bottomIn.setDuration(duration);
        bottomIn.setFillAfter(true);
        view.startAnimation(bottomIn);
        if (listener != null) {
            bottomIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Shorter entrance than the overload above: the view starts only 500 px below, after
     * startOffset ms.
     */
    public static void bottomIn(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        Animation bottomIn = new TranslateAnimation(0, 0, 500, 0);
        bottomIn.setInterpolator(new LinearInterpolator());
        bottomIn.setStartOffset(startOffset);
        bottomIn.setDuration(duration);
        bottomIn.setFillAfter(true);
        view.startAnimation(bottomIn);
        if (listener != null) {
            bottomIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    public static void topOut(View view, long duration, long startOffset, AnimationListener listener) {
        Animation topOut = new TranslateAnimation(0, 0, 0, -1000);
        topOut.setInterpolator(new LinearInterpolator());
        topOut.setStartOffset(startOffset);
        topOut.setDuration(duration);
        topOut.setFillAfter(true);
        view.startAnimation(topOut);
        if (listener != null) {
            topOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * The distance is negated, so a positive value moves the view up: value 300 gives toYDelta
     * -300; value 0 gives no movement.
     */
    public static void topOut(View view, float value, long duration, AnimationListener listener) {
        Animation topOut = new TranslateAnimation(0, 0, 0, -value);
        topOut.setInterpolator(new LinearInterpolator());
        topOut.setStartOffset(0);
        topOut.setDuration(duration);
        topOut.setFillAfter(true);
        view.startAnimation(topOut);
        if (listener != null) {
            topOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Enters from value pixels above: value 200 starts the view at fromYDelta -200 and ends it at
     * its layout position.
     */
    public static void topIn(View view, long duration, long startOffset, int value, AnimationListener listener) {
        Animation topIn = new TranslateAnimation(0, 0, -value, 0);
        topIn.setInterpolator(new LinearInterpolator());
        topIn.setStartOffset(startOffset);
        topIn.setDuration(duration);
        topIn.setFillAfter(true);
        view.startAnimation(topIn);
        if (listener != null) {
            topIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Fixed 500 px entrance from above, the same distance as the bottomIn overload that takes
     * startOffset.
     */
    public static void topIn(View view, long duration, long startOffset, AnimationListener listener) {
        Animation topIn = new TranslateAnimation(0, 0, -500, 0);
        topIn.setInterpolator(new LinearInterpolator());
        topIn.setStartOffset(startOffset);
        topIn.setDuration(duration);
        topIn.setFillAfter(true);
        view.startAnimation(topIn);
        if (listener != null) {
            topIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Same 500 px entrance from above, with the caller's interpolator used instead of a linear
     * one; e.g. an OvershootInterpolator would carry the view past its place and back.
     */
    public static void topIn(View view, long duration, long startOffset, Interpolator interpolator, AnimationListener listener) {
        Animation topIn = new TranslateAnimation(0, 0, -500, 0);
        topIn.setInterpolator(interpolator);
        topIn.setStartOffset(startOffset);
        topIn.setDuration(duration);
        topIn.setFillAfter(true);
        view.startAnimation(topIn);
        if (listener != null) {
            topIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Combines a caller interpolator with a caller distance: value 120.5f starts the view 120.5 px
     * above its place.
     */
    public static void topIn(View view, long duration, long startOffset, Interpolator interpolator, float value, AnimationListener listener) {
        Animation topIn = new TranslateAnimation(0, 0, -value, 0);
        topIn.setInterpolator(interpolator);
        topIn.setStartOffset(startOffset);
        topIn.setDuration(duration);
        topIn.setFillAfter(true);
        view.startAnimation(topIn);
        if (listener != null) {
            topIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

// SAG/SOL

    public static void leftIn(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        // Enters from 2000 px left of its place. AccelerateInterpolator makes it start slow and
        // reach full speed just as it arrives, unlike the linear vertical slides.
        Animation animate = new TranslateAnimation(-2000, 0, 0, 0);
        animate.setInterpolator(new AccelerateInterpolator());
        animate.setStartOffset(startOffset);
        animate.setDuration(duration);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        if (listener != null) {
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Exits 2000 px to the left, speeding up as it leaves; fillAfter keeps it drawn off to the
     * left after the end.
     */
    public static void leftOut(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        Animation animate = new TranslateAnimation(0, -2000, 0, 0);
        animate.setInterpolator(new AccelerateInterpolator());
        animate.setStartOffset(startOffset);
        animate.setDuration(duration);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        if (listener != null) {
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Enters from 1111 px to the right, a shorter distance than the 2000 px used on the left side.
     */
    public static void rightIn(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        Animation animate = new TranslateAnimation(+1111, 0, 0, 0);
        animate.setInterpolator(new AccelerateInterpolator());
        animate.setStartOffset(startOffset);
        animate.setDuration(duration);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        if (listener != null) {
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }

    /**
     * Exits 1111 px to the right, accelerating; rightIn brings the view back over the same 1111
     * px.
     */
    public static void rightOut(View view, long duration, long startOffset, @Nullable AnimationListener listener) {
        Animation animate = new TranslateAnimation(0, 1111, 0, 0);
        animate.setInterpolator(new AccelerateInterpolator());
        animate.setStartOffset(startOffset);
        animate.setDuration(duration);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        if (listener != null) {
            animate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    listener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    listener.onAnimationRepeat(animation);
                }
            });

        }
    }
}
