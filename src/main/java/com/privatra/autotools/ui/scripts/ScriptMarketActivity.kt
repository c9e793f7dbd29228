/*
 * Hosts a ScriptMarketView under a themed toolbar that serves as the action bar and shows an up
 * arrow. Both views are looked up lazily, so they can only be touched after setContentView in
 * onCreate. The up arrow finishes the activity, and back presses go through BackPressedHandler to
 * the view's Back() result.
 */
package com.privatra.autotools.ui.scripts

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.privatra.autotools.R
import com.privatra.autotools.core.widget.ScriptMarketView
import com.privatra.theme.widget.ThemeColorToolbar
import com.privatra.utils.BackPressedHandler

class ScriptMarketActivity : AppCompatActivity(), BackPressedHandler {

    private val scriptmarket: ScriptMarketView by lazy {
        findViewById<View>(R.id.scriptmarket) as ScriptMarketView
    }
    private val toolbar: ThemeColorToolbar by lazy {
        findViewById<View>(R.id.toolbar) as ThemeColorToolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_script_market)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        // Every menu item is reported as handled, not only home.
        return true
    }
    override fun onBackPressed(activity: Activity?): Boolean {
        return scriptmarket.Back()
    }

}
