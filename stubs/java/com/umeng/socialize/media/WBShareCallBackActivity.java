// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves (share service: plain stand-in):
// the screen Sina Weibo returns to after a share; nothing comes back here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
