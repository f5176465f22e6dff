// Stand-in for AndEngine's BaseActivity (a plain android Activity); see README "Stand-ins".
package org.andengine.ui.activity;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
