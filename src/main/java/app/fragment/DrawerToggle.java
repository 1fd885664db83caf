/*
 * Thin subclass of ActionBarDrawerToggle that forwards the activity, drawer, toolbar and the open
 * and close description resource ids; the AccountFragment argument is not kept.
 */
package app.fragment;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public DrawerToggle(AccountFragment accountFragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescRes, int closeDescRes) {
        super(activity, drawerLayout, toolbar, openDescRes, closeDescRes);
    }
}
