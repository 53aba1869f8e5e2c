/*
 * Checks under Robolectric that WebActivity, started with a "pageURL" extra, loads that address
 * into its webView; the shadow reports the last URL handed to the view.
 */
package quateto.quateto.ui.activities;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quateto.quateto.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheGivenPage() {
        Intent intent = new Intent().putExtra("pageURL", "http://company.example/terms/privacy.html");
        // setup() runs the activity through create, start and resume, so the page load has
        // happened before the view is looked up.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://company.example/terms/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }
}
