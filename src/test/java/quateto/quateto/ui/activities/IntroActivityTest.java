/*
 * Checks IntroActivity: it is the launcher entry, its first run shows three onboarding pages
 * through AdapterPager, and Next walks them and then opens SubsActivity and clears the show-intro
 * flag. Later runs go to the main screen or to the offer, depending on the subscription flag.
 * Recreating the activity must keep each page's own content. The file also holds the click helper
 * that the other activity tests import.
 */
package quateto.quateto.ui.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quateto.quateto.ApplicationClass;
import quateto.quateto.R;
import quateto.quateto.TestState;
import quateto.quateto.adapters.AdapterPager;
import quateto.quateto.helpers.SharedPref;
import quateto.quateto.ui.fragments.OnBoardContent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void launcherFirstRunShowsThreePagesAndNextWalksThemToTheOffer() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, so
        // ApplicationClass.onCreate has run and its static preferences are set.
        assertTrue(app instanceof ApplicationClass);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpIntro);
        TabLayout dots = activity.findViewById(R.id.tabDots);
        // The pager and the dot tabs both have 3 entries, one dot per page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getTabCount());

        int[] images = {R.drawable.intro_icon_1, R.drawable.intro_icon_2, R.drawable.intro_icon_3};
        int[] titles = {R.string.intro_1_title, R.string.intro_2_title, R.string.intro_3_title};
        int[] descs = {R.string.intro_1_desc, R.string.intro_2_desc, R.string.intro_3_desc};
        AdapterPager adapter = (AdapterPager) pager.getAdapter();
        // Each pass checks the current page, then clicks Next. The third click goes past the last
        // page.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            View view = adapter.getItem(page).getView();
            ImageView image = view.findViewById(R.id.ivOnboard);
            assertEquals(images[page], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(activity.getString(titles[page]), ((TextView) view.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(activity.getString(descs[page]), ((TextView) view.findViewById(R.id.tvDesc)).getText().toString());
            // The activity stays open until the click after the last page.
            assertFalse(activity.isFinishing());
            click(activity, R.id.btnNext);
        }

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Finishing the walk clears the flag, so later runs skip the intro.
        assertFalse(SharedPref.isShowIntro());
    }

    @Test
    public void laterRunGoesToMainScreenWhenSubscribedElseToOffer() {
        // With the intro already seen and no subscription, the activity goes straight to the offer
        // and finishes.
        SharedPref.setShowIntro(false);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(SubsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With the subscription flag set, the same start goes to ConnectionActivity instead.
        SharedPref.setSubscription(true);
        activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(ConnectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedPagesKeepTheirOwnContent() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vpIntro)).setCurrentItem(1);
        // After recreate, FragmentPagerAdapter finds the restored fragments by their tags and
        // reuses them instead of calling getItem. Each one must therefore show its own position's
        // content.
        controller.recreate();

        int[] titles = {R.string.intro_1_title, R.string.intro_2_title, R.string.intro_3_title};
        int pages = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnBoardContent) {
                // The pager tags each page's fragment with its position last.
                int position = Integer.parseInt(fragment.getTag().substring(fragment.getTag().lastIndexOf(':') + 1));
                TextView title = fragment.getView().findViewById(R.id.tvTitle);
                assertEquals(controller.get().getString(titles[position]), title.getText().toString());
                pages++;
            }
        }
        // Exactly three restored page fragments must be found, one per position.
        assertEquals(3, pages);
    }

    /** A click as a person makes it; ButterKnife takes the next click once the main looper has run. */
    static void click(Activity activity, int id) {
        // Every activity test clicks through this helper, so work posted by the click, such as
        // toasts and started activities, is done before the assertions.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
