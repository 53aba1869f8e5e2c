/*
 * Checks the FragmentTransaction helpers against a plain FragmentActivity, using
 * android.R.id.content as the container. A fresh activity and manager are built before each test.
 * Each check reads the shown fragment through shown(), which first runs the queued commits. The
 * first test covers when a replace adds a back-stack entry, the second that the animated variants
 * give the views translate animations on entry and on pop, and the third that the
 * AnimationListener helper can act as a listener that overrides only onAnimationEnd.
 */
package quateto.quateto.helpers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quateto.quateto.ui.fragments.OnBoardContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentTransactionTest {

    /**
     * android.R.id.content exists in every activity, so no test layout is needed.
     */
    private static final int CONTAINER = android.R.id.content;

    private FragmentActivity activity;
    private FragmentManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        manager = activity.getSupportFragmentManager();
    }

    private Fragment shown() {
        // Commits are queued, so they are run here before the lookup; otherwise findFragmentById
        // could return the previous fragment.
        manager.executePendingTransactions();
        return manager.findFragmentById(CONTAINER);
    }

    @Test
    public void transAddsToBackStackOnlyWhenNamed() {
        Fragment first = OnBoardContent.newInstance(0);
        FragmentTransaction.Trans(activity, CONTAINER, first, "", manager);
        assertSame(first, shown());
        // An empty name leaves the back stack at 0, so this first fragment is never popped.
        assertEquals(0, manager.getBackStackEntryCount());

        Fragment second = OnBoardContent.newInstance(1);
        FragmentTransaction.Trans(activity, CONTAINER, second, "second", manager);
        assertSame(second, shown());
        assertEquals(1, manager.getBackStackEntryCount());

        Fragment third = OnBoardContent.newInstance(2);
        FragmentTransaction.TransBackStack(CONTAINER, third, manager, "third");
        assertSame(third, shown());
        assertEquals(2, manager.getBackStackEntryCount());
        // The two pops undo "third" and "second". "first" was never on the stack, so it stays
        // shown.
        manager.popBackStackImmediate();
        manager.popBackStackImmediate();
        assertSame(first, shown());
    }

    @Test
    public void animatedTransactionsSlideTheFragmentsInAndBack() {
        Fragment first = OnBoardContent.newInstance(0);
        FragmentTransaction.TransAnim(CONTAINER, first, manager, "first");
        assertSame(first, shown());
        assertSame(first, manager.findFragmentByTag("first"));
        // The view's animation is only checked to be a TranslateAnimation, not how far it moves.
        assertTrue(first.getView().getAnimation() instanceof TranslateAnimation);

        Fragment second = OnBoardContent.newInstance(1);
        FragmentTransaction.TransBackStackAnimations(CONTAINER, second, manager, "second", "second");
        assertSame(second, shown());
        assertTrue(second.getView().getAnimation() instanceof TranslateAnimation);

        // Popping reverses the second transaction, so the first fragment comes back with its own
        // translate animation.
        manager.popBackStackImmediate();
        assertSame(first, shown());
        assertTrue(first.getView().getAnimation() instanceof TranslateAnimation);
    }

    @Test
    public void animationListenerHelperServesAsAnAnimationsOwnListener() {
        final boolean[] ended = {false};
        Animation fade = new AlphaAnimation(1, 0);
        fade.setDuration(100);
        // Only onAnimationEnd is overridden, so the helper must supply the other listener methods.
        fade.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ended[0] = true;
            }
        });
        // The first call, at time 0, starts the 100 ms animation; the end has not fired yet.
        fade.getTransformation(0, new Transformation());
        assertFalse(ended[0]);
        // At time 200 the animation is past start plus 100 ms, so it ends and onAnimationEnd sets
        // the flag.
        fade.getTransformation(200, new Transformation());
        assertTrue(ended[0]);
    }
}
