/*
 * Runs a three-page onboarding pager with dot indicators, or skips it for users who have already
 * seen it. onCreate first checks the stored intro flag and redirects to ConnectionActivity or
 * SubsActivity depending on the stored subscription flag; otherwise it binds views and fills the
 * pager. next either advances one page or, on the last page, clears the intro flag and hands off
 * to SubsActivity.
 */
package quateto.quateto.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import quateto.quateto.R;
import quateto.quateto.adapters.AdapterPager;
import quateto.quateto.helpers.SharedPref;
import quateto.quateto.ui.fragments.OnBoardContent;

public class IntroActivity extends AppCompatActivity {

    @BindView(R.id.vpIntro)
    ViewPager viewPagerIntro;
    @BindView(R.id.tabDots)
    TabLayout tabLayout;

    List<Fragment> fragmentList = new ArrayList<>();
    AdapterPager pagerAdapter;

    @OnClick(R.id.btnNext)
    void next() {
        // Last index is size minus one: with three pages, item 2 ends the intro while items 0 and
        // 1 just advance with a smooth scroll.
        if (viewPagerIntro.getCurrentItem() >= fragmentList.size() - 1) {
            SharedPref.setShowIntro(false);
            startActivity(new Intent(this, SubsActivity.class));
            finish();
        } else
            viewPagerIntro.setCurrentItem(viewPagerIntro.getCurrentItem() + 1, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish only schedules the close, so the layout below is still set up for this instance.
        if (!SharedPref.isShowIntro()) {
            if (SharedPref.isSubscription()) {
                startActivity(new Intent(this, ConnectionActivity.class));
            } else {
                startActivity(new Intent(this, SubsActivity.class));
            }
            finish();
        }
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        fragmentList.add(OnBoardContent.newInstance(0));
        fragmentList.add(OnBoardContent.newInstance(1));
        fragmentList.add(OnBoardContent.newInstance(2));
        pagerAdapter = new AdapterPager(getSupportFragmentManager(), fragmentList);
        viewPagerIntro.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPagerIntro, true);
    }
}
