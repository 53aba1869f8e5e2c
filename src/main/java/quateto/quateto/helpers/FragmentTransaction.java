/*
 * Static shortcuts that begin a transaction on the given FragmentManager and replace the fragment
 * in container layout_id. Depending on the method they also set slide animations, a tag or a
 * back-stack entry, and then commit at once. The one static field is overwritten by each call and
 * read only within that call.
 */
package quateto.quateto.helpers;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.AnimatorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import quateto.quateto.R;

public class FragmentTransaction {

    /**
     * Holds only the transaction of the latest call; each method begins and commits its own, so
     * nothing carries over between calls.
     */
    private static android.support.v4.app.FragmentTransaction fragmentTransaction;

    /**
     * backStackName must not be null. An empty name skips the back stack, so Back will not undo
     * this replace.
     */
    public static void Trans(Context context, int layout_id, Fragment fragment, String backStackName, FragmentManager fragmentManager ){
        fragmentTransaction = fragmentManager.beginTransaction();

        if(backStackName.isEmpty()){
            fragmentTransaction.replace(layout_id, fragment);
        }else{
            fragmentTransaction.replace(layout_id, fragment).addToBackStack(backStackName);
        }
        // commit() schedules the replace on the main thread instead of applying it at once. It
        // throws IllegalStateException if the activity state has already been saved.
        fragmentTransaction.commit();

    }

    public static void TransAnim(int layout_id, Fragment fragment, FragmentManager fragmentManager, String tag){
        fragmentTransaction = fragmentManager.beginTransaction();

        // setCustomAnimations applies only to operations added after it, so it must stay before
        // replace; the four resources are enter, exit, pop-enter and pop-exit.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // The tag lets findFragmentByTag locate this fragment later.
        fragmentTransaction.replace(layout_id, fragment, tag);

        fragmentTransaction.commit();

    }
    public static void TransAnim(int layout_id, Fragment fragment, FragmentManager fragmentManager, String tag, @AnimRes @AnimatorRes int enterAnim, @AnimRes @AnimatorRes int exitAnim, @AnimRes @AnimatorRes int popEnterAnim, @AnimRes @AnimatorRes int popExitAnim){

        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        fragmentTransaction.replace(layout_id, fragment, tag);

        fragmentTransaction.commit();

    }
    public static void TransBackStack(int layout_id, Fragment fragment, FragmentManager fragmentManager,String backStackName){
        fragmentTransaction = fragmentManager.beginTransaction();

        // addToBackStack makes Back undo this replace; backStackName may be null.
        fragmentTransaction.replace(layout_id, fragment).addToBackStack(backStackName);
        fragmentTransaction.commit();

    }

    public static void TransBackStackAnimations(int layout_id, Fragment fragment, FragmentManager fragmentManager, String backStackName, String tag){
        fragmentTransaction = fragmentManager.beginTransaction();

        // Here the pop-enter and pop-exit slides play when Back pops this entry.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        fragmentTransaction.replace(layout_id, fragment, tag).addToBackStack(backStackName);
        fragmentTransaction.commit();

    }
}
