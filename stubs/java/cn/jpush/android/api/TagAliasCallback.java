// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves (push service: plain stand-in):
// told the result of setting the alias and tags (0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
