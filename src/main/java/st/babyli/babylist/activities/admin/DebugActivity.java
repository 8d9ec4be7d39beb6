/*
 * Screen that loads the activity_debug layout, installs its toolbar as the action bar and then
 * hands a new DebugFragment to the layout's ll_debug_container view. onCreate must set the content
 * view before looking up the toolbar, because findViewById searches only that layout.
 */
package st.babyli.babylist.activities.admin;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import st.babyli.babylist.R;
import st.babyli.babylist.activities.BaseActivity;
import st.babyli.babylist.fragments.DebugFragment;

public class DebugActivity extends BaseActivity
{
    public void addDebugFragment()
    {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().i();
        DebugFragment debugFragment = new DebugFragment();
        fragmentTransaction.q(R.id.ll_debug_container, debugFragment, "DEBUG");
        fragmentTransaction.l();
        fragmentTransaction.h();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
            actionBar.s(true);

        // Runs after setContentView, so the ll_debug_container id already exists in the view
        // hierarchy when the transaction uses it.
        addDebugFragment();
    }
}
