/*
 * Shows one WebView that loads the URL passed in the "pageURL" intent extra; no other WebView
 * settings are changed here.
 */
package quateto.quateto.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import quateto.quateto.R;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String pageURL = getIntent().getStringExtra("pageURL");
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(pageURL);
    }
}
