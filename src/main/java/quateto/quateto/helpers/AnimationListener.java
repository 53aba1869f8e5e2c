/*
 * Gives each of the three Animation.AnimationListener callbacks an empty body, so subclasses
 * override only the events they need.
 */
package quateto.quateto.helpers;

import android.view.animation.Animation;

public abstract class AnimationListener implements Animation.AnimationListener {
    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }
}
