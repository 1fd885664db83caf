package com.fenlanex.ui.downloadmanager.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenlanex.R;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.fenlanex.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.fenlanex.ui.downloadmanager.ui.browser.BrowserActivity;

import app.chooser.DownloadItemsHost;

/** The download manager's main screen: the list of downloads; its actions add a link and open the browser. */
public class MainActivity extends AppCompatActivity {
    public static final int MENU_ADD_LINK = 1;
    public static final int MENU_BROWSER = 2;

    public Toolbar toolbar;
    public int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setSupportActionBar(toolbar);
        setTitle(R.string.downloads);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(containerId, new DownloadItemsHost()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_ADD_LINK, 0, R.string.add_link).setIcon(android.R.drawable.ic_input_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, MENU_BROWSER, 1, R.string.browser).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ADD_LINK:
                AddDownloadDialog.newInstance(new AddInitParams()).show(getSupportFragmentManager(), "add_download_dialog");
                return true;
            case MENU_BROWSER:
                startActivity(new Intent(this, BrowserActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
