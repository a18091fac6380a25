// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect), which no registry serves (plain stand-in):
// told how a request to the QQ service went.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
