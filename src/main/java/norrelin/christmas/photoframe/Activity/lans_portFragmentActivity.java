/*
 * Sets up the frame chooser: a two-page ViewPager whose adapter creates the portrait list at
 * position 0 and the landscape list at position 1, with a TabLayout linked to it that shows the
 * page titles. The adapter is set before setupWithViewPager is called, so the tabs are built from
 * the adapter's count and titles.
 */
package norrelin.christmas.photoframe.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import norrelin.christmas.photoframe.Fragment.LanscapeFragment;
import norrelin.christmas.photoframe.Fragment.PortraitFragment;
import norrelin.christmas.photoframe.R;

/**
 * The frame chooser: a portrait page and a landscape page of frames, under tabs.
 */
public class lans_portFragmentActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lans_port);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        viewPager.setAdapter(new FramePagerAdapter(getSupportFragmentManager()));
        // Creates one tab per adapter page and keeps the tab selection and page swipes in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    static class FramePagerAdapter extends FragmentPagerAdapter {
        FramePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the landscape page; getCount limits positions to 0
            // and 1.
            return position == 0 ? new PortraitFragment() : new LanscapeFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Follows the same position rule as getItem, so each tab's title matches its page.
            return position == 0 ? "Portrait" : "Landscape";
        }
    }
}
